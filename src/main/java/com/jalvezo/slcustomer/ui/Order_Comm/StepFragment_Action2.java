/*
 * Lets the user approve or reject the current order step and, on approval, assign an engineer.
 * onCreateView reads the area name and machine model from the first step's JSON args and requests
 * the matching engineers. The local handler puts that reply into the shared KY_Comm.areaEngineers
 * list and refreshes the adapter. Three clickable rows fill tv_type, tv_remark and engineerIndex
 * through dialogs. The submit button validates them, builds an args JSON and sends it to an
 * endpoint chosen by the order type, with the reply going to the inherited ky_handler.
 */
package com.jalvezo.slcustomer.ui.Order_Comm;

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

/// 等待指派工程师


public class StepFragment_Action2 extends KY_Step_Fragment implements View.OnClickListener {

    private View view_type;

    private View view_remark;
    private View view_engineer;

    private TextView tv_type;
    private TextView tv_remark;
    private TextView tv_engineer;

    private Button step_OK2;
    /**
     * True only after the first option of the approval dialog is picked. It decides whether an
     * engineer is required and whether engineer id and price are sent.
     */
    private boolean isPass;
    /**
     * -1 means no engineer has been chosen yet. Otherwise it is a position in
     * KY_Comm.areaEngineers, set by selectEnginner and read again at submit time.
     */
    private int engineerIndex = -1;

    /**
     * Stays 0 when the args JSON cannot be read. The 0 is then sent as equipmentModelId.
     */
    private int machinemodelid;;
    private String areaName;

    private SpinnerAdapter_AreaEnginner adapter;
    private Handler handler;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_step_action2, container, false);
        view_type = view.findViewById(R.id.view_type);
        tv_type = (TextView) view.findViewById(R.id.tv_type);
        view_remark = view.findViewById(R.id.view_remark);
        tv_remark = (TextView) view.findViewById(R.id.tv_remark);

        view_engineer = view.findViewById(R.id.view_engineer);
        tv_engineer = (TextView) view.findViewById(R.id.tv_engineer);
        step_OK2 = (Button) view.findViewById(R.id.step_OK2);
        view_type.setOnClickListener(this);
        view_remark.setOnClickListener(this);
        view_engineer.setOnClickListener(this);
        step_OK2.setOnClickListener(this);

        /// 获取某个区域工程师列表
        /// customerId:客户ID
        /// equipmentModelId:设备型号ID
        /// areaName:地区名
        handler = new Handler() {
            // A Handler made with no Looper binds to the creating thread's looper, here the UI
            // thread, so it may touch the adapter. An unsuccessful result is dropped without any
            // message and the engineer list keeps its old contents. Only what == 1, the engineer
            // request sent below, is handled.
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                KY_Result result = (KY_Result)msg.obj;
                if (!result.isSuccess())
                    return;
                if (msg.what == 1) {
                    try {
                        // Replaces the static shared list rather than a field of this fragment.
                        // The dialog rows and the submit code both index into it, so a reply that
                        // arrives after an engineer was picked can change which engineer
                        // engineerIndex points at.
                        KY_Comm.areaEngineers = KY_AreaEngineer.parseList(result.getJsonObject().getString("result"));
                        adapter.notifyDataSetChanged();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        // The adapter must exist before XwhAPI.get is issued, because the handler calls
        // notifyDataSetChanged on it when the reply comes back.
        adapter = new SpinnerAdapter_AreaEnginner(getActivity());
        ///获取客户指定工程师的区域
        KY_Step step = order.getXwh_steps().get(0);
        // Area and model are taken from step 0's args, not from the current step. A JSONException
        // from a missing key or malformed args is printed and leaves the remaining fields unset.
        try {
            JSONObject json =new JSONObject(step.getArgs());
            if(json.has("areaname")){
                areaName =  json.getString("areaname");
            }
            // Checked after areaname, so oldareaname wins when both exist. For example,
            // {"areaname":"A","oldareaname":"B"} gives areaName "B".
            if(json.has("oldareaname")){
                areaName =  json.getString("oldareaname");
            }

            // machinemodelid is preferred and machineid is the fallback. The value is read as a
            // string and parsed, so "12" gives 12. A non-numeric string raises
            // NumberFormatException, which this catch does not cover.
            if(json.has("machinemodelid")){
                machinemodelid =  Integer.valueOf(json.getString("machinemodelid"));
            }else {
                machinemodelid =  Integer.valueOf(json.getString("machineid"));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The request is tagged what = 1 and sent to this fragment's handler, which fills the
        // engineer list used by selectEnginner.
        String url = "http://api.service.example:40000/api/UserEquipmentOrder/GetCustomerAreaEngineer.api";
        HashMap<String, Object> p = new HashMap<String, Object>();
        p.put("customerId", order.getOwnerUserId());
        p.put("areaName", areaName);
        p.put("equipmentModelId", machinemodelid);
        p.put("priceType", order.getType());
        XwhAPI.get(url, p, handler, 1);
        return view;
    }

    @Override
    public void onClick(View v) {
        // At most one of these view comparisons can match a given click, so separate ifs behave
        // like else-ifs.
        if (v == view_type)
            SelectPass();
        if (v == view_remark)
            showRemark();
        if (v == view_engineer)
            selectEnginner();

        if (v == step_OK2) {
            // Errors are cleared first, then every check runs before returning, so all empty
            // fields are marked at once rather than one per tap.
            boolean flag = false;
            tv_type.setError(null);
            tv_remark.setError(null);
            tv_engineer.setError(null);
            /// 可不可以安装
            if (TextUtils.isEmpty(tv_type.getText().toString())) {
                tv_type.setError("必选");
                flag = true;
            }
            if (TextUtils.isEmpty(tv_remark.getText().toString())) {
                tv_remark.setError("必填");
                flag = true;
            }
            /// 选择工程师
            if (isPass && engineerIndex < 0) {
                // An engineer is required only when approving. A rejection may be submitted with
                // engineerIndex still -1.
                tv_engineer.setError("必选");
                flag = true;
            }
            if (flag)
                return;
            try {
                HashMap<String, Object> p = new HashMap<String, Object>();
                // Disabled before sending so repeated taps cannot send the request twice.
                step_OK2.setEnabled(false);
                p.put("id", order.getId());
                p.put("stepIndex", order.getStepIndex());
                JSONObject args = new JSONObject();
                args.put("id", KY_Comm.user.getId());
                // On approval the chosen engineer's id and price come from the shared list at
                // engineerIndex. On rejection both are sent as 0.
                if (isPass) {
                    args.put("engineerid", KY_Comm.areaEngineers.get(engineerIndex).getId());
                    args.put("price", KY_Comm.areaEngineers.get(engineerIndex).getPrice());
                } else {
                    args.put("engineerid", 0);
                    args.put("price", 0);
                }
                args.put("name", KY_Comm.user.getUserName());
                args.put("pass", isPass);
                args.put("remark", tv_remark.getText().toString());
                p.put("args", args.toString());
                // Order types 1, 2 and 3 pick the install, relocation and removal endpoints. Any
                // other type sends no request. Replies are tagged what = 2 for ky_handler.
                if (order.getType() == 1)
                    XwhAPI.get("http://api.service.example:40000/api/UserEquipmentOrder/DisposeInstall.api", p, ky_handler, 2);
                if (order.getType() == 2)
                    XwhAPI.get("http://api.service.example:40000/api/UserEquipmentOrder/DisposeRelocation.api", p, ky_handler, 2);
                if (order.getType() == 3)
                    XwhAPI.get("http://api.service.example:40000/api/UserEquipmentOrder/DisposeRemove.api", p, ky_handler, 2);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void SelectPass(){
        // Index 0 ("通过") sets isPass to true and index 1 sets it to false.
        final String[]  single_list = new String[]{"通过","拒绝"};
        KY_Comm.showSelect(getActivity(), "选择审批意见", "", single_list, new KY_Comm.xSelect() {
            @Override
            public void action(int which) {
                tv_type.setText(single_list[which]);
                isPass = which == 0;
                // When rejecting, a stale engineer error is cleared. When approving without a
                // chosen engineer, the error is shown at once.
                if (!isPass)
                    tv_engineer.setError(null);
                else
                    tv_engineer.setError(engineerIndex < 0 ? "错误" : null);
            }
        });
    }

    private void showRemark() {
        // The entered text is copied into tv_remark, which the submit check requires to be
        // non-empty.
        KY_Comm.showInput(getActivity(), "输入审批内容", "", new KY_Comm.xInput() {
            @Override
            public void action(String msg) {
                tv_remark.setText(msg);
            }
        });
    }

    /// 选择工程师
    private void selectEnginner() {
        // The rows come from the shared adapter. which is taken as the same position in
        // KY_Comm.areaEngineers, so the adapter must list engineers in that order.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("选择服务的技师");
        builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                tv_engineer.setText(KY_Comm.areaEngineers.get(which).getSurname());
                tv_engineer.setError(null);
                // Kept for submission, where it selects the engineer's id and price and satisfies
                // the isPass check.
                engineerIndex = which;
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("取消", null);
        builder.create().show();
    }
}
