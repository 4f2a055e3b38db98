/*
 * Shows a step's name, time, reason, remark and pass flag, all read from the inherited step's JSON
 * argument string. The text is set in onActivityCreated, after onCreateView has looked up the five
 * text views.
 */
package com.jalvezo.slcustomer.ui.Order_Comm;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvezo.slcustomer.R;
import com.jalvezo.slcustomer.bean.KY_Step_Fragment;

import org.json.JSONException;
import org.json.JSONObject;

public class StepFragment_Step4 extends KY_Step_Fragment {

	private TextView step4_item_name;

	private TextView step4_item_datetime;

	private TextView step4_item_reason;

	private TextView step4_item_remark;

	private TextView step4_item_pass;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		View root=inflater.inflate(R.layout.layout_step4, container, false);
		
		step4_item_name=(TextView)root.findViewById(R.id.step4_item_name);
		
		step4_item_datetime=(TextView)root.findViewById(R.id.step4_item_datetime);
		
		step4_item_reason=(TextView)root.findViewById(R.id.step4_item_reason);
		
		step4_item_remark=(TextView)root.findViewById(R.id.step4_item_remark);
		
		step4_item_pass=(TextView)root.findViewById(R.id.step4_item_pass);
		
		return root;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		try {
			// Every key is required: getString or getBoolean throws JSONException on a missing
			// key, which leaves that field and all later ones unset and only prints the stack
			// trace.
			JSONObject data=new JSONObject(step.getArgs());
			
			step4_item_name.setText(data.getString("name"));
			
			step4_item_datetime.setText(data.getString("datetime"));
			
			step4_item_reason.setText(data.getString("reason"));
			
			step4_item_remark.setText(data.getString("remark"));
			
			// A true "pass" shows the terminate-order label and false shows the continue-order
			// label; getBoolean also accepts the strings "true" and "false".
			step4_item_pass.setText(data.getBoolean("pass")?"终止订单":"继续订单");
			
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
	}

}
