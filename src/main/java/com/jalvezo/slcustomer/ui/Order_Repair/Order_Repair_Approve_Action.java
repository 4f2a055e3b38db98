/*
 * Handles the approval step of a repair order. The approver picks a result, writes a remark and,
 * unless the first result is chosen, picks an engineer. While the view is created, the area name
 * and equipment model id are read from the args of the order's first step and used to request
 * candidate engineers. Those engineers are stored in `KY_Comm.areaEngineers` and shown through the
 * adapter. Submit validates the fields and posts the decision with `what` 2 through the inherited
 * `ky_handler`.
 */
package com.jalvezo.slcustomer.ui.Order_Repair;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.jalvezo.slcustomer.KY_Comm;
import com.jalvezo.slcustomer.R;
import com.jalvezo.slcustomer.XwhAPI;
import com.jalvezo.slcustomer.adapter.SpinnerAdapter_AreaEnginner;
import com.jalvezo.slcustomer.bean.KY_AreaEngineer;
import com.jalvezo.slcustomer.bean.KY_Result;
import com.jalvezo.slcustomer.bean.KY_Step;
import com.jalvezo.slcustomer.bean.KY_Step_Fragment;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class Order_Repair_Approve_Action extends KY_Step_Fragment implements View.OnClickListener {

    private TextView tv_engineer, tv_remark, tv_type, tvOpinionLabel, tvResultLabel;
    /**
     * Set to true when the first result is chosen. In that case no engineer is required, and the
     * engineer id and price are sent as 0.
     */
    private boolean isEnd;
    private View view_engineer, view_remark, view_type;
    private Button step_OK2;
    private Handler handler;
    private SpinnerAdapter_AreaEnginner adapter;
    private String areaName;
    private int equipmentModelId;
    /**
     * Index into `KY_Comm.areaEngineers`. The value -1 means that no engineer has been picked yet.
     */
    private int engineerIndex = -1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.layout_step_action2, container, false);

        view_type = v.findViewById(R.id.view_type);
        view_remark = v.findViewById(R.id.view_remark);
        view_engineer = v.findViewById(R.id.view_engineer);

        tvResultLabel = (TextView) v.findViewById(R.id.tv00);
        tvOpinionLabel = (TextView) v.findViewById(R.id.tv01);
        tv_type = (TextView) v.findViewById(R.id.tv_type);
        tv_remark = (TextView) v.findViewById(R.id.tv_remark);
        tv_engineer = (TextView) v.findViewById(R.id.tv_engineer);

        tvResultLabel.setText("受理结果");
        // The result starts empty, so submit fails validation until a result is chosen.
        tv_type.setText("");
        tvOpinionLabel.setText("受理意见");

        view_type.setOnClickListener(this);
        view_remark.setOnClickListener(this);
        view_engineer.setOnClickListener(this);

        adapter = new SpinnerAdapter_AreaEnginner(getActivity());
        step_OK2 = (Button) v.findViewById(R.id.step_OK2);
        step_OK2.setOnClickListener(this);

        // A local handler that only reacts to `what` 1. It replaces the engineer list and
        // refreshes the adapter. Replies that are not successful are ignored.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                KY_Result xr = (KY_Result) msg.obj;
                if (!xr.isSuccess()) return;
                if (msg.what == 1) {
                    try {
                        JSONObject j = xr.getJsonObject();
                        KY_Comm.areaEngineers = KY_AreaEngineer.parseList(j.getString("result"));
                        adapter.notifyDataSetChanged();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        };

        try {
            // The first step's args carry the area name and model id. If parsing fails, `areaName`
            // stays null and `equipmentModelId` stays 0, and the request below is still sent.
            JSONObject jo = new JSONObject(((KY_Step) order.getXwh_steps().get(0)).getArgs());
            areaName = jo.getString("areaname");
            // `machinemodelid` is read as a string and parsed, so a non-numeric value throws
            // `NumberFormatException`, which this catch does not handle.
            equipmentModelId = Integer.valueOf(jo.getString("machinemodelid"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("customerId", order.getOwnerUserId());
        params.put("areaName", areaName);
        params.put("equipmentModelId", equipmentModelId);
        params.put("priceType", order.getType());
        // The reply goes to the local handler above, not to `ky_handler`.
        XwhAPI.get("http://api.example:40000/api/UserEquipmentOrder/GetCustomerAreaEngineer.api", params, handler, 1);

        return v;
    }

    @Override
    public void onClick(View v) {
        if (v == view_type) selectType();
        if (v == view_remark) showRemark();
        if (v == view_engineer) selectEngineer();
        if (v == step_OK2) {
            tv_type.setError(null);
            tv_remark.setError(null);
            tv_engineer.setError(null);
            tv_engineer.setError(null);
            boolean f = false;
            if (TextUtils.isEmpty(tv_type.getText().toString())) {
                tv_type.setError("必填");
                f = true;
            }
            if (TextUtils.isEmpty(tv_remark.getText().toString())) {
                tv_remark.setError("必填");
                f = true;
            }
            // An engineer is required only when the result is on-site service.
            if (!isEnd && engineerIndex < 0) {
                tv_engineer.setError("必选");
                f = true;
            }
            if (f) return;

            try {
                // The button is disabled before sending, and this fragment never enables it again.
                step_OK2.setEnabled(false);
                HashMap<String, Object> params = new HashMap<String, Object>();
                params.put("id", order.getId());
                params.put("stepIndex", order.getStepIndex());

                JSONObject jo = new JSONObject();
                // The args JSON identifies the acting user. The order itself is identified by `id`
                // and `stepIndex` in the parameters.
                jo.put("id", KY_Comm.user.getId());
                if (!isEnd) {
                    jo.put("engineerid", KY_Comm.areaEngineers.get(engineerIndex).getId());
                    jo.put("price", KY_Comm.areaEngineers.get(engineerIndex).getPrice());
                } else {
                    jo.put("engineerid", 0);
                    jo.put("price", 0);
                }
                jo.put("name", KY_Comm.user.getUserName());
                // `pass` equals `isEnd`: true means the problem was handled without sending an
                // engineer.
                jo.put("pass", isEnd);
                jo.put("remark", tv_remark.getText().toString());
                params.put("args", jo.toString());

                // The reply goes to the inherited `ky_handler` with `what` 2.
                XwhAPI.get("http://api.example:40000/api/UserEquipmentOrder/DisposeRepair.api", params, ky_handler, 2);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void selectType() {
        String[] items = new String[]{"成功处理", "技师现场维护"};
        KY_Comm.showSelect(getActivity(), "选择售后结果", "", items, new KY_Comm.xSelect() {
            @Override
            public void action(int index) {
                // Index 0 sets `isEnd` to true, and index 1 (on-site engineer) sets it to false.
                isEnd = index == 0;
                tv_type.setText(items[index]);
            }
        });
    }

    private void showRemark() {
        KY_Comm.showInput(getActivity(), "填写售后记录", "", new KY_Comm.xInput() {
            @Override
            public void action(String val) {
                tv_remark.setText(val);
            }
        });
    }

    private void selectEngineer() {
        AlertDialog ad;
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("选择服务的技师");
        // `which` indexes `KY_Comm.areaEngineers` directly. The stored `engineerIndex` is used
        // later to read that engineer's id and price.
        builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                tv_engineer.setText(KY_Comm.areaEngineers.get(which).getSurname());
                engineerIndex = which;
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("取消", null);
        ad = builder.create();
        ad.show();
    }
}
