/*
 * Shows the invite-friends rules screen: it binds the a_yq_gz layout and sets the title bar text,
 * with nothing else.
 */
package com.jalvezo.slcustomer;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.jalvezo.slcustomer.bean.KY_Activity;
import com.jalvezo.slcustomer.databinding.AYqGzBinding;

public class A2018_Yqgz extends KY_Activity {

    private AYqGzBinding yqgzBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        yqgzBinding = DataBindingUtil.setContentView(this, R.layout.a_yq_gz);

        yqgzBinding.layTitle.tvTitle.setText("邀请好友规则");
    }
}
