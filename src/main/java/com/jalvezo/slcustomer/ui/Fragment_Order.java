/*
 * Lists the user's equipment orders in pages and switches between unfinished and finished orders,
 * kept in the shared static lists KY_Comm.orders and KY_Comm.orders_over and chosen by isEnd.
 * getOrder pages with a skip/take offset and advances start before the reply arrives. The scroll
 * listener, the mode dialog and the return from a step screen all call it. doMsg fills and saves
 * the matching list, then either refreshes the adapter or builds a new one bound to the current
 * mode, whose item clicks open a step screen chosen by order type. getArea makes sure area
 * divisions are loaded, from storage first and from the server second.
 */
package com.jalvezo.slcustomer.ui;

import android.content.DialogInterface;
import android.content.Intent;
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

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvezo.slcustomer.KY_Comm;
import com.jalvezo.slcustomer.R;
import com.jalvezo.slcustomer.XwhAPI;
import com.jalvezo.slcustomer.adapter.Adapter_Order2;
import com.jalvezo.slcustomer.bean.KY_AreaDivision;
import com.jalvezo.slcustomer.bean.KY_Order;
import com.jalvezo.slcustomer.bean.KY_Result;
import com.jalvezo.slcustomer.ui.Oeder_Relocation.Step_Relocation;
import com.jalvezo.slcustomer.ui.Order_Install.Step_Install;
import com.jalvezo.slcustomer.ui.Order_Remove.Step_Remove;
import com.jalvezo.slcustomer.ui.Order_Repair.Step_Repair;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.HashMap;

import org.json.JSONException;

public class Fragment_Order extends Fragment {
    private TextView tvTitle;
    private ImageView imgConfig;
    private ProgressBar progressbar;
    private SwipeMenuRecyclerView recycler_view;
    private Handler handler;
    private Adapter_Order2 adapter;
    private KY_Comm ky_comm;
    /**
     * isEnd selects the finished list when true and the unfinished list when false. start and
     * count work as skip offset and page size, and start stays one page ahead while a request is
     * outstanding.
     */
    private boolean isEnd = false;
    private int start = 0, count = 10;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);

        tvTitle = (TextView) view.findViewById(R.id.tvtitle);
        imgConfig = (ImageView) view.findViewById(R.id.imgConfig);
        imgConfig.setVisibility(View.VISIBLE);
        imgConfig.setImageResource(R.drawable.ic_sync);
        // The header icon opens a dialog that switches the mode. Each choice resets start to 0, so
        // the next reply is treated as a first page and replaces the list.
        imgConfig.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(getActivity()).setTitle("切换显示订单类型")
                        .setPositiveButton("未完成订单", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                isEnd = false;
                                start = 0;
                                getOrder();
                            }
                        }).setNegativeButton("已完成订单", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        isEnd = true;
                        start = 0;
                        getOrder();
                    }
                }).setNeutralButton("取消", null).show();
            }
        });
        progressbar = (ProgressBar) view.findViewById(R.id.progressbar);
        recycler_view = (SwipeMenuRecyclerView) view.findViewById(R.id.recycler_view);

        tvTitle.setText("我的订单");
        // The application object is the KY_Comm instance whose load and save methods persist the
        // shared lists.
        ky_comm = (KY_Comm) getActivity().getApplication();
        
        // Replies come back here with code 1 for order pages and code 4 for area divisions.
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
        recycler_view.addOnScrollListener(mOnScrollListener);
        
        // The adapter is built here but not attached. onResume calls notifyDataSetChanged on it
        // before the first reply arrives, so it must not be null. The first successful page
        // replaces it with an attached adapter.
        adapter = new Adapter_Order2(isEnd);

        getOrder();
        getArea();
        return view;
    }

    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (!recyclerView.canScrollVertically(1)) {
                getOrder();
            }
        }
    };

    private void getOrder() {
        if (isEnd) {
            // The same guard applies to either list. A request goes out only when start is 0 or
            // equals the loaded size. This blocks a second request while one is in flight and
            // stops paging once a page comes back short, such as 7 orders when start is 10.
            if (start != 0 && KY_Comm.orders_over != null && start != KY_Comm.orders_over.size()) {
                return;
            }
        } else {
            if (start != 0 && KY_Comm.orders != null && start != KY_Comm.orders.size()) {
                return;
            }
        }
        progressbar.setVisibility(View.VISIBLE);
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("isEnd", isEnd);
        params.put("skipCount", start);
        params.put("takeCount", count);
        start += count;
        XwhAPI.get("http://www.server.example:40000/api/UserEquipmentOrder/ListVisibleUserAndIsEnd.api", params, handler, 1);
    }

    private void getArea() {
        // Stored divisions are loaded first, and the server is asked under code 4 only when none
        // are available afterwards.
        if (KY_Comm.areas == null) {
            ky_comm.loadAreaDivision(getContext());
        }
        if (KY_Comm.areas == null) {
            XwhAPI.get("http://www.server.example:40000/api/Assist/GetAllAreaDivisions.api", null, handler, 4);
        }
    }

    public void doMsg(Message msg) {
        progressbar.setVisibility(View.INVISIBLE);
        KY_Result ky_result = (KY_Result) msg.obj;

        if (!ky_result.isSuccess()) {
            String sError = "错误:" + String.valueOf(ky_result.getStatusCode()) + "\n";
            if (ky_result != null && ky_result.getError() != null) {
                if (!TextUtils.isEmpty(ky_result.getError().getMessage())) {
                    // When the server sends error text, the message becomes the status code line
                    // followed by the error code, a colon and the text.
                    sError += String.valueOf(ky_result.getError().getCode()) + ":";
                    sError += ky_result.getError().getMessage();
                }
            }
            // Rolls back the start advance made for a failed page, so the same page is requested
            // again.
            if (msg.what == 1) {
                start -= count;
            }
            KY_Comm.xwhMsg(3, recycler_view, sError);
            return;
        }
        switch (msg.what) {
            case 1:
                try {
                    if (isEnd) {
                        tvTitle.setText("已完成订单");
                        // start equals count only after a first page, from the initial load or a
                        // mode switch, so that reply replaces the list instead of appending to it.
                        if (start == count || KY_Comm.orders_over == null) {
                            KY_Comm.orders_over = KY_Order.parseList(ky_result.getJsonObject().getString("result"));
                        } else {
                            KY_Comm.orders_over.addAll(KY_Order.parseList(ky_result.getJsonObject().getString("result")));
                        }
                        // The updated lists are persisted through the application after each page.
                        ky_comm.saveOrder(getContext());
                    } else {
                        tvTitle.setText("我的订单");
                        if (start == count || KY_Comm.orders == null) {
                            KY_Comm.orders = KY_Order.parseList(ky_result.getJsonObject().getString("result"));
                        } else {
                            KY_Comm.orders.addAll(KY_Order.parseList(ky_result.getJsonObject().getString("result")));
                        }
                        ky_comm.saveOrder(getContext());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Later pages only refresh the attached adapter. A first page, or a list with no
                // adapter yet, gets a new Adapter_Order2, because the mode is fixed when the
                // adapter is constructed.
                if (start != count && recycler_view.getAdapter() != null) {
                    adapter.notifyDataSetChanged();
                    break;
                }
                adapter = new Adapter_Order2(isEnd);
                adapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // The position indexes the list for the current mode. Types 1 to 4 map to
                        // the install, relocation, remove and repair step screens, and any other
                        // type opens nothing.
                        KY_Order order = isEnd ? KY_Comm.orders_over.get(position) : KY_Comm.orders.get(position);
                        Intent intent = null;
                        if (order.getType() == 1)// 1安装单2迁移单3拆机单4维修单
                            intent = new Intent(getActivity(), Step_Install.class);
                        if (order.getType() == 2)
                            intent = new Intent(getActivity(), Step_Relocation.class);
                        if (order.getType() == 3)
                            intent = new Intent(getActivity(), Step_Remove.class);
                        if (order.getType() == 4)
                            intent = new Intent(getActivity(), Step_Repair.class);

                        if (intent != null) {
                            intent.putExtra("position", position);
                            intent.putExtra("isEnd", isEnd);
                            // The step screen receives the position and the mode rather than the
                            // order itself, and any return lands in onActivityResult.
                            startActivityForResult(intent, 101);
                        }
                    }
                });

                recycler_view.setAdapter(adapter);
                break;

            case 4:
                try {
                    String re = ky_result.getJsonObject().getString("result");
                    // Parses the result field of the reply into the shared area divisions and
                    // stores them.
                    KY_Comm.areaDivisions = KY_AreaDivision.parseList(ky_result.getJsonObject().getString("result"));
                    ky_comm.saveAreaDivision(getContext());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the visible rows whenever the fragment resumes, for example after a step
        // screen closes.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for every request and result code. Because of getOrder's guard, it fetches the next
        // page only when the last one came back full, and it does not reload pages already held.
        getOrder();
    }

}
