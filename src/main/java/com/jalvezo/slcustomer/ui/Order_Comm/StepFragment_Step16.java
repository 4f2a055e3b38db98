/*
 * Displays a finished step's record: approver, date and time, name, mobile number and remark.
 * onCreateView only finds the text views. onActivityCreated parses the step's args JSON and fills
 * them, so step must be set before the activity is created.
 */
package com.jalvezo.slcustomer.ui.Order_Comm;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.jalvezo.slcustomer.R;
import com.jalvezo.slcustomer.bean.KY_Step_Fragment;

import org.json.JSONException;
import org.json.JSONObject;

public class StepFragment_Step16 extends KY_Step_Fragment {

    private View step_16;
    private TextView step16_item_approver, step16_item_datetime, step16_item_name, step16_item_mobile, step16_item_remark;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_step16, container, false);
        step_16 = view.findViewById(R.id.step_16);
        step16_item_approver = (TextView) view.findViewById(R.id.step16_item_approver);
        step16_item_datetime = (TextView) view.findViewById(R.id.step16_item_datetime);
        step16_item_name = (TextView) view.findViewById(R.id.step16_item_name);
        step16_item_mobile = (TextView) view.findViewById(R.id.step16_item_mobile);
        step16_item_remark = (TextView) view.findViewById(R.id.step16_item_remark);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            // getString throws JSONException when a key is missing, so fields after the missing
            // key stay blank while earlier ones keep their text.
            JSONObject jsonObject = new JSONObject(step.getArgs());
            step16_item_approver.setText(jsonObject.getString("approvename"));
            step16_item_datetime.setText(jsonObject.getString("datetime"));
            step16_item_name.setText(jsonObject.getString("name"));
            step16_item_mobile.setText(jsonObject.getString("mobile"));
            step16_item_remark.setText(jsonObject.getString("remark"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
