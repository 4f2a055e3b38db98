/*
 * Lets the user type a cancellation reason in a dialog and submit it for the current order step.
 * Clicking the reason row opens showRemark, whose confirm button copies the text into tv_remark.
 * The submit button refuses an empty reason and then disables itself. It then sends the order id,
 * step index and a JSON args string with the user id, user name and reason. ky_handler receives
 * the reply with what 2.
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

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.jalvezo.slcustomer.KY_Comm;
import com.jalvezo.slcustomer.R;
import com.jalvezo.slcustomer.XwhAPI;
import com.jalvezo.slcustomer.bean.KY_Step_Fragment;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class StepFragment_ActionCancel extends KY_Step_Fragment {
    private View view_remark;
    private TextView tv_remark;
    private Button step_action_cancel_DO;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_step_action_cancel, container, false);
        view_remark = view.findViewById(R.id.view_remark);
        view_remark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRemark();
            }
        });
        tv_remark = (TextView) view.findViewById(R.id.step_action_cancel_remark);
        step_action_cancel_DO = (Button) view.findViewById(R.id.step_action_cancel_DO);
        step_action_cancel_DO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the marker from an earlier failed attempt so it only shows while the
                // reason is still empty.
                tv_remark.setError(null);
                if (TextUtils.isEmpty(tv_remark.getText().toString())) {
                    tv_remark.setError("必填字段");
                    return;
                }
                try {
                    // Disabled before sending so repeated taps cannot send the request twice.
                    step_action_cancel_DO.setEnabled(false); // disable button
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("id", order.getId());
                    params.put("stepIndex", order.getStepIndex());
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("id", KY_Comm.user.getId());
                    jsonObject.put("name", KY_Comm.user.getUserName());
                    jsonObject.put("reason", tv_remark.getText().toString());
                    // The user fields go as one JSON string under "args", beside the plain id and
                    // stepIndex parameters.
                    params.put("args", jsonObject.toString());
                    XwhAPI.get("http://www.server.example:40000/api/UserEquipmentOrder/CancelInstall.api", params, ky_handler, 2);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        return view;
    }

    //取消原因编辑对话框
    private void showRemark() {
        // The dialog's own EditText is discarded on close; only the confirm button copies its
        // text, so cancelling keeps the old reason.
        final EditText ed = new EditText(getActivity());
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("输入取消原因");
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
