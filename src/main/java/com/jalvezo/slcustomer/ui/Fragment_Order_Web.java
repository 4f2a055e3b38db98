/*
 * Shows a list of web orders fetched from a remote API, falling back to a locally cached copy when
 * the request fails. onCreateView sets up the list and starts the first fetch. getWebOrder sends
 * the request tagged with message code 1, and the reply reaches doMsg through the fragment's
 * Handler. doMsg stores the parsed list in the shared KY_Comm.orders_web, saves or reloads it
 * through the application object, then refreshes the adapter. Tapping an item opens Order_Web with
 * its position, and a RESULT_OK return triggers a new fetch.
 */
package com.jalvezo.slcustomer.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jalvezo.slcustomer.KY_Comm;
import com.jalvezo.slcustomer.R;
import com.jalvezo.slcustomer.XwhAPI;
import com.jalvezo.slcustomer.adapter.Adapter_Order_Web2;
import com.jalvezo.slcustomer.bean.KY_Order_Web;
import com.jalvezo.slcustomer.bean.KY_Result;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.io.IOException;
import java.io.InputStream;

import org.json.JSONException;

public class Fragment_Order_Web extends Fragment {
    private TextView tvTitle;
    private ImageView imgConfig;
    private SwipeMenuRecyclerView recycler_view;
    private ProgressBar progressbar;
    private Adapter_Order_Web2 adapter;
    private KY_Comm ky_comm;
    private Handler handler;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_list, container, false);
        tvTitle = root.findViewById(R.id.tvtitle);
        progressbar = root.findViewById(R.id.progressbar);
        recycler_view = root.findViewById(R.id.recycler_view);
        tvTitle.setText("网页订单");
        // The Application is cast to KY_Comm and kept for the saveOrder and loadOrder calls in
        // doMsg.
        ky_comm = (KY_Comm) getActivity().getApplication();
        // Replies from XwhAPI arrive here as Messages and are passed to doMsg, which expects
        // msg.obj to be a KY_Result.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                doMsg(msg);
            }
        };

        recycler_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycler_view.setHasFixedSize(true);
        recycler_view.setItemAnimator(new DefaultItemAnimator());
        adapter = new Adapter_Order_Web2();
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(getActivity(), Order_Web.class);
                intent.putExtra("position", position);
                // Request code 101 is matched in onActivityResult to reload the list after the
                // detail screen finishes.
                startActivityForResult(intent, 101);
            }
        });
        recycler_view.setAdapter(adapter);

        getWebOrder();
        return root;
    }


    /**
     * Returns null when the asset cannot be opened or read, since the IOException is only printed,
     * or when BitmapFactory cannot decode the data. The stream is closed in finally even if
     * decoding throws.
     */
    public Bitmap getBitmapFromAssets(String fileName) {
        Bitmap bitmap = null;
        AssetManager asset = getActivity().getAssets();
        try {
            InputStream is = asset.open(fileName);
            try {
                bitmap = BitmapFactory.decodeStream(is);
            } finally {
                is.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    //webapi获取安装单
    private void getWebOrder() {
        progressbar.setVisibility(View.VISIBLE);
        // Message code 1 is how doMsg recognises this reply as the order list.
        XwhAPI.get("http://api.example:40000/api/UserEquipmentOrder/GetUnapprovedInstall.api", null, handler, 1);
    }

    public void doMsg(Message msg) {
        progressbar.setVisibility(View.INVISIBLE);
        KY_Result result = (KY_Result) msg.obj;
        if (!result.isSuccess()) {
            // The tip holds the status code, plus the error message when one is present and
            // non-empty.
            String sTip = "错误:" + result.getStatusCode() + "\n";
            if (result.getError() != null && !TextUtils.isEmpty(result.getError().getMessage())) {
                sTip = sTip + result.getError().getMessage();
            }
            KY_Comm.xwhMsg(3, recycler_view, sTip);
            // A failed reply with any other code stops here. Code 1 continues so the cached orders
            // can still be shown.
            if (msg.what != 1) {
                return;
            }
        }
        if (msg.what == 1) {
            if (result.isSuccess()) {
                try {
                    // The "result" field holds the list as a JSON string. If parsing throws, the
                    // exception is printed, the previous list stays and nothing is saved, but the
                    // adapter is still refreshed below.
                    KY_Comm.orders_web = KY_Order_Web.parseList(result.getJsonObject().getString("result"));
                    ky_comm.saveOrder(getContext());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                //读取本地缓存
                ky_comm.loadOrder(getContext());
            }
            // Runs after both the success branch and the cache branch, so the list is redrawn
            // either way.
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101) {
            if (resultCode == Activity.RESULT_OK) {
                // Only a RESULT_OK return refetches. A cancelled return keeps the current list.
                getWebOrder();
            }
        }
    }


    /**
     * Item点击事件监听。
     */
    public interface OnItemClickListener {
        /**
         * Item被点击。
         *
         * @param position 被点击的item的Position。
         */
        void onItemClick(int position);
    }
}
