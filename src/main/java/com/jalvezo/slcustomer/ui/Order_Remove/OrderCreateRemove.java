/*
 * Lets the user file a request to remove a machine by entering contact, mobile, machine, area and
 * address. At start it takes the equipment list and the area tree from the KY_Comm cache, from
 * storage through ky_comm, or from the server (messages 1 and 2), and builds a one-level equipment
 * picker and a three-level province/city/district picker. Picker choices fill both the shown text
 * and the ids and codes sent later, while text dialogs fill the other fields. OK checks all five
 * fields, then sends them as one JSON string to the CreateRemove API as message 3, and success
 * returns RESULT_OK and closes. Message 10 re-enables the button, posted 10 seconds after a failed
 * check or after any other message.
 */
package com.jalvezo.slcustomer.ui.Order_Remove;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.OptionsPickerView;
import com.jalvezo.slcustomer.KY_Comm;
import com.jalvezo.slcustomer.R;
import com.jalvezo.slcustomer.XwhAPI;
import com.jalvezo.slcustomer.bean.KY_Activity;
import com.jalvezo.slcustomer.bean.KY_AreaDivision;
import com.jalvezo.slcustomer.bean.KY_Equipment;
import com.jalvezo.slcustomer.bean.KY_Result;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderCreateRemove extends KY_Activity {
    private Button btnOK;
    private TextView tvTitle;
    private ProgressBar progressbar;
    private ImageView imgBack,imgConfig;

    private View view_contact,view_mobile,view_machinename,view_areaname,view_address;
    private TextView tv_contact,tv_mobile,tv_machinename,tv_areaname,tv_address;
    private KY_AreaDivision area1,area2;
    /**
     * Code and name of the district chosen in the area picker; sent as is, since the shown text
     * alone does not carry the code.
     */
    private String areacode;
    private String areaname;
    /**
     * Machine fields filled from the equipment picker choice and sent with the request.
     */
    private String machineid;
    private String machinename;
    private String machineserialnumber;
    private String machinemodelid;
    OptionsPickerView pvOptions1;
    OptionsPickerView edOptions;
    /**
     * Province, city and district indexes of the area picker; setArea presets them to the first
     * province named "湖北省" so the picker opens there.
     */
    int index1 = 0;
    int index2 = 0;
    int index3 = 0;

    /**
     * Index of the chosen equipment; -1 until the user picks one.
     */
    int index_ed = -1;

    /**
     * Name lists built in the same order as KY_Comm.areas, so a picker index maps directly to the
     * same element in the area tree.
     */
    private List<String> provinceNames = new ArrayList<>();
    private List<List<String>> cityNames = new ArrayList<>();
    private List<List<List<String>>> districtNames = new ArrayList<>();
    private List<String> equipmentNames = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_order_createremove);
        super.onCreate(savedInstanceState);
        initView();
    }
    private void initView(){
        imgBack = (ImageView) findViewById(R.id.imgBack);
        imgConfig = (ImageView) findViewById(R.id.imgConfig);
        tvTitle = (TextView)findViewById(R.id.tvtitle);
        progressbar = (ProgressBar) findViewById(R.id.progressbar);
        view_contact = findViewById(R.id.view_contact);
        view_mobile = findViewById(R.id.view_mobile);
        view_machinename = findViewById(R.id.view_machinename);
        view_areaname = findViewById(R.id.view_areaname);
        view_address = findViewById(R.id.view_address);
        tv_contact = (TextView)findViewById(R.id.tv_contact);
        tv_mobile = (TextView)findViewById(R.id.tv_mobile);
        tv_machinename = (TextView)findViewById(R.id.tv_machinename);
        tv_areaname = (TextView)findViewById(R.id.tv_areaname);
        tv_address = (TextView)findViewById(R.id.tv_address);
        btnOK = (Button)findViewById(R.id.btnOK);
        btnOK.setOnClickListener(this);
        view_contact.setOnClickListener(this);
        view_mobile.setOnClickListener(this);
        view_machinename.setOnClickListener(this);
        view_areaname.setOnClickListener(this);
        view_address.setOnClickListener(this);

        tvTitle.setText("拆机申请");
        imgBack.setVisibility(View.VISIBLE);
        getArea();
        getEquipment();
    }
    private void getEquipment() {
        // Tries stored data first; only if the cache is still empty is the server asked, and the
        // reply arrives in doMsg as message 1.
        if(KY_Comm.equipments == null){
            ky_comm.loadEquipment(this);
        }
        if(KY_Comm.equipments == null){
            HashMap<String, Object> map = null;
            XwhAPI.get("http://server.example:40000/api/Equipment/Equipment.api",map,ky_handler,1);
        }else {
            setEquipment();
        }

    }
    private void setEquipment(){
        // Each entry shows the model name over the device name; the list keeps KY_Comm.equipments
        // order so the picker index selects the same equipment.
        for (KY_Equipment e : KY_Comm.equipments){
            equipmentNames.add(e.getEquipmentModelName()+"\n"+e.getName());
        }
        edOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 indexes KY_Comm.equipments directly, e.g. picking the third row reads
                // equipments.get(2) for model id, id, name and serial number.
                index_ed = options1;
                machinemodelid=String.valueOf(KY_Comm.equipments.get(index_ed).getEquipmentModelId());
                machineid = String.valueOf(KY_Comm.equipments.get(index_ed).getId());
                machinename = KY_Comm.equipments.get(index_ed).getName();
                machineserialnumber = KY_Comm.equipments.get(index_ed).getFactorySerialNumber();
                tv_machinename.setText(KY_Comm.equipments.get(index_ed).getName());
            }
        })
                .setTitleText("选择设备")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .setOutSideCancelable(false)
                .isDialog(true)
                .build();
        // With no equipment the picker is built but given no data.
        if(equipmentNames.size()>0){
            edOptions.setPicker(equipmentNames);
        }
    }
    private void getArea(){
        if(KY_Comm.areas == null){
            ky_comm.loadAreaDivision(this);
        }
        // Same cache, storage, then server order as getEquipment, with the reply coming as message
        // 2; the separate null check lets setArea run right away when storage filled the cache.
        if(KY_Comm.areas == null){
            HashMap<String, Object> map = null;
            XwhAPI.get("http://server.example:40000/api/Assist/GetAllAreaDivisions.api",map,ky_handler,2);
        }
        if(KY_Comm.areas != null){
            setArea();
        }

    }
    private void setArea(){
        // KY_Comm.areas holds provinces, each a list of cities, each a list of districts; province
        // and city names come from the first district of each list, so none of these lists may be
        // empty.
        for (int i = 0; i < KY_Comm.areas.size(); i++) {//添加省份
            List<List<KY_AreaDivision>> cits = KY_Comm.areas.get(i);
            if(cits.get(0).get(0).getProvince().equals("湖北省")){
                index1 = i;
                index2 = 0;
                index3 = 0;
            }
            provinceNames.add(cits.get(0).get(0).getProvince());

            List<String> cityName = new ArrayList<>();//该省的城市列表（第二级）
            List<List<String>> disAll = new ArrayList<>();//该省的所有地区列表（第三级）

            for (List<KY_AreaDivision> dis : cits) {//添加城市
                cityName.add(dis.get(0).getCity());

                List<String> disName = new ArrayList<>();//该城市的所有地区列表
                for (KY_AreaDivision dis1 : dis) {//添加地区
                    disName.add(dis1.getDistrict());
                }
                disAll.add(disName);
            }

            cityNames.add(cityName);
            districtNames.add(disAll);
        }
        //条件选择器
        pvOptions1 = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                index1 = options1;
                index2 = options2;
                index3 = options3;
                // A negative index from the picker keeps the previous area and its text.
                if(options1<0 || options2<0 || options3<0){
                }else {
                    // The chosen district is read from KY_Comm.areas with the same three indexes
                    // as the name lists, e.g. options 3, 1, 4 read areas.get(3).get(1).get(4).
                    area1 = KY_Comm.areas.get(options1).get(options2).get(options3);
                    areacode = area1.getCode();
                    areaname = area1.getName();
                    String tx = area1.getName();
                    tv_areaname.setText(tx);
                }
            }
        })
                .setTitleText("原区域选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .setOutSideCancelable(false)
                .isDialog(true)
                .build();
        //三级联动效果
        pvOptions1.setPicker(provinceNames, cityNames, districtNames);
    }

    @Override
    public void doMsg(Message msg) {
        super.doMsg(msg);
        // Every response other than 10 schedules a 10 second delayed message 10, so the OK button
        // comes back 10 seconds after each server reply.
        if(msg.what != 10){
            ky_handler.sendEmptyMessageDelayed(10,10000);
        }
        progressbar.setVisibility(View.INVISIBLE);
        KY_Result result = (KY_Result) msg.obj;
        switch (msg.what){
            case 1:
                if(result.isSuccess()) {
                    try {
                        JSONObject jsonObject = result.getJsonObject();
                        // The parsed list replaces the cache, is persisted, and the picker is
                        // built; on a JSON error edOptions stays null, so tapping the machine row
                        // does nothing.
                        KY_Comm.equipments = KY_Equipment.parseList(jsonObject.getString("result"));
                        ky_comm.saveEquipmentModel(this);
                        setEquipment();

                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(this, "数据加载失败", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case 2:
                if(result.isSuccess()) {
                    try {
                        String result1 = result.getJsonObject().getString("result");
                        // The parsed list is stored in KY_Comm.areaDivisions and persisted, then
                        // setArea builds the picker.
                        KY_Comm.areaDivisions =KY_AreaDivision.parseList(result.getJsonObject().getString("result"));
                        ky_comm.saveAreaDivision(this);
                        setArea();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(this, "数据加载失败", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case 3:
                if(result.isSuccess()) {
                    // Only success closes the screen with RESULT_OK; a failure leaves the form as
                    // it is until message 10 re-enables the button.
                    setResult(Activity.RESULT_OK);
                    finish();
                }
                break;
            case 10:
                btnOK.setEnabled(true);
                btnOK.setText("申请拆机");
                break;
        }
    }
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if(v == view_contact){
            // Each dialog opens empty and writes the entered value into its TextView, which is
            // what the OK check later reads.
            KY_Comm.showInput(this, "输入联系人姓名", "", new KY_Comm.xInput() {
                @Override
                public void action(String value) {
                    tv_contact.setText(value);
                }
            });
        }
        if(v == view_mobile){
            KY_Comm.showInput(this, "输入联系电话", "", new KY_Comm.xInput() {
                @Override
                public void action(String value) {
                    tv_mobile.setText(value);
                }
            });
        }
        if(v == view_address){
            KY_Comm.showInput(this, "输入拆机详细地址", "", new KY_Comm.xInput() {
                @Override
                public void action(String value) {
                    tv_address.setText(value);
                }
            });
        }
        if(v == view_machinename && edOptions != null){
            // Reopens at the last choice; before any choice index_ed is -1.
            edOptions.setSelectOptions(index_ed);
            edOptions.show();
        }
        if(v == view_areaname && pvOptions1 != null){
            pvOptions1.setSelectOptions(index1,index2,index3);
            pvOptions1.show();
        }
        if(v == btnOK){
            // The button is disabled and shows "..." at once, so repeated taps cannot send a
            // second request.
            btnOK.setText("...");
            btnOK.setEnabled(false);
            boolean ret = false;
            // All five fields are checked without stopping early, so every empty one gets its own
            // "必填" error.
            if(TextUtils.isEmpty(tv_contact.getText().toString())){
                tv_contact.setError("必填");
                ret = true;
            }
            if(TextUtils.isEmpty(tv_mobile.getText().toString())){
                tv_mobile.setError("必填");
                ret = true;
            }
            if(TextUtils.isEmpty(tv_machinename.getText().toString())){
                tv_machinename.setError("必填");
                ret = true;
            }
            if(TextUtils.isEmpty(tv_areaname.getText().toString())){
                tv_areaname.setError("必填");
                ret = true;
            }
            if(TextUtils.isEmpty(tv_address.getText().toString())){
                tv_address.setError("必填");
                ret = true;
            }
            if(ret){
                // After a failed check the button stays disabled, showing "...", until the delayed
                // message 10 restores it.
                ky_handler.sendEmptyMessageDelayed(10,10000);
                return;
            }
            try {
                progressbar.setVisibility(View.VISIBLE);
                JSONObject args = new JSONObject();
                args.put("contact",tv_contact.getText().toString());
                args.put("mobile",tv_mobile.getText().toString());
                // Area and machine values come from the picker callbacks, not from the shown text.
                args.put("areacode",areacode);
                args.put("areaname",areaname);
                args.put("address",tv_address.getText().toString());
                args.put("machineid",machineid);
                args.put("machinename",machinename);
                args.put("machineserialnumber",machineserialnumber);
                args.put("machinemodelid",machinemodelid);
                HashMap<String, Object> map = new HashMap<>();
                // The whole field set travels as one string parameter named "args"; the reply
                // arrives as message 3.
                map.put("args", args.toString());
                XwhAPI.get("http://server.example:40000/api/UserEquipmentOrder/CreateRemove.api",map,ky_handler,3);
            } catch (JSONException e) {
                // A JSON error is only printed, and the progress bar stays visible.
                e.printStackTrace();
            }
        }
    }
}
