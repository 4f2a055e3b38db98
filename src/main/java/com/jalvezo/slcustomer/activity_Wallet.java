/*
 * Shows the current balance held in KY_Comm.customerlinksale and pages through wallet records, 20
 * per request. getDetail sends skip and take counts, doMsg stores the parsed page in
 * KY_Comm.wallets, replacing the list on the first page and appending otherwise, and the scroll
 * listener asks for the next page once the list cannot scroll further down. The fields need,
 * loading, noMore and firstPage carry paging state between these calls. An OK result from the
 * withdraw screen reloads from the first page.
 */
package com.jalvezo.slcustomer;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvezo.slcustomer.bean.KY_Activity;
import com.jalvezo.slcustomer.bean.KY_Result;
import com.jalvezo.slcustomer.bean.KY_Wallet;
import com.jalvezo.slcustomer.ui.activity_Discharge;
import com.jalvezo.slcustomer.wxapi.WXPayEntryActivity;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;

import org.json.JSONException;

public class activity_Wallet extends KY_Activity {

    private ImageView imgBack, imgConfig,imgDischarge;
    private TextView tvTitle,tv_Balance;
    private ProgressBar progressbar;
    private SwipeMenuRecyclerView listview;

    private int count = 20;     //每次请求多少条数据
    /**
     * Advanced by count in getDetail before the reply arrives, and rolled back in doMsg when the
     * reply cannot be parsed.
     */
    private int need = 0;       //当前已有多少条数据
    private boolean loading = false;   //是否正在请求
    private boolean noMore = false;    //是否已无更多数据
    private boolean firstPage = true;  //当前请求是否为第一页

    private Adapter_Wallet1 adapter = null;
    /**
     * Shown in place of the list when there are no records.
     */
    private View view_tip=null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_wallet);
        super.onCreate(savedInstanceState);

        initView();

        // Each link in the chain is checked, so the balance label is left as the layout set it
        // when any part is null.
        if(KY_Comm.user != null && KY_Comm.customerlinksale != null && KY_Comm.customerlinksale.getAmout() != null){
            //显示当前账号余额。
            BigDecimal dotbirdge = KY_Comm.customerlinksale.getAmout().setScale(2, RoundingMode.HALF_DOWN);
            // dotbirdge keeps two decimals with HALF_DOWN, so 12.345 shows as 12.34 and 12.346 as
            // 12.35.
            tv_Balance.setText(String.format("金额：%s元", dotbirdge.toString()));
        }

        getDetail();//请求相关数据
    }

    private void initView() {
        imgBack = findViewById(R.id.imgBack);
        imgConfig = findViewById(R.id.imgConfig);
        tvTitle = findViewById(R.id.tvtitle);
        progressbar = findViewById(R.id.progressbar);
        tv_Balance=findViewById(R.id.tv_Balance);
        listview = findViewById(R.id.listview);
        view_tip=findViewById(R.id.view_tip);

        //标题 我的钱包
        tvTitle.setText("我的钱包");
        imgBack.setVisibility(View.VISIBLE);
        //充值
        imgConfig.setVisibility(View.GONE);//充值按钮隐藏
        imgConfig.setImageResource(R.drawable.recharge);
        imgConfig.setOnClickListener(this);
        //提现
        imgDischarge = findViewById(R.id.imgConfig1);
        imgDischarge.setVisibility(View.VISIBLE);
        imgDischarge.setImageResource(R.drawable.discharge);
        imgDischarge.setOnClickListener(this);



        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        listview.setLayoutManager(layoutManager);
        listview.setHasFixedSize(true);
        listview.setItemAnimator(new DefaultItemAnimator());

        // The listener calls getDetail when the user reaches the bottom of the list.
        listview.addOnScrollListener(mOnScrollListener);
        adapter = new Adapter_Wallet1();
        listview.setAdapter(adapter);

    }

    /**
     * 获得钱包交易信息列表
     */
    private void getDetail() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("skipCount", need);
        map.put("takeCount", count);
        // Only a call with need at 0 counts as a first page, whose reply replaces the stored list.
        firstPage = need == 0;
        if (firstPage) {
            // A fresh first page may bring more records, so the end-of-list flag is cleared.
            noMore = false;
        }
        // Example: the first call sends skip 0 and take 20 and leaves need at 20; doMsg compares
        // the list size with this value.
        need += count;
        // A request is sent, and loading set, only when KY_Comm.sl_type is 0.
        if (KY_Comm.sl_type == 0) {
            //消费者钱包
            loading = true;
            XwhAPI.get("http://www.app-server.example:40000/api/Payment/CustomerWalletLog.api", map, ky_handler, 1);
        }
    }

    @Override
    public void doMsg(Message msg) {
        super.doMsg(msg);
        KY_Result result = (KY_Result) msg.obj;
        if (msg.what == 1) {
            // Any reply with what 1 clears loading, including a failed one, so a later scroll can
            // try again.
            loading = false;
        }
        if (msg.what == 1 && result.isSuccess()) {
            try {
                // Replaces on the first page or when nothing is stored yet; otherwise the new page
                // is appended.
                if (firstPage || KY_Comm.wallets == null) {
                    KY_Comm.wallets = KY_Wallet.parseList(result.getJsonObject().getString("result"));
                } else {
                    KY_Comm.wallets.addAll(KY_Wallet.parseList(result.getJsonObject().getString("result")));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // Undoes the advance made in getDetail so the same page is asked for again next
                // time.
                need -= count;
                return;
            }
            // Fewer records than need means the last page was short. Example: first page, need 20,
            // 15 records gives noMore true; 20 records gives false, and the next bottom scroll
            // asks for skip 20.
            noMore = KY_Comm.wallets == null || KY_Comm.wallets.size() < need;
            // 刷新列表
            adapter.notifyDataSetChanged();
            // The empty tip and the list are shown one at a time.
            if(KY_Comm.wallets == null || KY_Comm.wallets.size() == 0){
                view_tip.setVisibility(View.VISIBLE);
                listview.setVisibility(View.GONE);
            }else{
                view_tip.setVisibility(View.GONE);
                listview.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        //跳转 消费者充值界面 对接微信支付
        if (v == imgConfig) {
            Intent intent = new Intent(this, WXPayEntryActivity.class);
            // Request codes 101 and 102 are told apart in onActivityResult.
            startActivityForResult(intent,101);
        }
        //提现
        if (v == imgDischarge) {
            Intent intent = new Intent(this, activity_Discharge.class);
            startActivityForResult(intent,102);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // need is kept, so getDetail asks for the page after those already loaded and appends it.
        if(requestCode == 101 && resultCode == RESULT_OK){
            //充值后，刷新列表
            getDetail();
        }
        // Resetting need to 0 makes getDetail treat the call as a first page, so the stored list
        // is replaced.
        if(requestCode == 102 && resultCode == RESULT_OK){
            //提现后，刷新列表
            need = 0;
            getDetail();
        }
    }

    public interface OnItemClickListener {
        /**
         * Receives the clicked row's position.
         */
        void onItemClick(int position);
    }

    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            // 判断是否滚动到底部
            boolean result = recyclerView.canScrollVertically(1);
            // canScrollVertically(1) is false at the bottom of the list; the loading and noMore
            // checks stop duplicate requests and requests past the last page.
            if (!result && !loading && !noMore) {
                // 加载更多
                getDetail();
            }
        }
    };
}
