/*
 * Builds a small payment screen in code and starts a CcbNetPay payment when its button is clicked.
 * onCreate lays out a label, an amount field and the button, and registers a receiver that shows a
 * toast for broadcasts with CcbConstants.SDK_CANCEL_FINISH_RECEIVER_ACTION. onClick fills a
 * BusInfoEntity and lets key=value pairs from the "args" extra override its values, the typed
 * amount and the order id. It then builds the merchant parameter string on a worker thread and
 * hands it to CcbNetPay. The activity is the listener for both SyncMessageReminder and CcbNetPay,
 * and receivedMessage only logs codes 1 and 2.
 */
package com.jalvezo.slcustomer.jhapi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ccb.ccbnetpay.CcbNetPay;
import com.ccb.ccbnetpay.dialog.CCBProgressDialog;
import com.ccb.ccbnetpay.util.SyncMessageReminder;
import com.jalvezo.slcustomer.bean.KY_Activity;

public class Activity_JHZF extends KY_Activity implements SyncMessageReminder.OnSyncMessageReceivedListener{

	private LinearLayout layout;
	private TextView tv_price;
	private EditText ed_price;
	private Button btn_pay;
	String args;
	private SdkMsgBroadcastReceiver receiver = null;
	private IntentFilter filter = null;
	private SyncMessageReminder.OnSyncMessageReceivedListener listener = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		layout = new LinearLayout(this);
		// May be null, in which case onClick skips the override step.
		args = getIntent().getStringExtra("args");
		// -1 and -2 are MATCH_PARENT and WRAP_CONTENT. The same params object serves the layout
		// and all three children.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-1,-2);
		layout.setLayoutParams(lp);
		layout.setOrientation(LinearLayout.VERTICAL);
		tv_price = new TextView(this);
		tv_price.setText("支付金额：");
		ed_price = new EditText(this);
		ed_price.setHint("请输入支付金额");
		btn_pay = new Button(this);
		btn_pay.setOnClickListener(this);
		layout.addView(tv_price, lp);
		layout.addView(ed_price, lp);
		layout.addView(btn_pay, lp);
		setContentView(layout);
		
		listener = this;
		filter = new IntentFilter();
		filter.addAction(CcbConstants.SDK_CANCEL_FINISH_RECEIVER_ACTION);
		receiver=new SdkMsgBroadcastReceiver();
		this.registerReceiver(receiver, filter);
	}

	private class SdkMsgBroadcastReceiver extends BroadcastReceiver{

		@Override
		public void onReceive(Context context, Intent paramIntent) {
			if (paramIntent != null) {
				String promptStr = paramIntent.getStringExtra("sdkremind");
				Toast.makeText(Activity_JHZF.this, promptStr, Toast.LENGTH_SHORT).show();
			}
		}
	}
	
	@Override
	public void receivedMessage(int what,String result) {
		// Code 2 is the one onClick posts when the merchant parameter string comes back empty.
		// Other codes outside 1 and 2 are ignored.
		switch(what){
		case 1:
			System.out.println("---相关异常---"+result);
			
			break;
		case 2:
			System.out.println("---商会url参数串为空---"+result);
			
			break;
		default:
			break;
		}
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		
		if(v==btn_pay){
			
			String price = ed_price.getText().toString();
			
			final BusInfoEntity busInfo = new BusInfoEntity();
			busInfo.setMerchantId("YOUR_MERCHANT_ID");
			busInfo.setPosId("YOUR_POS_ID");
			busInfo.setBankId("420000000");
			busInfo.setPubNo("YOUR_PUB_KEY");
			busInfo.setInstallNum("");
			String ORDERID = "";
			// args is a query-style string: KEY=VALUE pairs separated by '&'
			if(!TextUtils.isEmpty(args)){
				String s[] = args.split("&");
				for(int i=0;i<s.length;i++){
					// The added '=' gives a pair without a value an empty one.
					String s2[] = (s[i] + "=").split("=", -1);
					if(s2[0].equalsIgnoreCase("MERCHANTID")) busInfo.setMerchantId(s2[1]);
					if(s2[0].equalsIgnoreCase("POSID")) busInfo.setPosId(s2[1]);
					if(s2[0].equalsIgnoreCase("BRANCHID")) busInfo.setBankId(s2[1]);
					if(s2[0].equalsIgnoreCase("ORDERID")) ORDERID = s2[1];
					// Keys match case-insensitively, and a later duplicate pair wins. A value is
					// cut at its first '=' after the key, so "ORDERID=a=b" yields "a".
					if(s2[0].equalsIgnoreCase("PAYMENT")) price = s2[1];
				}
			}
			// price and ORDERID are reassigned above, so final copies are needed for the anonymous
			// Runnable to capture them.
			final String finalPrice = price;
			final String finalORDERID = ORDERID;
			final CCBProgressDialog dialog = new CCBProgressDialog(Activity_JHZF.this);
			if(!dialog.isShowing())dialog.showDialog();
			
			Runnable run=new Runnable(){
				@Override
				public void run() {
					String merchantParams=new UrlTest().make(busInfo, finalPrice, finalORDERID);
					
					System.out.println("---获得商户参数串---");
					// An empty result is reported as code 2 through runOnUiThread, so the listener
					// runs on the UI thread rather than this worker thread.
					if(TextUtils.isEmpty(merchantParams)){
						Activity_JHZF.this.runOnUiThread(new SyncMessageReminder(2,"",listener));
						return;
					}else{
						// The progress dialog shown before the thread started is passed to
						// CcbNetPay along with the listener.
						CcbNetPay ccbPay = new CcbNetPay(Activity_JHZF.this, listener,dialog);
						ccbPay.doStartAppOrH5(merchantParams);
					}
				}
			};
			Thread thread = new Thread(run);
			thread.start();
		}
	}
}
