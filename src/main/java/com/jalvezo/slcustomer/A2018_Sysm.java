/*
 * Shows the usage-instructions screen: it binds the a_sysm layout and sets the title bar text,
 * with no other behavior of its own.
 */
package com.jalvezo.slcustomer;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.jalvezo.slcustomer.bean.KY_Activity;
import com.jalvezo.slcustomer.databinding.ASysmBinding;

public class A2018_Sysm extends KY_Activity {

    private ASysmBinding sysmBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        sysmBinding = DataBindingUtil.setContentView(this, R.layout.a_sysm);

        sysmBinding.layTitle.tvTitle.setText("使用说明");


    }
}
