/*
 * Lets the user cancel a repair order by entering a reason and pressing a button. The click
 * handler checks the reason, then disables the button and sends the order id, its current step
 * index and a JSON string holding the current user's id, name and the reason to the cancel-repair
 * endpoint. The reply goes to the inherited ky_handler under message code 2.
 */
package com.jalvezo.slcustomer.ui.Order_Repair;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.jalvezo.slcustomer.KY_Comm;
import com.jalvezo.slcustomer.R;
import com.jalvezo.slcustomer.XwhAPI;
import com.jalvezo.slcustomer.bean.KY_Step_Fragment;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class Order_Repair_Cancel_Action extends KY_Step_Fragment {
    private EditText step_action_cancel_remark;
    private Button step_action_cancel_DO;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View parentView = inflater.inflate(R.layout.layout_step_action_cancel, container, false);
        step_action_cancel_remark = (EditText) parentView.findViewById(R.id.step_action_cancel_remark);
        step_action_cancel_DO = (Button) parentView.findViewById(R.id.step_action_cancel_DO);

        step_action_cancel_DO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean cancel = false;
                View focusView = null;

                // Reset errors.
                step_action_cancel_remark.setError(null);

                // TextUtils.isEmpty only tests for null or zero length, so a reason made only of
                // spaces passes the check.
                String remark = step_action_cancel_remark.getText().toString();


                if (TextUtils.isEmpty(remark)) {
                    cancel = true;
                    focusView = step_action_cancel_remark;
                }

                if (cancel) {
                    // The reason is required; focus it and show the error.
                    focusView.requestFocus();
                    step_action_cancel_remark.setError("必填字段");
                } else {
                    try {
                        // Disabled before the request so repeated taps cannot send the
                        // cancellation twice; nothing in this class enables it again.
                        step_action_cancel_DO.setEnabled(false);

                        HashMap<String, Object> params = new HashMap<>();
                        params.put("id", order.getId());
                        params.put("stepIndex", order.getStepIndex());
                        JSONObject args = new JSONObject();
                        args.put("id", KY_Comm.user.getId());
                        args.put("name", KY_Comm.user.getUserName());
                        args.put("reason", step_action_cancel_remark.getText().toString());
                        // The args object travels as one serialized JSON string inside the
                        // parameter map, not as nested parameters.
                        params.put("args", args.toString());

                        XwhAPI.get("http://api.example:40000/api/UserEquipmentOrder/CancelRepair.api", params, ky_handler, 2);


                    } catch (JSONException e) {
                        // If building args fails, the button stays disabled and nothing is sent.
                        e.printStackTrace();
                    }

                }
            }
        });
        return parentView;
    }
}
