/*
 * Collects an installation request from the user and sends it to the server. Contact, phone,
 * address and share code are typed into input dialogs. The region comes from a three-level picker
 * built from the area tree, and the machine comes from the models that are for sale. Both lists
 * come from memory or local storage, or failing that from the network. Every network reply arrives
 * in doMsg keyed by request code (1 models, 2 areas, 3 submit), while code 10 is a delayed message
 * that re-enables the submit button. A successful submit closes the screen with RESULT_OK.
 */
package com.jalvezo.slcustomer.ui.Order_Install;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bigkoo.pickerview.OptionsPickerView;
import com.jalvezo.slcustomer.KY_Comm;
import com.jalvezo.slcustomer.R;
import com.jalvezo.slcustomer.XwhAPI;
import com.jalvezo.slcustomer.bean.KY_Activity;
import com.jalvezo.slcustomer.bean.KY_AreaDivision;
import com.jalvezo.slcustomer.bean.KY_EquipmentModel;
import com.jalvezo.slcustomer.bean.KY_Result;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderCreateInstall extends KY_Activity {
    private ImageView imgBack;
    private ImageView imgConfig;
    private TextView tvTitle;
    private ProgressBar progressbar;
    private View view_contact;
    private TextView tv_contact;
    private String contact;
    private View view_mobile;
    private TextView tv_mobile;
    private String mobile;
    private View view_areaname;
    private TextView tv_areaname;
    private View view_address;
    private TextView tv_address;
    private View view_machinename;
    private TextView tv_machinename;
    private String machinename;
    private String areacode;
    private String areaname;
    private String address;
    private String share;
    private View view_sharecode;
    private TextView tv_sharecode;
    private Button btn_OK;
    /**
     * Last chosen province, city and district positions in the region picker, reused to preselect
     * the picker when it is reopened.
     */
    int index1 = 0;
    int index2 = 0;
    int index3 = 0;
    /**
     * Position in models of the chosen machine, -1 until one is picked.
     */
    int index_ed = -1;
    /**
     * Server id of the chosen machine; -1 means none is chosen, which the submit check rejects.
     */
    private int machineid=-1;

    OptionsPickerView pvOptions, edOptions;
    /**
     * Parallel name lists that feed pvOptions: districts.get(p).get(c) holds the district names of
     * city c in province p, matching KY_Comm.areas index for index.
     */
    private List<String> provinces = new ArrayList<>();
    private List<List<String>> cities = new ArrayList<>();
    private List<List<List<String>>> districts = new ArrayList<>();
    /**
     * modelNames and models are filled together, so row i in either chooser is models.get(i).
     */
    private List<String> modelNames=new ArrayList<>();
    private List<KY_EquipmentModel> models= new ArrayList<>();

    private KY_AreaDivision area;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_order_createinstall);
        super.onCreate(savedInstanceState);
        initView();
        getArea();
        getModel();
    }

    private void initView(){
        imgBack=findViewById(R.id.imgBack);
        imgConfig=findViewById(R.id.imgConfig);
        tvTitle=findViewById(R.id.tvtitle);
        progressbar=findViewById(R.id.progressbar);

        view_contact=findViewById(R.id.view_contact);
        view_mobile=findViewById(R.id.view_mobile);
        view_areaname=findViewById(R.id.view_areaname);
        view_address=findViewById(R.id.view_address);
        view_machinename=findViewById(R.id.view_machinename);
        view_sharecode=findViewById(R.id.view_sharecode);

        tv_contact=findViewById(R.id.tv_contact);
        tv_mobile=findViewById(R.id.tv_mobile);
        tv_areaname=findViewById(R.id.tv_areaname);
        tv_address=findViewById(R.id.tv_address);
        tv_machinename=findViewById(R.id.tv_machinename);
        tv_sharecode=findViewById(R.id.tv_sharecode);

        btn_OK=findViewById(R.id.btnOK);

        tvTitle.setText("装机申请");
        imgBack.setVisibility(View.VISIBLE);
        view_contact.setOnClickListener(this);
        view_mobile.setOnClickListener(this);
        view_areaname.setOnClickListener(this);
        view_address.setOnClickListener(this);
        view_machinename.setOnClickListener(this);
        view_sharecode.setOnClickListener(this);
        btn_OK.setOnClickListener(this);
    }


    /**
     * Looks for models in memory, then in local storage, then asks the server with request code 1;
     * only the first two paths build the chooser at once, while the network path builds it later
     * in doMsg.
     */
    private void getModel(){
        if(KY_Comm.equipmentModels==null)
            ky_comm.loadEquipmentModel(this);
        if(KY_Comm.equipmentModels==null){
            XwhAPI.get("http://www.server.example:40000/api/Equipment/EquipmentModel.api", null, ky_handler,1);
        }
        if(KY_Comm.equipmentModels!=null)
            setModel();
    }
    /**
     * Keeps only models for sale, so positions differ from KY_Comm.equipmentModels: if the second
     * of three models is not for sale, row 1 is the third model.
     */
    private void setModel(){
        models.clear();
        modelNames.clear();
        for (KY_EquipmentModel em:KY_Comm.equipmentModels) {
            if(em.isSales()) {
                models.add(em);
                // Each row shows the factory model on one line and the name below it.
                modelNames.add(em.getFactoryModel()+"\n"+em.getName());
            }
        }
        edOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Maps the picked row back to models to record id and name, while the label shows
                // the factory model.
                index_ed=options1;
                machineid= models.get(index_ed).getId();
                machinename= models.get(index_ed).getName();
                tv_machinename.setText(models.get(index_ed).getFactoryModel());
                tv_machinename.setError(null);
            }
        })
                .setTitleText("区域选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .setOutSideCancelable(false)
                .isDialog(true)
                .build();
        edOptions.setPicker(modelNames);
    }

    /**
     * Same load order as getModel, using request code 2 for the network fetch.
     */
    private void getArea(){
        if(KY_Comm.areas==null){
            ky_comm.loadAreaDivision(this);
        }
        if(KY_Comm.areas==null){
            XwhAPI.get("http://www.server.example:40000/api/Assist/GetAllAreaDivisions.api", null, ky_handler,2);
        }
        if(KY_Comm.areas!=null){
            setArea();
        }
    }

    /**
     * Flattens KY_Comm.areas, a list of provinces each holding cities each holding district
     * entries, into name lists for the picker. Province and city names are read from the first
     * entry of each group, so every province needs at least one city and every city at least one
     * entry.
     */
    private void setArea(){
        provinces.clear();
        cities.clear();
        districts.clear();
        for (int i = 0; i < KY_Comm.areas.size(); i++) {//遍历省份
            List<List<KY_AreaDivision>> cityList = KY_Comm.areas.get(i);//该省的城市列表
            // The province matching this name becomes the default selection at its first city and
            // district; if none matches, the picker starts at 0,0,0.
            if (cityList.get(0).get(0).getProvince().equals("湖北省")) {
                index1 = i;
                index2 = 0;
                index3 = 0;
            }
            provinces.add(cityList.get(0).get(0).getProvince());

            List<String> city_AreaList = new ArrayList<>();//该省的城市列表（第二级）
            List<List<String>> province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）

            for (int c = 0; c < cityList.size(); c++) {//遍历该省份的所有城市
                List<KY_AreaDivision> cArea = cityList.get(c);//该市的所有地区
                String city = cArea.get(0).getCity();
                city_AreaList.add(city);

                List<String> city_areas=new ArrayList<>();
                for (KY_AreaDivision a:cArea){
                    city_areas.add(a.getDistrict());
                }

                province_AreaList.add(city_areas);
            }

            cities.add(city_AreaList);
            districts.add(province_AreaList);
        }
        pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                index1=options1;
                index2=option2;
                index3=options3;
                // The three positions index straight back into KY_Comm.areas to get the full
                // entry, whose code and name are sent with the order.
                if(options1>=0&&option2>=0&&options3>=0){
                    area=KY_Comm.areas.get(options1).get(option2).get(options3);
                    areacode= area.getCode();
                    areaname=area.getName();

                    String tx = area.getName();
                    tv_areaname.setText(tx);
                    tv_areaname.setError(null);
                }
            }
        })
                .setTitleText("区域选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .setOutSideCancelable(false)
                .isDialog(true)
                .build();
        pvOptions.setPicker(provinces,cities,districts);
    }

    @Override
    public void doMsg(Message msg) {
        super.doMsg(msg);
        // Any message other than the reset queues a reset ten seconds later, so the submit button
        // comes back even after a failed or unanswered submit.
        if(msg.what!=10)
            ky_handler.sendEmptyMessageDelayed(10,10000);
        progressbar.setVisibility(View.INVISIBLE);

        KY_Result r= (KY_Result) msg.obj;
        // A reply that reports failure shows the server's message and details; a null result skips
        // this and all success branches below.
        if(r!=null&&!r.isSuccess()){
            String s="错误！\n";
            if(r.getError()!=null){
                s=s + r.getError().getMessage() + "\n" + r.getError().getDetails();
            }
            KY_Comm.xwhMsg(3,tvTitle,s);
        }
        switch (msg.what){
            case 1:
                if (r != null && r.isSuccess()) {
                    try {
                        // Parses the "result" array, stores it for later launches, then builds the
                        // model chooser that getModel could not build.
                        KY_Comm.equipmentModels=KY_EquipmentModel.parseList(r.getJsonObject().getString("result"));
                        ky_comm.saveEquipmentModel(this);
                        setModel();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 2:
                if (r != null && r.isSuccess()) {
                    try {
                        r.getJsonObject().getString("result");
                        // Parses and stores the area list, then rebuilds the picker name lists.
                        KY_Comm.areaDivisions = KY_AreaDivision.parseList(r.getJsonObject().getString("result"));
                        ky_comm.saveAreaDivision(this);
                        setArea();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 3:
                // Order created: report success to the caller and close.
                if (r != null && r.isSuccess()) {
                    setResult(RESULT_OK);
                    finish();
                }
                break;
            case 10:
                // Restores the submit button that the OK handler disabled.
                btn_OK.setEnabled(true);
                btn_OK.setText("申请安装");
                break;
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        // The free-text fields accept whatever the input dialog returns; emptiness is only checked
        // at submit.
        if (v == view_contact) {
            KY_Comm.showInput(this, "输入联系人姓名", "", new KY_Comm.xInput() {
                @Override
                public void action(String value) {
                    tv_contact.setText(value);
                }
            });
        }
        if (v == view_mobile) {
            KY_Comm.showInput(this, "输入联系电话", "", new KY_Comm.xInput() {
                @Override
                public void action(String value) {
                    tv_mobile.setText(value);
                }
            });
        }
        if (v == view_address) {
            KY_Comm.showInput(this, "输入安装详细地址", "", new KY_Comm.xInput() {
                @Override
                public void action(String value) {
                    tv_address.setText(value);
                }
            });
        }

        // Without loaded areas the tap starts loading instead of opening the picker, so the user
        // taps again once the data has arrived.
        if(v==view_areaname){
            if(KY_Comm.areas==null)
                getArea();
            else {
                pvOptions.setSelectOptions(index1,index2,index3);
                pvOptions.show();
            }
        }

        // Works like the area case, but the choice is made in a plain list dialog whose rows are
        // modelNames, and the label then shows the model name.
        if(v==view_machinename){
            if(KY_Comm.equipmentModels==null)
                getModel();
            else{
                AlertDialog.Builder builder=new AlertDialog.Builder(this);
                builder.setTitle("选择设备型号");
                builder.setItems(modelNames.toArray(new String[modelNames.size()]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        index_ed=which;
                        machineid= models.get(index_ed).getId();
                        machinename= models.get(index_ed).getName();
                        tv_machinename.setText(machinename);
                        tv_machinename.setError(null);
                    }
                });
                builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
            }
        }

        // The share code is optional: it is sent as typed, possibly empty, and can also be filled
        // from a scan in onActivityResult.
        if(v==view_sharecode){
            KY_Comm.showSn(this, "输入分享码", "", new KY_Comm.xInput() {
                @Override
                public void action(String value) {
                    tv_sharecode.setText(value);
                }
            });
        }

        if(v==btn_OK){
            // Disabling the button first stops a second tap from sending a duplicate request while
            // this one is pending.
            btn_OK.setText("...");
            btn_OK.setEnabled(false);

            boolean waitfor=false;

            tv_contact.setError(null);
            tv_mobile.setError(null);
            tv_areaname.setError(null);
            tv_address.setError(null);
            tv_machinename.setError(null);

            // Region and machine are already held in fields set by the pickers, so only typed
            // fields are read back from the labels here.
            contact=tv_contact.getText().toString();
            mobile=tv_mobile.getText().toString();
            address=tv_address.getText().toString();
            share=tv_sharecode.getText().toString();

            if(TextUtils.isEmpty(contact)){
                waitfor=true;
                tv_contact.setError("必填字段");
            }
            if (TextUtils.isEmpty(mobile)){
                waitfor=true;
                tv_mobile.setError("必填字段");
            }

            if(TextUtils.isEmpty(areacode)||TextUtils.isEmpty(areaname)){
                waitfor=true;
                tv_areaname.setError("必填字段");
            }

            if (TextUtils.isEmpty(address)){
                waitfor=true;
                tv_address.setError("必填字段");
            }

            // machineid stays -1 until a model is picked, which this check catches.
            if (machineid < 0 || TextUtils.isEmpty(machinename)) {
                waitfor=true;
                tv_machinename.setError("必填字段");
            }

            // With any field missing, the button comes back after five seconds through message 10;
            // otherwise the fields are packed into one JSON string under the "args" parameter and
            // sent with request code 3.
            if(waitfor){
                ky_handler.sendEmptyMessageDelayed(10,5000);
            }else{
                progressbar.setVisibility(View.VISIBLE);
                HashMap<String, Object> params = new HashMap<>();

                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("contact", contact);
                    jsonObject.put("mobile", mobile);
                    jsonObject.put("areacode", areacode);
                    jsonObject.put("areaname", areaname);
                    jsonObject.put("address", address);
                    jsonObject.put("machineid", machineid);
                    jsonObject.put("machinename", machinename);
                    jsonObject.put("share", share);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                params.put("args", jsonObject.toString());
                XwhAPI.get("http://www.server.example:40000/api/UserEquipmentOrder/CreateInstall.api", params, ky_handler, 3);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 101 returns a scanned value in the "result" extra, which becomes the share code.
        if (requestCode == 101) {
            if (resultCode == RESULT_OK) {
                Bundle bundle = data.getExtras();
                String scanResult = bundle.getString("result");
                tv_sharecode.setText(scanResult);
            }
        }
    }
}
