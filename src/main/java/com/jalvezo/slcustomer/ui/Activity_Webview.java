/*
 * Inflates the a_webview layout through data binding and points its web view at the intent's page.
 */
package com.jalvezo.slcustomer.ui;

import android.os.Bundle;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;

import com.jalvezo.slcustomer.R;
import com.jalvezo.slcustomer.bean.KY_Activity;
import com.jalvezo.slcustomer.databinding.AWebviewBinding;

// 网页：打开 intent 中 "url" 指向的页面
public class Activity_Webview extends KY_Activity {
    private AWebviewBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.a_webview);
        // A plain WebViewClient keeps followed links loading in this web view instead of handing
        // them to a browser.
        binding.webview.setWebViewClient(new WebViewClient());
        binding.webview.loadUrl(getIntent().getStringExtra("url"));
    }
}
