/*
 * Shows the user's orders in two lists, unfinished (isEnd false) and finished (isEnd true), and
 * loads each one page at a time. getOrder sends a skip/take request tagged 1, and doMsg handles
 * replies with what 1. doMsg parses the reply into KY_Comm.orders or KY_Comm.orders_over and
 * refreshes the shared adapter. The tab buttons, pull-to-refresh, scrolling to the bottom and
 * returning from a child screen all reset or advance the start offset and then call getOrder. The
 * isRefreshing and reloadPending flags keep only one request in flight at a time.
 */
package com.jalvezo.slcustomer;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalvezo.slcustomer.bean.KY_Activity;
import com.jalvezo.slcustomer.bean.KY_Order;
import com.jalvezo.slcustomer.bean.KY_Result;
import com.jalvezo.slcustomer.databinding.AOrderBinding;
import com.jalvezo.slcustomer.databinding.DOrderNewBinding;
import com.jalvezo.slcustomer.ui.Order.D_Action_6;
import com.jalvezo.slcustomer.ui.Order.D_Step;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

public class A2018_Order extends KY_Activity {
    private AOrderBinding orderBinding;
    private A2018A_Order adapter;
    /**
     * start is the skip offset for the next page and is advanced by count before each request.
     * doMsg reads start == count as "this was the first page". Example: the first load sends skip
     * 0 and leaves start at 20, so its reply replaces the list.
     */
    int start = 0, count = 20;
    /**
     * Tracks which list is currently requested and shown. Pending reloads and result reloads reuse
     * it.
     */
    private boolean isEnd = false;

    /**
     * True from sending a request until its what-1 reply reaches doMsg.
     */
    private boolean isRefreshing = false;
    /**
     * Set when a reset to offset 0 is asked for during a request. doMsg then drops that reply and
     * reloads from the start.
     */
    private boolean reloadPending = false;

    /**
     * Passed to the adapter so that a row tap can open the order at that position in the list
     * selected by isEnd.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, boolean isEnd);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        orderBinding = DataBindingUtil.setContentView(this, R.layout.a_order);
        orderBinding.lv.setLayoutManager(new LinearLayoutManager(this));
        orderBinding.lv.setHasFixedSize(true);
        orderBinding.lv.setItemAnimator(new DefaultItemAnimator());
        orderBinding.lv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // canScrollVertically(1) is false once the list can't move further down. This
                // fires on every scroll event, so repeat calls rely on the guards in getOrder.
                boolean isAtEnd = !recyclerView.canScrollVertically(1);
                if (isAtEnd) {
                    getOrder(isEnd);
                }
            }
        });
        orderBinding.rf1.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clears only the list of the current tab, then reloads it from offset 0 with the
                // default page size.
                if (isEnd && KY_Comm.orders_over != null) {
                    KY_Comm.orders_over.clear();
                }
                if (!isEnd && KY_Comm.orders != null) {
                    KY_Comm.orders.clear();
                }
                start = 0;
                count = 20;
                getOrder(isEnd);
            }
        });
        // Simulates a tap on the unfinished tab so the screen opens with that list loaded.
        onClick(orderBinding.tvWwc);
    }

    /**
     * Sends one page request for the given list unless a request is in flight or no more pages can
     * follow.
     */
    private void getOrder(boolean isEnd) {
        // During a request, only a reset call (start 0) is remembered for later. Calls that load
        // further pages are dropped.
        if (isRefreshing) {
            if (start == 0) {
                this.isEnd = isEnd;
                reloadPending = true;
            }
            return;
        }
        // Once the list size differs from start, the last page came back short, so loading stops.
        // Example: pages of 20 then 15 give start 40 but size 35. The same check for the
        // unfinished list follows.
        if (isEnd && start != 0 && KY_Comm.orders_over != null && start != KY_Comm.orders_over.size()) {
            return;
        }
        if (!isEnd && start != 0 && KY_Comm.orders != null && start != KY_Comm.orders.size()) {
            return;
        }
        this.isEnd = isEnd;
        isRefreshing = true;
        orderBinding.rf1.setRefreshing(true);
        HashMap<String, Object> ps = new HashMap<>();
        ps.put("isEnd", this.isEnd);
        ps.put("skipCount", start);
        ps.put("takeCount", count);
        // start is advanced before the reply arrives. doMsg undoes this if the request fails.
        start += count;
        XwhAPI.get("http://orders.example:40000/api/UserEquipmentOrder/ListVisibleUserAndIsEnd.api", ps, ky_handler, 1);
    }

    /**
     * Opens the detail screen for a row with request code 100, passing the row position and the
     * list flag as extras.
     */
    private void doOrder(int position, boolean isEnd) {
        KY_Order order;
        if (!isEnd) {
            order = KY_Comm.orders.get(position);
        } else {
            order = KY_Comm.orders_over.get(position);
        }

        // 当前步骤类型为6时，特殊处理
        if (!isEnd && order.getXwh_steps().get(order.getStepIndex()).getType() == 6) {
            // For an unfinished order whose current step (found through getStepIndex) has type 6,
            // D_Action_6 opens instead of D_Step.
            Intent intent = new Intent(this, D_Action_6.class);
            intent.putExtra("position", position);
            intent.putExtra("isEnd", isEnd); // 传递isEnd参数
            startActivityForResult(intent, 100);
            return;
        }

        // Order types 1 to 5 all open D_Step. Any other type leaves intent null, and the tap does
        // nothing.
        Intent intent = null;
        if (order.getType() == 1) {
            intent = new Intent(this, D_Step.class);
        }
        if (order.getType() == 2) {
            intent = new Intent(this, D_Step.class);
        }
        if (order.getType() == 3) {
            intent = new Intent(this, D_Step.class);
        }
        if (order.getType() == 4) {
            intent = new Intent(this, D_Step.class);
        }
        if (order.getType() == 5) {
            intent = new Intent(this, D_Step.class);
        }

        if (intent != null) {
            intent.putExtra("position", position);
            intent.putExtra("isEnd", isEnd); // 传递isEnd参数
            startActivityForResult(intent, 100);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Either a detail screen (100) or a create screen (101) finished with RESULT_OK. The
        // current list reloads from offset 0, and since start then equals count, doMsg replaces
        // the list.
        if((requestCode == 100 || requestCode == 101) && resultCode ==RESULT_OK) {
            start = 0;
            getOrder(isEnd);
        }

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);

        // tvYwc selects the finished list. It highlights itself, clears the old finished data,
        // switches the adapter flag and loads the first page.
        if (view == orderBinding.tvYwc) {
            orderBinding.tvYwc.setTextColor(getResources().getColor(R.color.color_blue_29b3ff));
            orderBinding.tvYwc.setBackgroundResource(R.drawable.edit_background);

            orderBinding.tvWwc.setTextColor(getResources().getColor(R.color.color_00));
            orderBinding.tvWwc.setBackground(null);
            if (KY_Comm.orders_over != null) {
                KY_Comm.orders_over.clear();
            }
            if (adapter != null) {
                adapter.isEnd = true;
                adapter.notifyDataSetChanged();
            }
            start = 0;
            count = 20;
            getOrder(true);
        }
        // tvWwc does the same for the unfinished list.
        if (view == orderBinding.tvWwc) {
            orderBinding.tvYwc.setTextColor(getResources().getColor(R.color.color_00));
            orderBinding.tvYwc.setBackground(null);

            orderBinding.tvWwc.setTextColor(getResources().getColor(R.color.color_blue_2699fb));
            orderBinding.tvWwc.setBackgroundResource(R.drawable.edit_background);
            if (KY_Comm.orders != null) {
                KY_Comm.orders.clear();
            }
            if (adapter != null) {
                adapter.isEnd = false;
                adapter.notifyDataSetChanged();
            }
            start = 0;
            count = 20;
            getOrder(false);
        }
        
        // Shows a full-width dialog at the bottom of the screen with four order-creation choices.
        if (view == orderBinding.tvAdd) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            DOrderNewBinding d = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.d_order_new, null, false);
            builder.setView(d.getRoot());
            AlertDialog dialog = builder.create();
            dialog.show();
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(android.R.color.transparent);
                window.setWindowAnimations(R.style.DialogAnimation); // 添加过渡动画
                window.setGravity(Gravity.BOTTOM);
                WindowManager.LayoutParams params = window.getAttributes();
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(params);
            }
            // Any choice first closes the dialog, then opens its create screen with request code
            // 101.
            View.OnClickListener o = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    if (view == d.tvInstall) {
                        Intent intent;
                        intent = new Intent(A2018_Order.this, A2018_OrderCreateInstall.class);
                        startActivityForResult(intent,101);
                    }
                    if (view == d.tvRepair) {
                        Intent intent;
                        intent = new Intent(A2018_Order.this, A2018_OrderCreateRepair.class);
                        startActivityForResult(intent,101);
                    }
                    if (view == d.tvRelocation) {
                        Intent intent;
                        intent = new Intent(A2018_Order.this, A2018_OrderCreateRelocation.class);
                        startActivityForResult(intent,101);
                    }
                    if (view == d.tvRemove) {
                        Intent intent;
                        intent = new Intent(A2018_Order.this, A2018_OrderCreateRemove.class);
                        startActivityForResult(intent,101);
                    }
                }
            };

            d.tvInstall.setOnClickListener(o);
            d.tvRepair.setOnClickListener(o);
            d.tvRelocation.setOnClickListener(o);
            d.tvRemove.setOnClickListener(o);

        }
    }

    @Override
    public void doMsg(Message msg) {
        super.doMsg(msg);
        KY_Result ky_res = (KY_Result) msg.obj;
        if (msg.what == 1) {
            isRefreshing = false;
            orderBinding.rf1.setRefreshing(false);
            // A reset was asked for while this request ran, so this reply is dropped and a fresh
            // first page is requested.
            if (reloadPending) {
                reloadPending = false;
                getOrder(isEnd);
                return;
            }
            if (ky_res.isSuccess()) {
                try {
                    String result = ky_res.getJsonObject().getString("result");
                    if (isEnd) {
                        // start != count means a later page, so the new orders are appended. A
                        // first page, or a list that is still null, is replaced instead.
                        if (start != count && KY_Comm.orders_over != null) {
                            // 已完成订单，追加数据
                            List<KY_Order> newOrders = KY_Order.parseList(result);
                            KY_Comm.orders_over.addAll(newOrders);
                        } else {
                            // 首次加载或刷新，替换数据
                            KY_Comm.orders_over = KY_Order.parseList(result);
                        }
                    } else {
                        if (start != count && KY_Comm.orders != null) {
                            // 未完成订单，追加数据
                            List<KY_Order> newOrders = KY_Order.parseList(result);
                            KY_Comm.orders.addAll(newOrders);
                        } else {
                            // 首次加载或刷新，替换数据
                            KY_Comm.orders = KY_Order.parseList(result);
                        }
                    }
                    // Saves the updated KY_Comm lists through ky_comm after each successful parse.
                    ky_comm.saveOrder(this);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // The adapter is created on the first successful reply and attached to the list.
                // Later replies only notify it. It also runs after a JSONException, showing the
                // unchanged lists.
                if (adapter == null) {
                    adapter = new A2018A_Order(isEnd);
                    adapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(int position, boolean isEnd) {
                            doOrder(position, isEnd);
                        }
                    });
                    orderBinding.lv.setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }
            } else {
                // A failed request rolls start back by one page, so the same offset is asked for
                // again next time.
                start -= count;
            }
        }
    }
}
