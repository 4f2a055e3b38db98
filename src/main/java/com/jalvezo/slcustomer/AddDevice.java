/*
 * Provisions a Wi-Fi device with the Esptouch library and then, unless the activity was opened in
 * Wi-Fi-only mode, registers the device found with the server. onCreate fills the SSID from the
 * current connection and the password saved for that SSID in wifi.properties. onClick checks the
 * input, shows a non-cancelable dialog, disables the inputs and starts EsptouchAsyncTask3. Its
 * onPostExecute saves the SSID/password pair and then either finishes the Wi-Fi setup itself or
 * sends a create request. The reply to that request comes back through ky_handler to doMsg with
 * what == 1, which closes the dialog and re-enables the inputs.
 */
package com.jalvezo.slcustomer;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.espressif.iot.esptouch.EsptouchTask;
import com.espressif.iot.esptouch.IEsptouchListener;
import com.espressif.iot.esptouch.IEsptouchResult;
import com.espressif.iot.esptouch.IEsptouchTask;
import com.jalvezo.slcustomer.bean.KY_Activity;
import com.jalvezo.slcustomer.bean.KY_Equipment;
import com.jalvezo.slcustomer.bean.KY_Result;
import com.jalvezo.slcustomer.databinding.AAddBinding;
import com.jalvezo.slcustomer.databinding.DLinknetBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

public class AddDevice extends KY_Activity {
    private AAddBinding binding;
    /**
     * Connection info captured in onCreate; its BSSID is what onClick passes to Esptouch, whatever
     * SSID the user typed.
     */
    private WifiInfo info;
    /**
     * Holds at most one result, the first device found; it is cleared before each add, so index 0
     * is always the latest device.
     */
    private List<IEsptouchResult> lvEspData = new ArrayList<IEsptouchResult>();
    /**
     * Created anew on each press of btnGo. It is dismissed in doMsg, or in onPostExecute when the
     * activity is in Wi-Fi mode or no device was found.
     */
    private D2018_Loding dialog;
    /**
     * Set from the "wifi" extra. When true, the device name is neither shown nor required, and
     * success ends locally without a server request.
     */
    private boolean setWifi;
    private KY_Equipment equipment;
    /**
     * apSsid and apPassword are copied from the fields at click time, so onPostExecute saves
     * exactly the pair that was sent to the device.
     */
    private String apSsid;
    private String apPassword;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.a_add);
        binding.tvSee.setText(Html.fromHtml("<u>查看设备联网方式</u>"));
        binding.tvAddOffline.setText(Html.fromHtml("<u>添加离线设备</u>"));
        binding.tvAddNbiot.setText(Html.fromHtml("<u>添加NBiot设备</u>"));
        WifiManager manager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if(manager != null){
            info = manager.getConnectionInfo();
            String spWifiName = info.getSSID();
            // getSSID returns the name wrapped in double quotes; stripping them turns "\"Home\""
            // into Home, which matches the keys saved in wifi.properties.
            spWifiName = spWifiName.replaceAll("\"","");
            // When the SSID can't be read, the method falls back to the extra info of the active
            // network, also with its quotes removed.
            if (TextUtils.isEmpty(spWifiName) || spWifiName.equals("<unknown ssid>")) {
                ConnectivityManager connManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
                if (connManager != null) {
                    NetworkInfo networkInfo = connManager.getActiveNetworkInfo();
                    if (networkInfo != null && networkInfo.getExtraInfo() != null) {
                        spWifiName = networkInfo.getExtraInfo().replaceAll("\"", "");
                    }
                }
            }
            String spWifiPwd = "";
            // Looks up the password stored under this SSID by an earlier successful run; with no
            // entry, getProperty yields null and the field is filled with that.
            Properties config = ky_comm.loadConfig(this, "wifi.properties");
            if (config != null) {
                spWifiPwd = config.getProperty(spWifiName);
            }


            binding.edWifiname.setText(spWifiName);
            binding.edWifipass.setText(spWifiPwd);
        }
        // Defaults to false, which is the normal add-device flow with a required name.
        setWifi = getIntent().getBooleanExtra("wifi",false);
        if(setWifi){
            binding.tvTitle.setText("设置设备WiFi");
            binding.layDevname.setVisibility(View.GONE);
            // In Wi-Fi mode the caller passes the device as the serializable extra "e".
            equipment = (KY_Equipment) getIntent().getSerializableExtra("e");
        }


    }

    @Override
    public void doMsg(Message msg) {
        super.doMsg(msg);
        // Inputs are re-enabled for every message, whether or not it is the create reply.
        enableClick(true);
        KY_Result result = (KY_Result) msg.obj;
        // what 1 is the code passed with the create request in onPostExecute.
        if(msg.what == 1){
            if(dialog!=null) dialog.dismiss();
            if(result.isSuccess()){
                KY_Comm.xwhMsg(1,binding.btnGo,"添加成功");
                // RESULT_OK tells the caller that the add finished; a failure keeps the activity
                // open so the user can retry.
                setResult(RESULT_OK);
                finish();
            }
            else{
                String s = "添加失败\n";
                // The server's error message is appended when one exists; otherwise only the fixed
                // text is shown.
                if(result.getError()!=null){
                    s += result.getError().getMessage();
                }
                KY_Comm.xwhMsg(2,binding.btnGo,s);
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Checks run in order: Wi-Fi connected, then a name (only outside Wi-Fi mode), then an
        // SSID. An empty password is allowed.
        if(v==binding.btnGo){
            hideIME();
            if(!KY_Comm.isWifi(this)){
                KY_Comm.xwhMsg(2,binding.btnGo,"请连上WiFi后重试");
                return;
            }
            if(!setWifi && TextUtils.isEmpty(binding.edDevname.getText())){
                KY_Comm.xwhMsg(2,binding.btnGo,"必须填写设备名称");
                return;
            }
            if(TextUtils.isEmpty(binding.edWifiname.getText())){
                KY_Comm.xwhMsg(2,binding.btnGo,"必须填写WIFI名称");
                return;
            }
            // The dialog can't be cancelled and the inputs stay disabled. They are re-enabled only
            // by doMsg or by onPostExecute.
            dialog = new D2018_Loding(this,"添加设备","搜索中, 请等待...");
            dialog.setMessage("搜索中, 请等待...");
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.show();
            enableClick(false);
            apSsid = binding.edWifiname.getText().toString();
            apPassword = binding.edWifipass.getText().toString();
            String apBssid = info.getBSSID();
            // All task parameters travel as strings. A count of 1 makes the task wait for one
            // device, and broadcast false becomes "NO", which doInBackground parses back to false.
            String deviceCountData = Integer.toString(1);
            Boolean broadcast = false;
            String broadcastData = broadcast?"YES":"NO";

            // The argument order matters: doInBackground reads SSID at 0, BSSID at 1, password at
            // 2, broadcast at 3 and count at 4.
            new EsptouchAsyncTask3().execute(apSsid, apBssid, apPassword, broadcastData,deviceCountData);


        }
        if(v==binding.tvSee){
            // Help dialog with cancel and outside-touch disabled, so imgClose is the only way to
            // close it.
            final DLinknetBinding b = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.d_linknet,null,false);
            b.tvJs.setText(Html.fromHtml("<u>图片解说</u>"));
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setView(b.getRoot());
            builder.setCancelable(false);
            final AlertDialog dialog = builder.create();
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            b.imgClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });


        }
        if(v==binding.tvAddOffline){
            // Ends with the result code 222, or 333 below, rather than RESULT_OK, which sets these
            // choices apart from a completed add.
            setResult(222);
            finish();
        }
        if(v==binding.tvAddNbiot){
            setResult(333);
            finish();
        }
    }

    /**
     * Each field has its own window token, so the keyboard is hidden through each of the three.
     */
    private void hideIME(){
        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        if(imm!=null){
            imm.hideSoftInputFromWindow(binding.edDevname.getWindowToken(),0); //强制隐藏键盘
            imm.hideSoftInputFromWindow(binding.edWifiname.getWindowToken(),0); //强制隐藏键盘
            imm.hideSoftInputFromWindow(binding.edWifipass.getWindowToken(),0); //强制隐藏键盘
        }
    }

    /**
     * Esptouch calls this for each device as it is found; the result is passed on through
     * runOnUiThread.
     */
    private IEsptouchListener myListener = new IEsptouchListener() {
        @Override
        public void onEsptouchResultAdded(final IEsptouchResult result) {
            onEsptoucResultAddedPerform(result);
        }
    };
    private void onEsptoucResultAddedPerform(final IEsptouchResult result) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                result.getBssid();
            }
        });
    }

    /**
     * Toggles the three fields and the button together: false while a search runs, true when it
     * ends or fails.
     */
    private void enableClick(boolean s){
        binding.edDevname.setEnabled(s);
        binding.edWifiname.setEnabled(s);
        binding.edWifipass.setEnabled(s);
        binding.btnGo.setEnabled(s);
    }

    private class EsptouchAsyncTask3 extends AsyncTask<String, Void, List<IEsptouchResult>> {

        /**
         * Guards the setup of mEsptouchTask; the long executeForResults call runs after the lock
         * is released.
         */
        private final Object mLock = new Object();

        private IEsptouchTask mEsptouchTask;

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected List<IEsptouchResult> doInBackground(String... params) {
            // The -1 is replaced by the parsed device count before it is used.
            int taskResultCount = -1;
            synchronized (mLock) {
                String apSsid = params[0];
                String apBssid = params[1];
                String apPassword = params[2];
                String deviceCountData = params[4];
                String broadcastData = params[3];
                Boolean broadcast = broadcastData.equals("YES");
                taskResultCount = Integer.parseInt(deviceCountData);

                // The task gets AddDevice.this as its Context and myListener for per-device
                // callbacks.
                mEsptouchTask = new EsptouchTask(apSsid, apBssid, apPassword, broadcast, AddDevice.this);
                mEsptouchTask.setEsptouchListener(myListener);

            }
            // Blocks on the background thread until the library returns its result list.
            List<IEsptouchResult> resultList = mEsptouchTask.executeForResults(taskResultCount);
            return resultList;
        }

        @Override
        protected void onPostExecute(List<IEsptouchResult> result) {
            // The first entry tells whether the run was cancelled and whether any device answered.
            IEsptouchResult firstResult = result.get(0);
            // check whether the task is cancelled and no results received
            if (!firstResult.isCancelled()) {
                int count = 0;
                if (firstResult.isSuc()) {
                    StringBuilder sb = new StringBuilder();
                    // only the first result is taken
                    Iterator<IEsptouchResult> iterator = result.iterator();
                    // Only the first device is kept. With 3 results, count is 1 and the text notes
                    // "2 more result(s)".
                    if (iterator.hasNext()) {
                        IEsptouchResult resultInList = iterator.next();
                        sb.append("Esptouch success, bssid = "
                                + resultInList.getBssid() + ","
                                + "InetAddress = "
                                + resultInList.getInetAddress()
                                .getHostAddress() + "\n");
                        lvEspData.clear();
                        lvEspData.add(resultInList);
                        count++;
                    }


                    if (count < result.size()) {
                        sb.append("\nthere's " + (result.size() - count)
                                + " more result(s) without showing\n");
                    }

                    // Saving under apSsid overwrites any older password for that SSID, so the next
                    // onCreate fills in the one that worked.
                    if (lvEspData.size() > 0) {
                        Properties config = ky_comm.loadConfig(getApplicationContext(), "wifi.properties");
                        if (config == null) {
                            config = new Properties();
                        }
                        config.setProperty(apSsid, apPassword);
                        ky_comm.saveConfig(AddDevice.this, "wifi.properties", config);
                        // In Wi-Fi mode the job ends here. Otherwise the dialog stays open,
                        // showing the device BSSID.
                        if(setWifi){
                            dialog.dismiss();
                            enableClick(true);
                            KY_Comm.xwhMsg(1,binding.btnGo,"WiFi设置成功！");
                        }
                        else{
                            dialog.setMessage(String.format("查找到设备%s，提交中......", lvEspData.get(0).getBssid()));
                            HashMap<String,Object> map = new HashMap<>();
                            // The device BSSID is sent as its MAC together with the typed name.
                            // The reply reaches doMsg as what 1 through ky_handler.
                            map.put("mac", lvEspData.get(0).getBssid());
                            map.put("name",binding.edDevname.getText().toString());
                            XwhAPI.get("http://api.device-service.example:40000/api/Equipment/UserCreate.api",map,ky_handler,1);
                        }
                    }
                }
                else{
                    // No device answered; the dialog closes and the inputs come back for another
                    // try.
                    dialog.dismiss();
                    enableClick(true);
                    if(setWifi){
                        KY_Comm.xwhMsg(3,binding.btnGo,"没有查找到设备，设置失败！");
                    }
                    else{
                        KY_Comm.xwhMsg(3,binding.btnGo,"没有查找到设备，添加失败！");
                    }
                }
            }

        }
    }
}
