/*
 * Shows the cancellation reason stored in the current step's args and asks the user to agree to
 * cancel or to continue the order. Both the choice and a remark are required. On submit, a JSON
 * args object with the user, the choice and the remark is sent to an endpoint picked by the order
 * type, with the reply going to the inherited ky_handler.
 */
package com.jalvezo.slcustomer.ui.Order_Comm;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.jalvezo.slcustomer.KY_Comm;
import com.jalvezo.slcustomer.R;
import com.jalvezo.slcustomer.XwhAPI;
import com.jalvezo.slcustomer.bean.KY_Step_Fragment;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class StepFragment_Action4 extends KY_Step_Fragment implements View.OnClickListener {

    private View view_type;
    private View view_remark;
    private TextView tv_cancel;
    private TextView tv_type;
    private TextView tv_remark;
    private Button step_OK4;

    /**
     * True when "同意取消" is chosen, so true means the cancellation is accepted.
     */
    private boolean isPass;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_step_action4, container, false);
        view_type = view.findViewById(R.id.view_type);
        view_remark = view.findViewById(R.id.view_remark);
        tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        tv_type = (TextView) view.findViewById(R.id.tv_type);
        tv_remark = (TextView) view.findViewById(R.id.tv_remark);
        step_OK4 = (Button) view.findViewById(R.id.step_OK4);
        view_type.setOnClickListener(this);
        view_remark.setOnClickListener(this);
        step_OK4.setOnClickListener(this);
        // step comes from KY_Step_Fragment. A missing "reason" key or malformed args is only
        // printed, and tv_cancel keeps its layout text.
        try {
            JSONObject json = new JSONObject(step.getArgs());
            tv_cancel.setText(json.getString("reason"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return view;
    }

    @Override
    public void onClick(View v) {
        if (v == view_type)
            SelectPass();
        if (v == view_remark)
            showRemark();
        if (v == step_OK4) {
            // Both fields are checked before returning, so both errors can appear together.
            boolean flag = false;
            tv_type.setError(null);
            tv_remark.setError(null);
            if (TextUtils.isEmpty(tv_type.getText().toString())) {
                tv_type.setError("必填字段");
                flag = true;
            }
            if (TextUtils.isEmpty(tv_remark.getText().toString())) {
                tv_remark.setError("必填字段");
                flag = true;
            }
            if (flag)
                return;
            try {
                HashMap<String, Object> p;
                // Disabled before the request is built so repeated taps cannot send it twice.
                step_OK4.setEnabled(false);
                p = new HashMap<String, Object>();
                p.put("id", order.getId());
                p.put("stepIndex", order.getStepIndex());
                JSONObject args = new JSONObject();
                args.put("id", KY_Comm.user.getId());
                args.put("name", KY_Comm.user.getUserName());
                // Sent as the boolean choice: true agrees to cancel and false continues the order.
                args.put("pass", isPass);
                args.put("remark", tv_remark.getText().toString());
                p.put("args", args.toString());
                // Types 1 to 4 map to the install, relocation, removal and repair endpoints. Any
                // other type sends no request.
                if (order.getType() == 1)
                    XwhAPI.get("http://api.service.example:40000/api/UserEquipmentOrder/DisposeInstall.api", p, ky_handler, 2);
                if (order.getType() == 2)
                    XwhAPI.get("http://api.service.example:40000/api/UserEquipmentOrder/DisposeRelocation.api", p, ky_handler, 2);
                if (order.getType() == 3)
                    XwhAPI.get("http://api.service.example:40000/api/UserEquipmentOrder/DisposeRemove.api", p, ky_handler, 2);
                if (order.getType() == 4)
                    XwhAPI.get("http://api.service.example:40000/api/UserEquipmentOrder/DisposeRepair.api", p, ky_handler, 2);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void SelectPass() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("选择审批意见");
        // Index 0 sets isPass to true and index 1 sets it to false. The dialog closes as soon as
        // an item is picked.
        final String single_list[] = {"同意取消", "继续订单"};
        //第二个参数指定默认选择，-1表示不默认选择任何项
        builder.setSingleChoiceItems(single_list, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                tv_type.setText(single_list[which]);
                isPass = which == 0;
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("取消", null);
        AlertDialog dialog = builder.create();
        dialog.show();
    }


    /**
     * The typed text replaces tv_remark only on "确定". The submit check then requires it to be
     * non-empty.
     */
    private void showRemark() {
        final EditText ed = new EditText(getActivity());
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("输入审批内容");
        builder.setView(ed);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                tv_remark.setText(ed.getText().toString());
            }
        });
        builder.setNegativeButton("取消", null);
        builder.create().show();
    }

}
