/*
 * Screen that shows the current user's share text and share code, with a 600 by 600 image built
 * from the share link.
 */
package com.jalvezo.slcustomer;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.jalvezo.slcustomer.bean.KY_Activity;
import com.jalvezo.slcustomer.databinding.AEnjoyBinding;
import com.zxing.BarCodeUtil;

// 分享：分享语、分享码和分享链接的二维码
public class A2018_Enjoy extends KY_Activity {

    private AEnjoyBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.a_enjoy);

        // With title "Hi" and code "A1" the text reads "Hi", then a line break, then "分享码 A1".
        binding.tvInfo.setText(String.format("%s\n分享码 %s", KY_Comm.user.getCustomerShareTitleContent(), KY_Comm.user.getCustomerShareCode()));
        // The code is appended to the URL with no separator between them.
        binding.imgQr.setImageBitmap(new BarCodeUtil(600, 600).bitmap2(KY_Comm.user.getCustomerShareUrl() + KY_Comm.user.getCustomerShareCode()));
    }
}
