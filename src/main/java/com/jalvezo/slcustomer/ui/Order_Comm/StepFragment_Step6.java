/*
 * Shows a rating step's user name, a one-to-five star score and a remark, parsed from the
 * inherited step's JSON argument string while onCreateView builds the view.
 */
package com.jalvezo.slcustomer.ui.Order_Comm;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvezo.slcustomer.R;
import com.jalvezo.slcustomer.bean.KY_Step_Fragment;

import org.json.JSONException;
import org.json.JSONObject;

public class StepFragment_Step6 extends KY_Step_Fragment {

	private TextView step6_item_user;

	private ImageView star1;

	private ImageView star2;

	private ImageView star3;

	private ImageView star4;

	private ImageView star5;

	private TextView step6_item_remark;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		View root = inflater.inflate(R.layout.layout_step6, container, false);
		
		step6_item_user=(TextView)root
				.findViewById(R.id.step6_item_user);

		star1=(ImageView)root
				.findViewById(R.id.star1);
		
		star2=(ImageView)root
				.findViewById(R.id.star2);
		
		star3=(ImageView)root
				.findViewById(R.id.star3);
		
		star4=(ImageView)root
				.findViewById(R.id.star4);
		
		star5=(ImageView)root
				.findViewById(R.id.star5);
		
		step6_item_remark=(TextView)root
				.findViewById(R.id.step6_item_remark);
		
		try {
			JSONObject data = new JSONObject(step.getArgs());

			step6_item_user.setText(data.getString("name"));

			// getInt also accepts a numeric string. It throws when "score" is missing or not a
			// number, which leaves the stars and the remark untouched.
			int score = data.getInt("score");
			
			// Each star turns blue once the score reaches its position. A score of 3 colours star1
			// to star3 and leaves star4 and star5 with their layout image; 0 or less colours none,
			// and anything above 5 colours all five.
			if (score >= 1) {
				
				star1.setImageResource(R.drawable.start_blue);

			}
			
			if (score >= 2) {
				
				star2.setImageResource(R.drawable.start_blue);

			}
			
			if (score >= 3) {
				
				star3.setImageResource(R.drawable.start_blue);

			}
			
			if (score >= 4) {
				
				star4.setImageResource(R.drawable.start_blue);

			}
			
			if (score >= 5) {
				
				star5.setImageResource(R.drawable.start_blue);

			}
			
			// Set last, so a parsing failure on any earlier key leaves the remark empty.
			step6_item_remark.setText(data.getString("remark"));

		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return root;
	}

}
