/*
 * Shows the goods-market screen: it sets the activity_sp layout, lets the base activity finish
 * creation, then writes the screen title; clicks go straight to the base activity's handler.
 */
package com.jalvezo.slcustomer;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jalvezo.slcustomer.bean.KY_Activity;
import com.jalvezo.slcustomer.ui.BindView;

public class SP extends KY_Activity {
    int currentPosition = -1;
    //标题
    @BindView(id = R.id.tvtitle)
    protected TextView tvTitle;
    @BindView(id = R.id.imgBack)
    protected ImageView imgBack;
    @BindView(click = true, id = R.id.imgConfig)
    protected ImageView imgConfig;
    //ProgressBar
    @BindView(id = R.id.progressbar)
    protected ProgressBar progressbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, and bound fields such as tvTitle are only
        // touched after it returns, the same order User follows.
        setContentView(R.layout.activity_sp);
        super.onCreate(savedInstanceState);
        tvTitle.setText("商品市场");
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }
}
