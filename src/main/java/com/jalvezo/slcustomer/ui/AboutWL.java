/*
 * An about screen: it sets its layout, looks up the shared header views, titles the page "关于我们"
 * and shows the back button.
 */
package com.jalvezo.slcustomer.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jalvezo.slcustomer.R;
import com.jalvezo.slcustomer.bean.KY_Activity;

public class AboutWL extends KY_Activity {

    private ImageView imgBack;
    private ImageView imgConfig;
    private TextView tvTitle;
    private ProgressBar progressbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view is set before super.onCreate, so the base class's onCreate runs with
        // this layout in place.
        setContentView(R.layout.about_wl);
        super.onCreate(savedInstanceState);
        imgBack = findViewById(R.id.imgBack);
        imgConfig = findViewById(R.id.imgConfig);
        tvTitle = findViewById(R.id.tvtitle);
        progressbar = findViewById(R.id.progressbar);

        tvTitle.setText("关于我们");
        // The back button is made visible explicitly on this screen.
        imgBack.setVisibility(View.VISIBLE);
    }

}
