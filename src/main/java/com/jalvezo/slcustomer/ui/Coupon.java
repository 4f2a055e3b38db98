/*
 * Shows the customer's coupons in a list. On create it requests the customer's own coupons with
 * request code 1. Only when that succeeds does it request general coupons with code 2 and append
 * them with negated ids. Both replies arrive through doMsg, where a failed result shows an error
 * message and ends the chain. The progress bar stays visible while a request is pending.
 */
package com.jalvezo.slcustomer.ui;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jalvezo.slcustomer.KY_Comm;
import com.jalvezo.slcustomer.R;
import com.jalvezo.slcustomer.XwhAPI;
import com.jalvezo.slcustomer.adapter.Adapter_Coupon;
import com.jalvezo.slcustomer.bean.KY_Activity;
import com.jalvezo.slcustomer.bean.KY_CustomerCoupon;
import com.jalvezo.slcustomer.bean.KY_Result;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class Coupon extends KY_Activity {


    private ImageView imgBack, imgConfig;
    private ProgressBar progressbar;

    private TextView tvTitle;
    private ListView listview;
    private Adapter_Coupon adapter;

    //创建Activity

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_coupon);
        super.onCreate(savedInstanceState);
        imgBack = (ImageView) findViewById(R.id.imgBack);
        imgConfig = (ImageView) findViewById(R.id.imgConfig);
        tvTitle = (TextView) findViewById(R.id.tvtitle);
        progressbar = (ProgressBar) findViewById(R.id.progressbar);
        tvTitle.setText("优惠卡劵");
        imgBack.setVisibility(View.VISIBLE);
        listview = (ListView) findViewById(R.id.listview);
        adapter = new Adapter_Coupon(this);
        listview.setAdapter(adapter);

        getCoupon();
    }

    /**
     * 获取优惠卡券
     */
    private void getCoupon() {
        progressbar.setVisibility(View.VISIBLE);
        // No parameters are sent; the request code 1 routes the reply to the first case in doMsg.
        XwhAPI.get("http://api.example:40000/api/CustomerCoupon/GetCustomerCoupon.api", null, ky_handler, 1);
    }

    private void getCoupon_All() {
        progressbar.setVisibility(View.VISIBLE);
        XwhAPI.get("http://api.example:40000/api/CustomerCoupon/GetCustomerGeneralCoupon.api", null, ky_handler, 2);
    }

    @Override
    public void doMsg(Message msg) {
        super.doMsg(msg);
        // The progress bar is hidden on every reply, whether it succeeded or failed.
        progressbar.setVisibility(View.INVISIBLE);
        KY_Result result = (KY_Result) msg.obj;
        if (!result.isSuccess()) {
            // The default text carries the status code, and it is replaced by the error's message
            // and details when the result has an error.
            String s = "错误\nCode= " + String.valueOf(result.getStatusCode());
            if (result.getError() != null) {
                s = result.getError().getMessage() + "\n" + result.getError().getDetails();
            }
            KY_Comm.xwhMsg(3, tvTitle, s);

        } else {
            switch (msg.what) {
                case 1:
                    //获取优惠券
                    try {
                        JSONObject jsonObject = result.getJsonObject();
                        // The list is replaced with the customer's own coupons parsed from the
                        // "result" field.
                        adapter.coupons = KY_CustomerCoupon.parseList(jsonObject.getString("result"));
                        adapter.notifyDataSetChanged();
                        // General coupons are fetched only after the own coupons load, so they are
                        // appended after them.
                        getCoupon_All();
                    } catch (JSONException e) {
                        // A JSON error is only logged, and the general coupons are then never
                        // requested.
                        e.printStackTrace();
                    }
                    break;
                case 2:
                    //获取通用优惠券
                    try {
                        JSONObject jsonObject = result.getJsonObject();
                        ArrayList<KY_CustomerCoupon> coupons = KY_CustomerCoupon.parseList(jsonObject.getString("result"));
                        for (KY_CustomerCoupon coupon : coupons) {
                            // General coupons are marked by sign: an id of 15 becomes -15.
                            coupon.setId(0 - coupon.getId());
                        }
                        // Appends to the list set in case 1 instead of replacing it.
                        adapter.coupons.addAll(coupons);
                        adapter.notifyDataSetChanged();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }

        }
    }

}
