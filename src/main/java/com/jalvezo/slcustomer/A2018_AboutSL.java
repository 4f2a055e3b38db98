/*
 * Shows the about screen: inflates its layout through data binding and puts a fixed heading into
 * the included title bar's text view.
 */
package com.jalvezo.slcustomer;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.jalvezo.slcustomer.bean.KY_Activity;
import com.jalvezo.slcustomer.databinding.AAboutSlBinding;

// 关于我们
public class A2018_AboutSL extends KY_Activity
{
    private AAboutSlBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.a_about_sl);

        binding.layTitle.tvTitle.setText("关于示例科技");
    }

}
