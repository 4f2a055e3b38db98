/*
 * Screen that shows the current user's wallet value under the title 我的积分.
 */
package com.jalvezo.slcustomer;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.jalvezo.slcustomer.bean.KY_Activity;
import com.jalvezo.slcustomer.databinding.AJfBinding;

// 我的积分
public class A2018_Jf extends KY_Activity {

    private AJfBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.a_jf);

        // The title sits in the included title layout, reached through layTitle.
        binding.layTitle.tvTitle.setText("我的积分");
        binding.tvJf.setText(String.valueOf(KY_Comm.user.getCustomerWallet()));
    }
}
