/*
 * Shows a read-only summary of the order's approval step: the approver name, a resolved or
 * unresolved label, the time and the remark, plus the assigned engineer's name and mobile taken
 * from another step of the same order. onCreateView only inflates the layout and caches the text
 * views, and onActivityCreated, which runs after the view exists, parses the step arguments and
 * fills them.
 */
package com.jalvezo.slcustomer.ui.Order_Repair;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvezo.slcustomer.R;
import com.jalvezo.slcustomer.bean.KY_Step;
import com.jalvezo.slcustomer.bean.KY_Step_Fragment;

import org.json.JSONException;
import org.json.JSONObject;

public class Order_Repair_Approve_Step extends KY_Step_Fragment {
    private View step_2;
    private TextView step2_item_approver;
    private TextView step2_item_pass;
    private TextView step2_item_datetime;
    private TextView step2_item_remark;

    private TextView tv_engineer;
    private TextView tv_engineer_mobile;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View parentView = inflater.inflate(R.layout.order_repair_accept_step, container, false);
        step_2 = parentView.findViewById(R.id.step_2);
        step2_item_approver = (TextView) parentView.findViewById(R.id.step2_item_approver);
        step2_item_pass = (TextView) parentView.findViewById(R.id.step2_item_pass);
        step2_item_datetime = (TextView) parentView.findViewById(R.id.step2_item_datetime);
        step2_item_remark = (TextView) parentView.findViewById(R.id.step2_item_remark);
        tv_engineer= (TextView) parentView.findViewById(R.id.tv_engineer);
        tv_engineer_mobile= (TextView) parentView.findViewById(R.id.tv_engineer_mobile);
        return parentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            // The step arguments are a JSON string; getString throws when a key is absent, so one
            // missing key leaves that view and every view filled after it with the layout's
            // default text.
            JSONObject jsonObject = new JSONObject(step.getArgs());
            step2_item_approver.setText(jsonObject.getString("name"));
            boolean isPass = jsonObject.getBoolean("pass");
            // The flag picks one of two fixed labels; getBoolean also accepts the strings "true"
            // and "false".
            step2_item_pass.setText(isPass ? "已解决" : "未解决");

            step2_item_datetime.setText(jsonObject.getString("datetime"));
            step2_item_remark.setText(jsonObject.getString("remark"));

            // Engineer details come from the order's step at index 2, the third entry, so the list
            // must hold at least three steps; a shorter list throws an IndexOutOfBoundsException,
            // which the JSONException handler does not catch.
            KY_Step ky_step =order.getXwh_steps().get(2);
            JSONObject jsonObject2 = new JSONObject(ky_step.getArgs());
            tv_engineer.setText(jsonObject2.getString("name"));
            tv_engineer_mobile.setText(jsonObject2.getString("mobile"));

        } catch (JSONException e) {
            // Parse errors are only logged, so the screen still shows, with partly filled views.
            e.printStackTrace();
        }
    }
}
