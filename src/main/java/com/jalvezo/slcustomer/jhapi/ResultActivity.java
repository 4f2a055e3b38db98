/*
 * Shows the string passed in the "CCBPARAM" extra under a title from R.string.order_pay_result,
 * logs it, and closes when onLeftClicked is called.
 */
package com.jalvezo.slcustomer.jhapi;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jalvezo.slcustomer.R;

public class ResultActivity extends AppCompatActivity {

    private TextView mTvTitle = null;
    private TextView result=null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.app_result);
        mTvTitle=(TextView)findViewById(R.id.tvTitle);
        mTvTitle.setText(getString(R.string.order_pay_result));
        findViewById(R.id.leftLayout).setVisibility(View.VISIBLE);
        result=(TextView)findViewById(R.id.showResult);
        String res=getIntent().getStringExtra("CCBPARAM");
        result.setText(res);
        Log.i("支付结果：--------", res);
	}

	/**
	 * Takes a View so it can serve as a click handler. It ignores the view and just finishes the
	 * activity.
	 */
	public void onLeftClicked(View v){
	    finish();
    }
}
