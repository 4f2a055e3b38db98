/*
 * Displays a finished review step: approver name, pass result, date and time, and remark.
 * onCreateView only finds the views. onActivityCreated parses the step's args JSON and fills them,
 * so step must be set by then.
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

public class StepFragment_Step2 extends KY_Step_Fragment {
    private View step_2;
    private TextView step2_item_approver, step2_item_pass, step2_item_datetime, step2_item_remark;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_step2, container, false);
        step_2 = view.findViewById(R.id.step_2);
        step2_item_approver = (TextView) view.findViewById(R.id.step2_item_approver);
        step2_item_pass = (TextView) view.findViewById(R.id.step2_item_pass);
        step2_item_datetime = (TextView) view.findViewById(R.id.step2_item_datetime);
        step2_item_remark = (TextView) view.findViewById(R.id.step2_item_remark);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            // A missing key or wrong type throws JSONException, leaving that field and all later
            // fields blank.
            JSONObject jsonObject = new JSONObject(step.getArgs());
            step2_item_approver.setText(jsonObject.getString("name"));
            // org.json's getBoolean also accepts the strings "true" and "false"; true shows "通过"
            // (passed), and anything else shows "未通过" (not passed).
            step2_item_pass.setText(jsonObject.getBoolean("pass") ? "通过" : "未通过");
            step2_item_datetime.setText(jsonObject.getString("datetime"));
            step2_item_remark.setText(jsonObject.getString("remark"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
