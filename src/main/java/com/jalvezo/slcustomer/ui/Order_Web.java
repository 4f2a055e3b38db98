/*
 * Shows one web-submitted install order, picked from KY_Comm.orders_web by the "position" intent
 * extra, and lets the user correct its contact, area, address and model and then choose approval,
 * SMS notice, account handling, remark and engineer through dialogs before submitting. Area and
 * equipment-model lists come from the KY_Comm memory cache, then local storage, then a server
 * request. Every server reply returns through doMsg, keyed by msg.what: 1 edit done, 2 approval
 * done, 3 models, 4 areas, 5 engineers. Submitting first sends an edit request when any order
 * field changed, and only its success triggers sendSH. A successful approval closes the screen
 * with RESULT_OK.
 */
package com.jalvezo.slcustomer.ui;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bigkoo.pickerview.OptionsPickerView;
import com.google.android.material.snackbar.Snackbar;
import com.jalvezo.slcustomer.KY_Comm;
import com.jalvezo.slcustomer.R;
import com.jalvezo.slcustomer.XwhAPI;
import com.jalvezo.slcustomer.adapter.SpinnerAdapter_AreaEnginner;
import com.jalvezo.slcustomer.bean.KY_Activity;
import com.jalvezo.slcustomer.bean.KY_AreaDivision;
import com.jalvezo.slcustomer.bean.KY_AreaEngineer;
import com.jalvezo.slcustomer.bean.KY_EquipmentModel;
import com.jalvezo.slcustomer.bean.KY_Order_Web;
import com.jalvezo.slcustomer.bean.KY_Result;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

//网页提交订单审批
public class Order_Web extends KY_Activity {

    private ImageView imgBack,imgConfig;
    private TextView tvTitle;

    private View view_name;
    private TextView tv_name;
    private View view_mobile;
    private TextView tv_mobile;
    private View view_area;
    private TextView tv_area;
    private View view_address;
    private TextView tv_address;
    private View view_model;
    private TextView tv_equipmentmodelname;
    private TextView tv_tip;
    private TextView tv_sharecode;
    private TextView tv_salesremark;
    private View view_approve;
    private View view_sms;
    private View view_account;
    private View view_remark;
    private View view_engineer;
    private TextView tv_approve;
    private TextView tv_sms;
    private TextView tv_account;
    private TextView tv_remark;
    private TextView tv_engineer;
    private Button btn_do;
    private ProgressBar progressbar;

    /**
     * The order under review. Its original values are compared with the text views on submit to
     * decide whether an edit request must go out first.
     */
    private KY_Order_Web order_web;
    /**
     * Position of order_web in KY_Comm.orders_web, read from the intent.
     */
    private int index;//编辑订单标识

    //区域选择器需要的变量
    private OptionsPickerView pvOptions;
    /**
     * provinces, cities and districts are parallel to KY_Comm.areas: provinces[i], cities[i][j]
     * and districts[i][j][k] describe areas[i][j][k]. The picker's indices are looked up in
     * KY_Comm.areas, so the two must stay aligned.
     */
    private List<String> provinces = new ArrayList<>();//所有省级名称
    private List<List<String> > cities = new ArrayList<>();//所有市级名称
    private List<List<List<String> > > districts = new ArrayList<>();//所有县级名称
    /**
     * index1 to index3 hold the last picker selection so the picker reopens on it. setArea presets
     * them to the Hubei entry.
     */
    private int index1 = 0;//选中的省级索引
    private int index2 = 0;//选中的市级索引
    private int index3 = 0;//选中的县级索引
    /**
     * Code sent as areaCode in the edit request. It starts from the order's area name and is
     * replaced when a district is picked.
     */
    private String areaCode;//行政区划代码

    /**
     * Starts as the order's model id and is replaced by either model selector. Only the edit
     * request sends it.
     */
    private long equipmentModelId;
    private OptionsPickerView edOptions;
    private List<String> modelNames = new ArrayList<>();//所有设备型号的显示名称
    /**
     * Stays -1 until a model is chosen. When set, it indexes both equipmentModels and modelNames.
     */
    private int index_ed = -1;
    /**
     * Same order as modelNames, so a list position maps straight to a model object.
     */
    private List<KY_EquipmentModel> equipmentModels = new ArrayList<>();//索引对应的设备型号

    //服务人员适配器
    private SpinnerAdapter_AreaEnginner adapter;
    /**
     * Index into KY_Comm.areaEngineers, set only by the engineer dialog. sendSH reads it when
     * approving.
     */
    private int engineerIndex = -1;//选中的技师索引

    /**
     * These three flags default to false. Submit validation checks the matching text views
     * instead, because a boolean cannot tell "not chosen" from "no".
     */
    private boolean isApprove;//是否要审核通过--必填
    private boolean isSms;//是否发短信--必填
    private boolean isAccount;//是否要创建新账户--必填

    /**
     * Order matters here: order_web must be loaded before getArea and getAreaEngineer, which both
     * read it. The adapter must exist before a type-5 reply calls notifyDataSetChanged on it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_order_web);
        super.onCreate(savedInstanceState);

        tvTitle = findViewById(R.id.tvtitle);
        imgBack = findViewById(R.id.imgBack);
        progressbar = findViewById(R.id.progressbar);

        tvTitle.setText("网页提交订单审批");
        imgBack.setVisibility(View.VISIBLE);

        view_name = findViewById(R.id.view_name);
        tv_name = findViewById(R.id.tv_name);
        view_mobile = findViewById(R.id.view_mobile);
        tv_mobile = findViewById(R.id.tv_mobile);
        view_area = findViewById(R.id.view_area);
        tv_area = findViewById(R.id.tv_area);
        view_address = findViewById(R.id.view_address);
        tv_address = findViewById(R.id.tv_address);
        view_model = findViewById(R.id.view_model);
        tv_equipmentmodelname = findViewById(R.id.tv_equipmentmodelname);
        tv_tip = findViewById(R.id.tv_tip);
        tv_sharecode = findViewById(R.id.tv_sharecode);
        tv_salesremark = findViewById(R.id.tv_salesremark);
        view_name.setOnClickListener(this);
        view_mobile.setOnClickListener(this);
        view_model.setOnClickListener(this);
        view_area.setOnClickListener(this);
        view_address.setOnClickListener(this);

        view_approve = findViewById(R.id.view_approve);
        view_sms = findViewById(R.id.view_sms);
        view_account = findViewById(R.id.view_account);
        view_remark = findViewById(R.id.view_remark);
        view_engineer = findViewById(R.id.view_engineer);
        tv_approve = findViewById(R.id.tv_approve);
        tv_sms = findViewById(R.id.tv_sms);
        tv_account = findViewById(R.id.tv_account);
        tv_remark = findViewById(R.id.tv_remark);
        tv_engineer = findViewById(R.id.tv_engineer);
        btn_do = findViewById(R.id.btn_do);
        view_approve.setOnClickListener(this);
        view_sms.setOnClickListener(this);
        view_account.setOnClickListener(this);
        view_remark.setOnClickListener(this);
        view_engineer.setOnClickListener(this);
        btn_do.setOnClickListener(this);

        // With no extra, position 0 is used, so the first cached order is shown.
        index = getIntent().getIntExtra("position",0);
        order_web = KY_Comm.orders_web.get(index);
        tv_name.setText(order_web.getName());
        tv_mobile.setText(order_web.getMobile());
        tv_area.setText(order_web.getArea());
        tv_address.setText(order_web.getAddress());
        tv_equipmentmodelname.setText(order_web.getEquipmentModelName());
        equipmentModelId = order_web.getEquipmentModelId();
        // Derives the code from the stored area name, so an order whose area is never changed
        // still sends a code if edited.
        areaCode = KY_Comm.getAreaCode(order_web.getArea());

        tv_sharecode.setText(order_web.getCustomerShareCode());
        tv_salesremark.setText(order_web.getSalesRemark());
        tv_tip.setText(order_web.getTip());

        adapter = new SpinnerAdapter_AreaEnginner(this);

        // Each of the three loaders either finishes at once from cached data or finishes later in
        // doMsg.
        getArea();

        getModel();

        getAreaEngineer();

    }

    /**
     * Three-step fallback: memory cache, then ky_comm.loadAreaDivision from local storage, then a
     * server request answered as message 4. The picker is built here only if data is already
     * available; otherwise doMsg builds it when the reply arrives.
     */
    private void getArea(){
        if(KY_Comm.areas == null){
            ky_comm.loadAreaDivision(this);
        }
        if(KY_Comm.areas == null){
            //获取所有区域
            XwhAPI.get("http://server.example:40000/api/Assist/GetAllAreaDivisions.api",
                    null, ky_handler, 4);
        }
        if(KY_Comm.areas != null){
            setArea();
        }
    }

    /**
     * Flattens the province → city → district nesting of KY_Comm.areas into display strings. Each
     * province and city name is read from the first element of its inner list, so the inner lists
     * must be non-empty. Example: areas[2] = [[A,B],[C]] gives provinces[2] = A's province,
     * cities[2] = [A.city, C.city] and districts[2] = [[A.district, B.district], [C.district]].
     */
    private void setArea(){
        // Clearing first is needed because setArea can run more than once, for example from cache
        // and again after a server reply. Without it the lists would duplicate.
        provinces.clear();
        cities.clear();
        districts.clear();
        for(int i = 0; i < KY_Comm.areas.size(); i++){
            List<List<KY_AreaDivision> > city = KY_Comm.areas.get(i);
            // The Hubei province is the default selection, with its first city and district. If
            // several entries matched, the last would win. If none matches, the indices keep their
            // earlier values.
            if(city.get(0).get(0).getProvince().equals("湖北省")){
                index1 = i;
                index2 = 0;
                index3 = 0;
            }
            provinces.add(city.get(0).get(0).getProvince());
            List<String> citys = new ArrayList<>();
            List<List<String>> county = new ArrayList<>();
            for(List<KY_AreaDivision> area_division : city){
                citys.add(area_division.get(0).getCity());
                List<String> countys = new ArrayList<>();
                for(KY_AreaDivision divisge : area_division){
                    countys.add(divisge.getDistrict());
                }
                county.add(countys);
            }
            cities.add(citys);
            districts.add(county);
        }

        // Recomputed here because the area data needed for the lookup may only now be loaded.
        areaCode = KY_Comm.getAreaCode(order_web.getArea());

        //条件选择器初始化
        pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                index1 = options1;
                index2 = options2;
                index3 = options3;
                // The indices are stored before this guard, so an incomplete selection still
                // changes what the picker reopens on, while areaCode and the shown text stay
                // unchanged.
                if(options1 < 0 || options2 < 0 || options3 < 0){
                    return;
                }
                // The selected district object supplies both the code that is sent and the name
                // that is shown.
                KY_AreaDivision area_division = KY_Comm.areas.get(options1).get(options2).get(options3);
                areaCode = area_division.getCode();
                String tx = area_division.getName();
                tv_area.setText(tx);
            }
        }).setTitleText("区域选择")//标题文字
                .setDividerColor(Color.BLACK)//设置分割线的颜色
                .setTextColorCenter(Color.BLACK)//设置选中项的颜色
                .setContentTextSize(20)
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .isDialog(true)//是否显示为对话框样式
                .build();
        pvOptions.setPicker(provinces, cities, districts);//三级选择器
    }

    /**
     * Same memory, storage, server fallback as getArea. The server reply arrives as message 3.
     */
    private void getModel(){
        if(KY_Comm.equipmentModels == null){
            ky_comm.loadEquipmentModel(this);
        }
        if(KY_Comm.equipmentModels == null){
            //获取所有设备型号
            XwhAPI.get("http://server.example:40000/api/Equipment/EquipmentModel.api",
                    null, ky_handler, 3);
        }
        if(KY_Comm.equipmentModels != null){
            setModel();
        }
    }

    /**
     * Rebuilds the parallel model lists from KY_Comm.equipmentModels. Each label is the factory
     * model and the name on two lines, e.g. "X1" and "Pump" become "X1\nPump".
     */
    private void setModel(){
        equipmentModels.clear();
        modelNames.clear();
        for(KY_EquipmentModel equipment_model : KY_Comm.equipmentModels){
            equipmentModels.add(equipment_model);
            modelNames.add(equipment_model.getFactoryModel() + "\n" + equipment_model.getName());
        }
        //设备型号
        edOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Stores the id for the edit request. The view shows only the factory model, not
                // the two-line label.
                index_ed = options1;
                equipmentModelId = equipmentModels.get(index_ed).getId();
                tv_equipmentmodelname.setText(equipmentModels.get(index_ed).getFactoryModel());
            }
        }).setTitleText("区域选择")//标题文字
                .setDividerColor(Color.BLACK)//设置分割线的颜色
                .setTextColorCenter(Color.BLACK)//设置选中项的颜色
                .setContentTextSize(20)
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .isDialog(true)//是否显示为对话框样式
                .build();
        edOptions.setPicker(modelNames);//一级选择器
    }

    /**
     * Asks for engineers that fit this order. It always sends the order's original share code,
     * area name and model id, not the edited values. The reply arrives as message 5.
     */
    private void getAreaEngineer(){
        HashMap<String,Object> params = new HashMap<>();
        params.put("shareCode", order_web.getCustomerShareCode());
        params.put("areaName",order_web.getArea());
        params.put("equipmentModelId", order_web.getEquipmentModelId());
        XwhAPI.get("http://server.example:40000/api/UserEquipmentOrder/GetAreaEngineer.api",
                params, ky_handler, 5);
    }

    /**
     * Hides the progress bar on every reply. On failure it shows "错误:" plus the server message, if
     * one is present, for 3000 ms and stops, so no step of the submit chain continues.
     */
    @Override
    public void doMsg(Message msg) {
        progressbar.setVisibility(View.INVISIBLE);
        super.doMsg(msg);

        KY_Result ky_result = (KY_Result) msg.obj;
        if(!ky_result.isSuccess()){
            String strError = "错误:\n";
            if(ky_result.getError() != null && !TextUtils.isEmpty(ky_result.getError().getMessage())){
                strError += ky_result.getError().getMessage();
            }
            Snackbar.make(btn_do, strError, Snackbar.LENGTH_LONG)
                    .setDuration(3000).show();
            return;
        }

        // Routes the reply by the request code passed to XwhAPI.get.
        switch (msg.what){
            // The order edit succeeded, so the approval is sent now. This ordering makes the
            // approval follow the corrected order.
            case 1:
                //提交审批
                sendSH();
                break;
            // Shows success, then after 3000 ms returns RESULT_OK to the caller and closes.
            // Posting on btn_do runs the close on the UI thread.
            case 2:
                //提交成功！
                progressbar.setVisibility(View.VISIBLE);
                Snackbar.make(btn_do, "审核成功！", Snackbar.LENGTH_LONG)
                        .setDuration(3000).show();
                btn_do.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setResult(RESULT_OK);
                        finish();
                    }
                }, 3000);
                break;
            // Parses the "result" string into models, saves them locally so later openings skip
            // the request, and then rebuilds the model lists.
            case 3:
                //设备型号
                if(!ky_result.isSuccess()) {
                    return;
                }
                try {
                    JSONObject jsonObject = ky_result.getJsonObject();
                    KY_Comm.equipmentModels = KY_EquipmentModel.parseList(jsonObject.getString("result"));
                    ky_comm.saveEquipmentModel(this);
                    setModel();
                } catch (JSONException e) {
                    // A parse error is only logged, so the earlier model lists stay in place.
                    e.printStackTrace();
                }
                break;
            // Parses and saves the area divisions, then builds the area picker through setArea.
            case 4:
                //获取所有区域
                if(!ky_result.isSuccess()) {
                    return;
                }
                try {
                    JSONObject jsonObject = ky_result.getJsonObject();
                    jsonObject.getString("result");
                    KY_Comm.areaDivisions = KY_AreaDivision.parseList(jsonObject.getString("result"));
                    ky_comm.saveAreaDivision(this);
                    //显示区域
                    setArea();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            // Replaces the shared engineer list and refreshes the adapter, so the engineer dialog
            // shows the new entries.
            case 5:
                //获取区域内工程师
                KY_Result ky_result1 = (KY_Result) msg.obj;
                if(!ky_result1.isSuccess()) {
                    return;
                }
                try {
                    JSONObject jsonObject = ky_result1.getJsonObject();
                    List<KY_AreaEngineer> areaEngineers = KY_AreaEngineer.parseList(jsonObject.getString("result"));
                    KY_Comm.areaEngineers = areaEngineers;
                    adapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    //提交新的审核结果
    private void sendSH(){
        HashMap<String,Object> params = new HashMap<>();
        params.put("id", order_web.getId());
        params.put("approve", isApprove);
        params.put("notice", isSms);
        // The remark is taken from the text view, which setRemark fills.
        params.put("remark",tv_remark.getText().toString());
        if(isApprove){
            params.put("engineerId", KY_Comm.areaEngineers.get(engineerIndex).getId());
            params.put("engineerPrice", KY_Comm.areaEngineers.get(engineerIndex).getPrice());
        } else {
            params.put("engineerId", 0);
            params.put("engineerPrice", 0);
        }
        params.put("createCustomerAccount", isAccount);
        XwhAPI.get("http://server.example:40000/api/UserEquipmentOrder/ApproveUnapprovedInstall.api",
                params, ky_handler, 2);
    }

    /**
     * Dispatches by comparing the clicked view with the stored fields. Each view matches at most
     * one branch.
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
        if(view == view_name){
            setName();
        }
        if(view == view_mobile){
            setMobile();
        }
        if(view == view_address){
            setAddress();
        }
        if(view == view_area){
            // While areas are still missing, a tap retries loading instead of opening the picker.
            // The picker opens on a later tap once data exists.
            if(KY_Comm.areas == null){
                getArea();
            } else {
                // Reopens the picker on the previous or default selection.
                pvOptions.setSelectOptions(index1,index2,index3);
                pvOptions.show();
            }
        }
        if(view == view_model){
            if(KY_Comm.equipmentModels == null){
                getModel();
            } else {
                // Model choice uses a plain list dialog over modelNames. Position i maps to
                // equipmentModels[i].
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("选择设备型号");
                //    设置一个下拉的列表选择项
                builder.setItems(modelNames.toArray(new String[modelNames.size()]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        index_ed = i;
                        equipmentModelId = equipmentModels.get(index_ed).getId();
                        tv_equipmentmodelname.setText(equipmentModels.get(index_ed).getFactoryModel());
                    }
                });
                // This button only dismisses and leaves the current model as it is.
                builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
                builder.create().show();
            }
        }
        if(view == view_approve){
            selectApprove();
        }
        if(view == view_sms){
            selectSms();
        }
        if(view == view_account){
            selectAccount();
        }
        if(view == view_remark){
            setRemark();
        }
        if(view == view_engineer){
            selectEngger();
        }
        // Submit: clears earlier errors, marks each empty required field, and sets check when
        // anything is missing.
        if(view == btn_do){
            tv_name.setError(null);
            tv_mobile.setError(null);
            tv_area.setError(null);
            tv_address.setError(null);
            tv_equipmentmodelname.setError(null);
            tv_approve.setError(null);
            tv_sms.setError(null);
            tv_account.setError(null);
            tv_remark.setError(null);
            tv_engineer.setError(null);
            boolean check = false;
            View focusView = null;
            if (TextUtils.isEmpty(tv_name.getText().toString())) {
                tv_name.setError("必填");
                focusView = tv_name;
                check = true;
            }
            // Collects whether the displayed name, mobile, area, address or model text differs
            // from the stored order. Example: changing only the mobile sets isSubmit, so the edit
            // request is sent before approval.
            boolean isSubmit = false;//判断订单信息是否有改变，来确定是否要重新提交

            isSubmit |= (!order_web.getName().equals(tv_name.getText().toString()));
            if (TextUtils.isEmpty(tv_mobile.getText().toString())) {
                tv_mobile.setError("必填");
                if(focusView != null){
                    focusView = tv_mobile;
                }
                check = true;
            }
            isSubmit |= (!order_web.getMobile().equals(tv_mobile.getText().toString()));
            if (TextUtils.isEmpty(tv_area.getText().toString())) {
                tv_area.setError("必选");
                check = true;
            }
            isSubmit |= (!order_web.getArea().equals(tv_area.getText().toString()));
            if (TextUtils.isEmpty(tv_address.getText().toString())) {
                tv_address.setError("必填");
                if(focusView != null){
                    focusView = tv_address;
                }
                check = true;
            }
            isSubmit |= (!order_web.getAddress().equals(tv_address.getText().toString()));
            if (TextUtils.isEmpty(tv_equipmentmodelname.getText().toString())) {
                tv_equipmentmodelname.setError("必选");
                check = true;
            }
            isSubmit |= (!order_web.getEquipmentModelName().equals(tv_equipmentmodelname.getText().toString()));
            // Approval, SMS, account, remark and engineer are required whatever the approval
            // choice. This also guarantees engineerIndex was set before sendSH uses it.
            if (TextUtils.isEmpty(tv_approve.getText().toString())) {
                tv_approve.setError("必选");
                check = true;
            }
            if (TextUtils.isEmpty(tv_sms.getText().toString())) {
                tv_sms.setError("必选");
                check = true;
            }
            if (TextUtils.isEmpty(tv_account.getText().toString())) {
                tv_account.setError("必选");
                check = true;
            }
            if (TextUtils.isEmpty(tv_remark.getText().toString())) {
                tv_remark.setError("必选");
                check = true;
            }
            if (TextUtils.isEmpty(tv_engineer.getText().toString())) {
                tv_engineer.setError("必选");
                check = true;
            }
            // If validation fails, nothing is sent. Focus moves to a marked field only when
            // focusView was set.
            if (check) {
                if(focusView != null){
                    focusView.requestFocus();
                }
            } else {
                // The progress bar stays visible until doMsg hides it on the next reply.
                progressbar.setVisibility(View.VISIBLE);
                if(isSubmit){
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("id", order_web.getId());
                    params.put("name", tv_name.getText().toString());
                    params.put("mobile", tv_mobile.getText().toString());
                    // Sends the stored code, not the area text, so the area must have been
                    // resolved through the picker or the initial lookup.
                    params.put("areaCode", areaCode);
                    params.put("address", tv_address.getText().toString());
                    params.put("equipmentModelId", equipmentModelId);
                    XwhAPI.get("http://server.example:40000/api/UserEquipmentOrder/EditUnapprovedInstall.api",
                            params, ky_handler, 1);
                } else {
                    sendSH();
                }
            }
        }
    }
    //审批结果
    private void selectApprove(){
        // Nothing is preselected (-1). Index 0 "通过" sets isApprove true, and cancelling keeps the
        // previous choice.
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle("选择审批意见");
        final String[] items = {"通过","不通过"};
        alertDialog.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                tv_approve.setText(items[which]);
                isApprove = which == 0;
                dialog.dismiss();
            }
        });
        alertDialog.setNegativeButton("取消",null);
        alertDialog.create().show();
    }

    //是否发送短信通知
    private void selectSms(){
        // Index 0 "发送" sets isSms, which sendSH sends as "notice".
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle("审批不通过时是否发送短信通知");
        final String[] items = {"发送","不发送"};
        alertDialog.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                tv_sms.setText(items[which]);
                isSms = which == 0;
                dialog.dismiss();
            }
        });
        alertDialog.setNegativeButton("取消",null);
        alertDialog.create().show();
    }

    //是否要创建一个新的账号
    private void selectAccount(){
        // Index 0 "新建账号" sets isAccount, which sendSH sends as "createCustomerAccount".
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle("选择如何处理当前用户账号");
        final String[] items = {"新建账号","使用原有账号"};
        alertDialog.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                tv_account.setText(items[which]);
                isAccount = which == 0;
                dialog.dismiss();
            }
        });
        alertDialog.setNegativeButton("取消",null);
        alertDialog.create().show();
    }

    //选择服务的技师
    private void selectEngger(){
        // Lists engineers through the shared adapter. The tapped position is used directly as the
        // index into KY_Comm.areaEngineers, so the adapter must list them in the same order.
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle("选择服务的技师");
        alertDialog.setAdapter(adapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Shows only the surname, but keeps the index so sendSH can read the id and price.
                tv_engineer.setText(KY_Comm.areaEngineers.get(which).getSurname());
                engineerIndex = which;
                dialog.dismiss();
            }
        });
        alertDialog.setNegativeButton("取消",null);
        alertDialog.create().show();
    }

    //输入备注信息
    private void setRemark(){
        // The input starts empty. Confirming empty input clears tv_remark, which then fails submit
        // validation.
        final EditText ed = new EditText(this);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("输入备注信息");
        builder.setView(ed);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                tv_remark.setText(ed.getText().toString());
            }
        });
        builder.setNegativeButton("取消",null);
        builder.create().show();
    }

    //输入联系人姓名
    private void setName(){
        // The input is not prefilled with the current name. Confirming replaces it completely, and
        // an empty entry makes validation fail.
        final EditText ed = new EditText(this);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("输入联系人姓名");
        builder.setView(ed);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                tv_name.setText(ed.getText().toString());
            }
        });
        builder.setNegativeButton("取消",null);
        builder.create().show();
    }

    //输入联系人手机号码
    private void setMobile(){
        // The text is copied without any format check. Validation only rejects an empty mobile.
        final EditText ed = new EditText(this);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("输入联系人电话");
        builder.setView(ed);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                tv_mobile.setText(ed.getText().toString());
            }
        });
        builder.setNegativeButton("取消",null);
        builder.create().show();
    }

    //输入安装地址
    private void setAddress(){
        // Confirming replaces the address. Any difference from the stored address sets isSubmit on
        // submit.
        final EditText ed = new EditText(this);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("输入安装地点详细地址");
        builder.setView(ed);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                tv_address.setText(ed.getText().toString());
            }
        });
        builder.setNegativeButton("取消",null);
        builder.create().show();
    }
}
