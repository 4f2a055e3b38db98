/*
 * Adds a device without Esptouch, in the mode given by the "Mode" extra. Mode 0 takes a MAC-like
 * value, mode 1 lets the user type or pick one, and mode 2 takes an NB-IoT serial or IMEI. Modes 0
 * and 1 send the create request through XwhAPI.get with ky_handler, and the reply comes back to
 * doMsg as what 1. Mode 2 runs AddN on a background thread. AddN looks up the device's heartbeat
 * record and registers the device only if its last heartbeat is under 30 minutes old, then reports
 * through onPostExecute. In both paths the inputs stay disabled until a result arrives.
 */
package com.jalvezo.slcustomer;

import android.content.Intent;
import android.net.wifi.ScanResult;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jalvezo.slcustomer.bean.KY_Activity;
import com.jalvezo.slcustomer.bean.KY_Result;
import com.jalvezo.slcustomer.bean.NBIOY_HB;
import com.jalvezo.slcustomer.databinding.AAddOfflineBinding;
import com.jalvezo.slcustomer.databinding.DListSelectBinding;
import com.jalvezo.slcustomer.ui.A2018_ListViewDecoration;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class AddDeviceOffline extends KY_Activity {
    private AAddOfflineBinding binding;
    /**
     * Its wifiManager is used for state checks and scan results; openWifi is called whenever Wi-Fi
     * is found off.
     */
    xwhWifiManage manage;
    /**
     * Scanned SSIDs that start with "sloan_", stored without the prefix, so "sloan_A1B2" becomes
     * "A1B2".
     */
    private ArrayList<String> ssid = new ArrayList<>();

    private int mode;//0 离线 1: 手动 2: NB

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.a_add_offline);

        manage = new xwhWifiManage(this);
        // If Wi-Fi is off, it is only switched on here; the list stays empty until showMac calls
        // getWifiList again.
        if(!manage.wifiManager.isWifiEnabled()){
            manage.openWifi();
        }
        else{
            getWifiList();
        }
        Intent intent = getIntent();
        if(intent!=null)
        {
            // A missing extra gives mode 0, which keeps the layout's default hint and title.
            mode = intent.getIntExtra("Mode",0);
            if(mode == 1)
            {
                binding.tvMac.setHint("输入设备MAC地址");
                binding.tvTitle.setText("手动添加设备");
            }
            if(mode == 2)
            {
                binding.tvMac.setHint("输入设备sn序列号");
                binding.tvTitle.setText("添加NBiot设备");
            }
            // The picker button is shown only in manual mode 1.
            binding.bSelect.setVisibility(mode==1?View.VISIBLE:View.INVISIBLE);
        }

    }
    /**
     * Rebuilds ssid from the last scan results without starting a new scan; substring(6) drops the
     * six-character prefix.
     */
    private void getWifiList(){
        ssid.clear();
        if (manage.wifiManager.isWifiEnabled()) {
            List<ScanResult> list = manage.wifiManager.getScanResults();
            for(ScanResult s: list){
                if(s.SSID.startsWith("sloan_")){
                    ssid.add(s.SSID.substring(6));
                }
            }
        }
        else{
            manage.openWifi();
        }
    }

    @Override
    public void doMsg(Message msg) {
        super.doMsg(msg);

        // Only the request sent by addD replies with what 1; AddN reports through its own
        // onPostExecute.
        if(msg.what == 1){
            KY_Result result = (KY_Result) msg.obj;
            binding.btnGo.setEnabled(true);
            binding.edName.setEnabled(true);
            binding.tvMac.setEnabled(true);
            if(result.isSuccess()){
                KY_Comm.xwhMsg(1,binding.btnGo,"添加成功");
                setResult(RESULT_OK);
                finish();
            }
            else{
                String s = "添加失败\n";
                if(result.getError() != null){
                    s+= result.getError().getMessage();
                }
                KY_Comm.xwhMsg(2,binding.btnGo,s);
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if(v==binding.btnGo){
            addD();
        }
        if(v==binding.bSelect){
            showMac();
        }
    }
    /**
     * A one-element array so anonymous listeners can change the selection. It outlives the dialog,
     * so reopening the dialog shows the last pick and scrolls to it.
     */
    final int[] selectedIndex = {-1};
    private void showMac(){
        // With an empty list, it refreshes and returns without a dialog; the user has to press the
        // button again.
        if(ssid.size() == 0){
            getWifiList();
            return;
        }

        AlertDialog.Builder b = new AlertDialog.Builder(AddDeviceOffline.this);
        final DListSelectBinding binding = DataBindingUtil.inflate(LayoutInflater.from(AddDeviceOffline.this),
                R.layout.d_list_select,null,false);
        // The list stays hidden until the header is tapped and is hidden again after a pick.
        binding.lv.setVisibility(View.INVISIBLE);
        binding.layS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.lv.setVisibility(View.VISIBLE);
            }
        });
        // 本列表单选
        if(selectedIndex[0]!=-1)
            binding.tvS.setText(ssid.get(selectedIndex[0]));
        binding.lv.setLayoutManager(new LinearLayoutManager(AddDeviceOffline.this));//这里用线性显示 类似于listview
        binding.lv.setHasFixedSize(true);
        binding.lv.setItemAnimator(new DefaultItemAnimator());
        binding.lv.addItemDecoration(new A2018_ListViewDecoration(R.dimen.px2,R.color.color_cc));//添加分割线

        binding.tvTitle.setText("请选择设备");
        final A2018A_List lvAdapter = new A2018A_List();
        lvAdapter.setList(ssid);//将集合数据传给adapter
        lvAdapter.setNowSelect(selectedIndex[0]);
        lvAdapter.notifyDataSetChanged();
        // Scrolls to the earlier selection, or to the top when there is none.
        binding.lv.smoothScrollToPosition(selectedIndex[0] == -1 ? 0 : selectedIndex[0]);
        lvAdapter.setOnItemClickListener(new A2018A_List.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                selectedIndex[0] = position;
                binding.tvS.setText(ssid.get(position));
                binding.lv.setVisibility(View.INVISIBLE);
            }
        });
        binding.lv.setAdapter(lvAdapter);

        b.setView(binding.getRoot());
        b.setCancelable(false);
        final AlertDialog dialog = b.create();

        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        binding.imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // With no selection, pressing confirm does nothing and the dialog stays open.
        binding.btnGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(selectedIndex[0] != -1){
                    // Qualified with AddDeviceOffline.this because the local dialog binding
                    // shadows the activity field.
                    AddDeviceOffline.this.binding.tvMac.setText(ssid.get(selectedIndex[0]));
                    dialog.dismiss();

                }
            }
        });

    }



    private void addD(){
        boolean bCancel = false;
        binding.edName.setError(null);
        binding.tvMac.setError(null);
        // Both fields are checked before returning, so both errors show at once.
        if(TextUtils.isEmpty(binding.edName.getText().toString())){
            binding.edName.setError("必填");
            bCancel = true;
        }
        if(TextUtils.isEmpty(binding.tvMac.getText().toString())){
            binding.tvMac.setError("必填");
            bCancel = true;
        }
        if(bCancel){
            return;
        }
        // Inputs are disabled before the mode check; a bad length re-enables them below.
        binding.btnGo.setEnabled(false);
        binding.edName.setEnabled(false);
        binding.tvMac.setEnabled(false);
        if(mode == 2){
            int length = binding.tvMac.getText().toString().length();
            // A 10-character value is looked up in AddN as a factory serial number; a 15-character
            // value is looked up as an IMEI.
            if(length!=10&&length != 15)
            {
                binding.tvMac.setError("数据长度不正确");
                binding.btnGo.setEnabled(true);
                binding.edName.setEnabled(true);
                binding.tvMac.setEnabled(true);
                return;
            }
            AddN buiu = new AddN(this);
            // Parameters are passed as name first, then serial or IMEI, matching doInBackground.
            buiu.execute(binding.edName.getText().toString(),binding.tvMac.getText().toString());
            return;
        }
        // Modes 0 and 1 send the typed value as the MAC, without any online check.
        Map<String,Object> map = new HashMap<>();
        map.put("mac",binding.tvMac.getText().toString());
        map.put("name",binding.edName.getText().toString());
        XwhAPI.get("http://api.device-service.example:40000/api/Equipment/UserCreate.api",map,ky_handler,1);
    }


    /**
     * Runs the lookup and create calls with XwhAPI.json_get on a background thread. It returns ""
     * on success, or otherwise the error text shown by onPostExecute.
     */
    private class AddN extends AsyncTask<String,String,String>
    {

        private String err = "";

        public AddN(AddDeviceOffline activity)
        {
        }
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            binding.btnGo.setEnabled(false);
            binding.edName.setEnabled(false);
            binding.tvMac.setEnabled(false);
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            binding.btnGo.setEnabled(true);
            binding.edName.setEnabled(true);
            binding.tvMac.setEnabled(true);
            // An empty string means the create request returned HTTP 200.
            if(TextUtils.isEmpty(s))
            {
                KY_Comm.xwhMsg(1,binding.btnGo,"提交成功！");
                setResult(RESULT_OK);
                finish();
            }
            else
            {
                KY_Comm.xwhMsg(3,binding.btnGo,"提交失败！\n"+s);
            }

        }

        @Override
        protected void onProgressUpdate(String... values) {
            super.onProgressUpdate(values);
        }

        @Override
        protected String doInBackground(String... strings) {

            String name = strings[0];
            String imei = strings[1];

            try {

                NBIOY_HB hb = null;
                if(imei.length() == 10)
                {
                    Map<String, Object> map2 = new HashMap<>();
                    map2.put("factorySerialNumber", imei);
                    KY_Result kyResult = XwhAPI.json_get("http://api.device-service.example:40000/api/NBiotEquipment/FindNBiotByFactorySerialNumber.api?" + XwhAPI.map2Url(map2));
                    publishProgress(kyResult.getJsonObject().getString("result"));
                    if (kyResult.getStatusCode() == HttpURLConnection.HTTP_OK ) {
                        List<NBIOY_HB> nbioyList = NBIOY_HB.parseList(kyResult.getJsonObject().getString("result"));
                        // Exactly one record must match; zero or several matches are reported as a
                        // device that doesn't exist.
                        if (nbioyList.size() == 1) {
                             hb = nbioyList.get(0);
                        } else {
                            publishProgress("设备不存在 心跳记录数为" + String.valueOf(nbioyList.size()));
                            err = "设备不存在";
                            return err;
                        }
                    } else {
                        publishProgress("获取设备信息错误 " + kyResult.getError().getMessage());
                        err = "获取设备信息错误";
                        return err;
                    }
                }
                else {
                    Map<String, Object> map = new HashMap<>();
                    map.put("imei", imei);
                    KY_Result kyResult = XwhAPI.json_get("http://api.device-service.example:40000/api/NBiotEquipment/FindNBiotByIMEI.api?" + XwhAPI.map2Url(map));
                    // The IMEI lookup returns a single object rather than a list.
                    if (kyResult.getStatusCode() == HttpURLConnection.HTTP_OK) {
                        hb = NBIOY_HB.parse(kyResult.getJsonObject().getString("result"));
                    } else {
                        publishProgress("设备不在线 " + kyResult.getError().getMessage());
                        err = "设备不在线";
                        return err;
                    }
                }
                // Reached when a lookup succeeded but gave no record.
                if (hb == null) {
                    publishProgress("设备不在线 心跳为空");
                    err = "设备不在线";
                    return err;
                }
                // minutes since the last heartbeat
                long difference = hb.getHbUpdate() != null ? (new Date().getTime() - hb.getHbUpdate().getTime()) / 60000L : 0;
                //三十分钟有心跳
                if (hb.getHbUpdate() != null && new Date().getTime() - hb.getHbUpdate().getTime() < 1000 * 60 * 30) {

                    Map<String,Object> map2 = new HashMap<>();
                    // The device is registered under the record's IMEI rather than the typed
                    // value, so a serial-number lookup also creates the device by IMEI.
                    map2.put("mac",hb.getImei());
                    map2.put("name",name);
                    KY_Result result = XwhAPI.json_get("http://api.device-service.example:40000/api/Equipment/UserCreate.api?"+XwhAPI.map2Url(map2));
                    publishProgress(result.getJsonObject().getString("result"));
                    if(result.getStatusCode() == HttpURLConnection.HTTP_OK){
                       return "";
                    }
                    else{
                        publishProgress(result.getError().getMessage());
                        err = result.getError().getMessage();
                        return err;
                    }
                }
                else{
                    publishProgress("设备不在线 心跳时间超30分钟");
                    err = "设备不在线";
                    return err;
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // A parse error's message is returned as the failure text.
                err = e.getMessage();
                return err;
            }
        }
    }



}
