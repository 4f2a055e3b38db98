/*
 * Shows a paged list of messages kept in the shared static KY_Comm.msgs and marks the unread ones
 * as read on the server. getList requests count items starting at start, and it advances start
 * before the reply arrives. The scroll listener calls getList whenever the list can't scroll
 * further down. Replies reach doMsg through handler, which replaces or extends the shared list,
 * rolls start back on failure, and sends the unread ids in a second request under code 4.
 */
package com.jalvezo.slcustomer.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvezo.slcustomer.KY_Comm;
import com.jalvezo.slcustomer.R;
import com.jalvezo.slcustomer.XwhAPI;
import com.jalvezo.slcustomer.adapter.Adapter_Msg1;
import com.jalvezo.slcustomer.bean.KY_Msg;
import com.jalvezo.slcustomer.bean.KY_Result;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

public class Fragment_Msg extends Fragment {
    private TextView tvTitle;
    private ProgressBar progressBar;
    private SwipeMenuRecyclerView recycler_view;
    private Handler handler;
    Adapter_Msg1 adapter;
    /**
     * start is the skip offset of the next page and count is the page size. While a request is
     * outstanding, start runs one page ahead of the loaded list.
     */
    int start = 0, count = 10;


    public interface OnItemClickListener {
        void onItemClick(int position);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);

        tvTitle = (TextView) view.findViewById(R.id.tvtitle);
        progressBar = (ProgressBar) view.findViewById(R.id.progressbar);
        recycler_view = (SwipeMenuRecyclerView) view.findViewById(R.id.recycler_view);
        
        tvTitle.setText("消息中心");
        
        // Network replies are posted to this handler, which passes them to doMsg on the thread
        // that ran onCreateView.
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
        recycler_view.addItemDecoration(new ListViewDecoration());
        recycler_view.addOnScrollListener(mOnScrollListener);

        adapter=new Adapter_Msg1();
        recycler_view.setAdapter(adapter);
        
        getList();
        return view;
    }

    private void doMsg(Message msg) {
        KY_Result ky_result = (KY_Result) msg.obj;
        
        progressBar.setVisibility(View.INVISIBLE);

        if (!ky_result.isSuccess()) {
            String sError = "错误:" + String.valueOf(ky_result.getStatusCode()) + "\n";
            if (ky_result != null && ky_result.getError() != null) {
                if (!TextUtils.isEmpty(ky_result.getError().getMessage())) {
                    sError += ky_result.getError().getMessage();
                }
            }
            // A failed page request undoes the advance made in getList, so the next scroll asks
            // for the same page again; for example, start 20 falls back to 10.
            if (msg.what == 1) {
                start -= count;
            }
            KY_Comm.xwhMsg(3, recycler_view, sError);
            return;
        }
        // The mark-as-read reply, code 4, has no case here. It only hides the progress bar, or
        // shows an error if the request failed.
        switch (msg.what) {
            case 1:
                if (ky_result.isSuccess()) {
                    try {
                        // start equals count only right after the first page, when it has moved
                        // from 0 to 10. That reply replaces whatever the shared list held before,
                        // and later pages are appended.
                        if (start == count || KY_Comm.msgs == null) {
                            KY_Comm.msgs = KY_Msg.parseList(ky_result.getJsonObject().getString("result"));
                        } else {
                            KY_Comm.msgs.addAll(KY_Msg.parseList(ky_result.getJsonObject().getString("result")));
                        }
                        // Unread ids are collected over the whole accumulated list, not just the
                        // page that just arrived.
                        List<Long> unRead = new ArrayList<Long>();
                        for(KY_Msg msg2 : KY_Comm.msgs) {
                            if(!msg2.isIsRead()) {
                                unRead.add(msg2.getId());
                            }
                        }
                        
                        // Mark the unread messages as read, ids sent comma separated
                        if (unRead.size() > 0) {
                            // List.toString gives [3, 7, 9], and dropping the brackets leaves 3,
                            // 7, 9, with a space after each comma.
                            String sread = unRead.toString();
                            sread = sread.substring(1, sread.length()-1);
                            HashMap<String, Object> params = new HashMap<String, Object>();
                            params.put("ids", sread);
                            XwhAPI.get("http://www.server.example:40000/api/MessageCenter/MessagesRead.api", params, handler, 4);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // The adapter is refreshed even if parsing threw.
                adapter.notifyDataSetChanged();
                break;
        }
    }

    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (!recyclerView.canScrollVertically(1)) {
                getList();
            }
        }
    };

    private void getList() {
        // Skips the request unless start matches the loaded size. While a page is in flight, start
        // is already count ahead. After a short page (say 7 items when start is 10) the two never
        // match again, which ends paging. The first call, with start 0, always goes through.
        if (start != 0 && KY_Comm.msgs != null && start != KY_Comm.msgs.size())
            return;
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("accountType", KY_Comm.sl_type);
        params.put("skipCount", start);
        params.put("takeCount", count);
        start += count;
        progressBar.setVisibility(View.VISIBLE);
        XwhAPI.get("http://www.server.example:40000/api/MessageCenter/Messages.api", params, handler, 1);
    }

}
