/*
 * Shows a waiting step: the current step's remark with "..." appended, plus a cancel button when
 * allowed. The button is visible only when KY_Comm.sl_type is 0 or 5 and the current step's type
 * is not 4. A tap is forwarded to the listener set through setmCancel.
 */
package com.jalvezo.slcustomer.ui.Order_Comm;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.jalvezo.slcustomer.KY_Comm;
import com.jalvezo.slcustomer.R;
import com.jalvezo.slcustomer.bean.KY_Step;
import com.jalvezo.slcustomer.bean.KY_Step_Fragment;
import com.jalvezo.slcustomer.ui.xView;

public class StepFragment_ActionNone extends KY_Step_Fragment {

    private TextView step_action_none_info;
    private Button step_action_none_Cancel;
    private xView view_demo;

    private onCancelClick mCancel;

    /**
     * Callback for the cancel button; the host decides what cancelling does.
     */
    public interface onCancelClick {
        void onClick();
    }

    /**
     * If this is never called, mCancel stays null and the cancel button does nothing.
     */
    public void setmCancel(onCancelClick mCancel) {
        this.mCancel = mCancel;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_step_action_none, container, false);
        view_demo = (xView) view.findViewById(R.id.view_demo);
        step_action_none_info = (TextView) view.findViewById(R.id.step_action_none_info);
        // String concatenation turns a null remark into "null...".
        step_action_none_info.setText(order.getStepRemark() + "...");
        step_action_none_Cancel = (Button) view.findViewById(R.id.step_action_none_Cancel);
        // The current step is the entry of the order's step list at the order's step index.
        KY_Step step_current = (KY_Step) order.getXwh_steps().get(order.getStepIndex());
        int type_3 = ((KY_Step) order.getXwh_steps().get(order.getStepIndex())).getType();

        // 仅 sl_type 为 0 或 5 且当前步骤类型不为 4 时显示取消按钮
        if ((KY_Comm.sl_type == 0 || KY_Comm.sl_type == 5) && ((KY_Step) order.getXwh_steps().get(order.getStepIndex())).getType() != 4) {
            step_action_none_Cancel.setVisibility(View.VISIBLE);
            step_action_none_Cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mCancel != null)
                        mCancel.onClick();
                }
            });
        } else {
            // INVISIBLE hides the button but keeps its space in the layout, unlike GONE.
            step_action_none_Cancel.setVisibility(View.INVISIBLE);
        }
        return view;
    }
}
