/*
 * Shows a read-only step screen. It inflates the step layout, hides the demo view and puts the
 * order's step remark, followed by "...", into the info text.
 */
package com.jalvezo.slcustomer.ui.Order_Comm;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvezo.slcustomer.R;
import com.jalvezo.slcustomer.bean.KY_Step;
import com.jalvezo.slcustomer.bean.KY_Step_Fragment;
import com.jalvezo.slcustomer.ui.xView;

public class StepFragment_0 extends KY_Step_Fragment {

    private xView view_demo;
    private TextView step_action_none_info;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_step_0, container, false);
        view_demo = (xView) view.findViewById(R.id.view_demo);
        view_demo.setVisibility(View.GONE);
        step_action_none_info  = (TextView) view.findViewById(R.id.step_action_none_info );
        // order comes from KY_Step_Fragment and must be set before the view is created. A null
        // remark still renders, as "null...", because string concatenation turns null into "null".
        step_action_none_info.setText(order.getStepRemark() + "...");
        KY_Step step = order.getXwh_steps().get(order.getStepIndex());
        KY_Step stepNext = order.getXwh_steps().get(order.getStepIndex());
        int action = stepNext.getType();
        return view;
    }
}
