/*
 * Shows the signed-in user's name and a menu whose entries open other screens or a share-code QR
 * dialog. onClick maps the clicked view to an Intent and starts it once at the end, while the
 * share-code entry is handled in place. Key presses are passed to the parent activity, so the
 * screen expects to run inside a host activity.
 */
package com.jalvezo.slcustomer;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.jalvezo.slcustomer.bean.KY_Activity;
import com.jalvezo.slcustomer.databinding.AMineBinding;
import com.zxing.BarCodeUtil;

public class GL extends KY_Activity
{
	private AMineBinding binding;
	private BarCodeUtil util;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this, R.layout.a_mine);
		initView();
	}
	
	private void initView()
	{
		// A single QR generator, 300dp square, is built here and reused by every share-code
		// dialog.
		util = new BarCodeUtil(KY_Comm.dip2px(300), KY_Comm.dip2px(300));
		// If no user is signed in, the name view keeps its layout text.
		if(KY_Comm.user!=null)
		{
			binding.tvUsername.setText(KY_Comm.user.getUserName());
		}
	}

	@Override
	public void onClick(View v)
	{
		super.onClick(v);
		// The intent stays null for the share-code entry, so nothing is started for it.
		Intent intent = null;
		if(v==binding.layPerson)
		{
			intent = new Intent(this, User1.class);
		}
		if(v==binding.layBag)
		{
			intent = new Intent(this, A2018_Wallet.class);
		}
		if(v==binding.layOrder)
		{
			intent = new Intent(this, A2018_Order.class);
		}
		if(v==binding.layShare)
		{
			intent = new Intent(this, A2018_Enjoy.class);
		}
		if(v==binding.laySharecode)
		{
			showSharecode();
		}
		if(v==binding.layCustomer)
		{
			intent = new Intent(this, A2018_Kf.class);
		}
		
		if(null!=intent)
		{
			startActivity(intent);
		}
	}
	
	private void showSharecode()
	{
		KY_Comm.user.getCustomerShareTitleContent();
		// The default link is the share URL plus the user's own share code. If a customer link
		// sale exists and its id is not 0, its sales register code replaces that code. An id of 0
		// keeps the user's code.
		String url = KY_Comm.user.getCustomerShareUrl() + KY_Comm.user.getCustomerShareCode();
		if(null!=KY_Comm.customerlinksale)
		{
			if(KY_Comm.customerlinksale.getId()!=0)
			{
				url = KY_Comm.user.getCustomerShareUrl() + KY_Comm.customerlinksale.getSalesregistercode();
			}
		}
		ImageView img = new ImageView(this);
		img.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT));
		// If bitmap generation fails, the error is printed and the dialog still opens with an
		// empty image.
		try {
			img.setImageBitmap(util.bitmap2(url));
		} catch (Exception e) {
			e.printStackTrace();
		}
		AlertDialog ad = new AlertDialog.Builder(GL.this)
						.setView(img)
						.show();
		// The attributes are changed after show(), once the dialog window exists, so the window
		// shrinks to fit the QR image.
		WindowManager.LayoutParams params =  ad.getWindow().getAttributes();
		params.width = WindowManager.LayoutParams.WRAP_CONTENT;
		params.height = WindowManager.LayoutParams.WRAP_CONTENT;
		ad.getWindow().setAttributes(params);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// getParent() returns null when this activity is not hosted, and this line would then
		// throw.
		return getParent().onKeyDown(keyCode, event);
	}
}
