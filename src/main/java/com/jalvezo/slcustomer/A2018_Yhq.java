/*
 * Coupon screen that loads the customer's coupons in two chained requests and shows them as a
 * swipeable card stack. The reply to getCoupon arrives in doMsg as what 3. That handler resets the
 * shared KY_Comm.coupons list, keeps enabled coupons valid today and then calls getCoupon_All. The
 * second reply arrives as what 6, which appends general coupons valid today with their ids
 * negated, then hands a copy of the list to the adapter and attaches it to the card view. Tapping
 * a card either returns its id to the caller or opens the payment screen with it, depending on the
 * mode extra, and swiping recolors the background by card position.
 */
package com.jalvezo.slcustomer;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.jalvezo.slcustomer.bean.KY_Activity;
import com.jalvezo.slcustomer.bean.KY_CustomerCoupon;
import com.jalvezo.slcustomer.bean.KY_Result;
import com.jalvezo.slcustomer.databinding.AYhqBinding;
import com.jalvezo.slcustomer.swipecardsample.SwipeCardView;
import com.jalvezo.slcustomer.wxapi.WXPayEntryActivity;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;

public class A2018_Yhq extends KY_Activity {

    private AYhqBinding yhqBinding;
    /**
     * Read from the mode extra in onCreate, defaulting to -1. Only 1 makes a tapped coupon go back
     * to the caller as a result.
     */
    private int mode = 0;

    private CouponsAdapter arrayAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        yhqBinding = DataBindingUtil.setContentView(this, R.layout.a_yhq);

        mode = getIntent().getIntExtra("mode",-1);

        yhqBinding.tvTitle.setText("我的优惠券");

        // Each exit direction recolors the background from the card view's position after the
        // swipe.
        yhqBinding.cardStackView.setFlingListener(new SwipeCardView.OnCardFlingListener() {
            @Override
            public void onCardExitLeft(Object dataObject) {
                int max = yhqBinding.cardStackView.getCurrentPosition();

                setLayoutColor(max);
            }

            @Override
            public void onCardExitRight(Object dataObject) {
                int max = yhqBinding.cardStackView.getCurrentPosition();

                setLayoutColor(max);
            }

            @Override
            public void onAdapterAboutToEmpty(int itemsInAdapter) {
                // When the stack is nearly used up it is refilled with a new shallow clone of the
                // shared list, so the cards keep cycling. Changes to the adapter's list do not
                // alter KY_Comm.coupons itself.
                ArrayList<KY_CustomerCoupon> coupons = (ArrayList<KY_CustomerCoupon>)KY_Comm.coupons.clone();

                arrayAdapter.setCoupons(coupons);
                arrayAdapter.notifyDataSetChanged();
            }

            @Override
            public void onCardExitTop(Object dataObject) {
                int max = yhqBinding.cardStackView.getCurrentPosition();

                setLayoutColor(max);
            }

            @Override
            public void onCardExitBottom(Object dataObject) {
                int max = yhqBinding.cardStackView.getCurrentPosition();

                setLayoutColor(max);
            }

            @Override
            public void onScroll(float scrollProgressPercent) {
            }
        });

        arrayAdapter = new CouponsAdapter(this);

        arrayAdapter.setOnItemClickListener(new CouponsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // In mode 1 the coupon id goes back through setResult with RESULT_OK; otherwise
                // the payment screen is opened with it. Both paths close this screen.
                if(mode==1){
                    Intent intent = new Intent();
                    intent.putExtra("couponId",arrayAdapter.getItem(position).getId());
                    setResult(RESULT_OK, intent);
                    finish();
                }
                else {
                    Intent intent = new Intent(A2018_Yhq.this, WXPayEntryActivity.class);
                    intent.putExtra("couponId",arrayAdapter.getItem(position).getId());
                    startActivity(intent);
                    finish();
                }
            }
        });

        getCoupon();
    }

    /**
     * Picks one of four colors by position modulo 4: position 5 gives 5 % 4 = 1 and the blue
     * color. A negative position matches none of the branches and leaves the color unchanged.
     */
    private void setLayoutColor(int max){
        if (max % 4 == 0) yhqBinding.layBack.setBackgroundColor(KY_Comm.getInstance().getResources().getColor(R.color.color_d69a82));
        if (max % 4 == 1) yhqBinding.layBack.setBackgroundColor(KY_Comm.getInstance().getResources().getColor(R.color.color_blue_66b3df));
        if (max % 4 == 2) yhqBinding.layBack.setBackgroundColor(KY_Comm.getInstance().getResources().getColor(R.color.color_e77189));
        if (max % 4 == 3) yhqBinding.layBack.setBackgroundColor(KY_Comm.getInstance().getResources().getColor(R.color.color_ed8946));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        if(v==yhqBinding.imgLeft) yhqBinding.cardStackView.throwLeft();
        if(v==yhqBinding.imgRight) yhqBinding.cardStackView.throwRight();
    }

    @Override
    public void doMsg(Message msg) {
        super.doMsg(msg);

        KY_Result result =(KY_Result)msg.obj;

        switch (msg.what) {
            case 6:
                //解析json数据，并显示在界面上
                if (result.isSuccess()) {
                    try {
                        // The coupon array is read as a string from the result key and parsed into
                        // a list. A JSON error skips all additions, but the adapter is still set
                        // below.
                        String jsonObject = result.getJsonObject().getString("result");

                        List<KY_CustomerCoupon> list = KY_CustomerCoupon.parseList(jsonObject);

                        if (list != null) {
                            for (KY_CustomerCoupon coupon : list) {
                                {
                                    try {
                                        // Only the yyyy-MM-dd prefix counts, because parsing stops
                                        // after the date part. Any time after the replaced T is
                                        // ignored, so start and end fall at midnight.
                                        String startTime = coupon.getStart().replaceAll("T", " ");
                                        String endTime = coupon.getEnd().replaceAll("T", " ");

                                        DateFormat binaryDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                                        Date start = binaryDateFormat.parse(startTime);
                                        Date end = binaryDateFormat.parse(endTime);

                                        Date now = new Date();
                                        // Today's midnight: dividing and multiplying by 1000 cuts
                                        // the milliseconds, then hours, minutes and seconds are
                                        // zeroed in local time.
                                        long ms = now.getTime() / 1000 * 1000;
                                        now.setTime(ms);
                                        now.setHours(0);
                                        now.setMinutes(0);
                                        now.setSeconds(0);
                                        long lnow = now.getTime();


                                        Calendar c = Calendar.getInstance();
                                        c.set(Calendar.HOUR_OF_DAY, 0);
                                        c.set(Calendar.MINUTE, 0);
                                        c.set(Calendar.SECOND, 0);
                                        c.set(Calendar.MILLISECOND, 0);
                                        long l_today = c.getTimeInMillis();

                                        // The range is inclusive, so a coupon is kept from its
                                        // start day through the whole of its end day.
                                        if (now.getTime() >= start.getTime() && now.getTime() <= end.getTime()) {
                                            // General coupons go into the shared list with their
                                            // id negated, so 15 becomes -15. That negative value
                                            // is what a tap later passes as couponId.
                                            coupon.setId((0 - coupon.getId()));

                                            KY_Comm.coupons.add(coupon);
                                        }

                                    } catch (ParseException exp) {
                                        // A coupon whose dates fail to parse is skipped without
                                        // stopping the loop.
                                        exp.printStackTrace();
                                    }
                                }
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
                // Runs even when this reply failed; the stack then shows just the coupons kept by
                // the what 3 handling.
                yhqBinding.layBack.setBackgroundColor(KY_Comm.getInstance().getResources().getColor(R.color.color_d69a82));

                ArrayList<KY_CustomerCoupon> coupons = (ArrayList<KY_CustomerCoupon>)KY_Comm.coupons.clone();

                arrayAdapter.setCoupons(coupons);

                // The adapter is attached only here, after both requests, so the stack stays empty
                // until the second reply arrives.
                yhqBinding.cardStackView.setAdapter(arrayAdapter);

                arrayAdapter.notifyDataSetChanged();

                break;

            case 3:
                // The shared list is replaced before parsing, so coupons from an earlier load
                // never carry over.
                KY_Comm.coupons = new ArrayList<>();

                //解析json数据
                if(result.isSuccess()){
                    try {
                        String js = result.getJsonObject().getString("result");

                        List<KY_CustomerCoupon> list = KY_CustomerCoupon.parseList(js);

                        if (list != null) {
                            for (KY_CustomerCoupon coupon : list) {
                                // Disabled coupons are dropped here; the general-coupon pass above
                                // has no such check.
                                if(coupon.isEnable()){
                                    try {
                                        String startTime = coupon.getStart().replaceAll("T", " ");
                                        String endTime = coupon.getEnd().replaceAll("T", " ");

                                        DateFormat binaryDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                                        Date start = binaryDateFormat.parse(startTime);
                                        Date end = binaryDateFormat.parse(endTime);

                                        Date now = new Date();
                                        long ms = now.getTime() / 1000 * 1000;
                                        now.setTime(ms);
                                        now.setHours(0);
                                        now.setMinutes(0);
                                        now.setSeconds(0);
                                        long lnow = now.getTime();


                                        Calendar c = Calendar.getInstance();
                                        c.set(Calendar.HOUR_OF_DAY, 0);
                                        c.set(Calendar.MINUTE, 0);
                                        c.set(Calendar.SECOND, 0);
                                        c.set(Calendar.MILLISECOND, 0);
                                        long l_today = c.getTimeInMillis();

                                        if(now.getTime()>=start.getTime() && now.getTime() <= end.getTime()){
                                            KY_Comm.coupons.add(coupon);
                                        }

                                    } catch (ParseException exp) {
                                        exp.printStackTrace();
                                    }
                                }
                            }
                        }

                        // The second request is made only after this reply succeeds and parses;
                        // otherwise case 6 is never reached and no adapter is attached.
                        getCoupon_All();

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                break;
        }
    }

    private void getCoupon(){
        // The reply is delivered to doMsg as what 3.
        XwhAPI.get("http://www.app.example:40000/api/CustomerCoupon/GetCustomerCoupon.api",null,ky_handler,3);
    }

    private void getCoupon_All(){
        // The reply is delivered to doMsg as what 6, and this request is made only from the what 3
        // handling.
        XwhAPI.get("http://www.app.example:40000/api/CustomerCoupon/GetCustomerGeneralCoupon.api",null,ky_handler,6);
    }
}
