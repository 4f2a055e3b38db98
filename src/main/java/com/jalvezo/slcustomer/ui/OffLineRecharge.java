/*
 * Fetches an offline expiry record for one device from the server, then writes the new expiry to
 * the device over its Wi-Fi hotspot or a UDP relay. onCreate shows the device and any previous
 * expiry, then clicks btnSet. onClick either polls the server (reply what 0, retry what 1 each
 * second, up to 60 times) until the returned expiry is later than the old one, or, once such data
 * is held, runs task. task remembers the phone's Wi-Fi state, sends an encrypted command stamped
 * with the phone's clock, and restores Wi-Fi. isDoing blocks Back while it runs.
 */
package com.jalvezo.slcustomer.ui;

import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.jalvezo.slcustomer.D2018_Loding;
import com.jalvezo.slcustomer.KY_Comm;
import com.jalvezo.slcustomer.KyUnits;
import com.jalvezo.slcustomer.R;
import com.jalvezo.slcustomer.XwhAPI;
import com.jalvezo.slcustomer.bean.KY_Activity;
import com.jalvezo.slcustomer.bean.KY_Equipment;
import com.jalvezo.slcustomer.bean.KY_Result;
import com.jalvezo.slcustomer.bean.OfflineData;
import com.jalvezo.slcustomer.bean.SL_FUN_02;
import com.jalvezo.slcustomer.databinding.LayoutOfflineRechargeBinding;
import com.jalvezo.slcustomer.xwhWifiManage;

import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONException;

public class OffLineRecharge extends KY_Activity {
    private KY_Equipment equipment;
    /**
     * oldData comes from the "old" extra and may be null; data stays null until the first
     * successful fetch and keeps its last value if a later reply fails.
     */
    private OfflineData oldData, data;
    private D2018_Loding loadingDialog;
    private LayoutOfflineRechargeBinding binding;
    /**
     * True from onPreExecute until onPostExecute; onKeyDown reads it to refuse Back.
     */
    private boolean isDoing = false;
    /**
     * Request parameters; only "id" is set, in onCreate, and the same map is reused for every
     * poll.
     */
    HashMap<String, Object> map = new HashMap<>();
    private task runningTask;
    /**
     * Counts polls since the last fetch started from onClick, which resets it.
     */
    private int tick = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.layout_offline_recharge);

        equipment = (KY_Equipment) getIntent().getSerializableExtra("e");
        if (equipment == null) {
            finish();
            return;
        }

        oldData = (OfflineData) getIntent().getSerializableExtra("old");

        binding.tvName.setText(String.format("%s", equipment.getName()));
        binding.tvModel.setText(equipment.getEquipmentFactoryModel());
        binding.tvSn.setText(equipment.getFactorySerialNumber());
        if (oldData == null) {
            binding.layOld.setVisibility(View.GONE);
        } else {
            binding.tv0.setText(KY_Comm.dateToStr(KY_Comm.strToDate(oldData.getLeaseExpireDateTime())));
        }
        map.put("id", equipment.getId());
        loadingDialog = new D2018_Loding(OffLineRecharge.this, "获取充值结果", "请等待...");
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        // data is still null here, so this click starts the first fetch.
        binding.btnSet.performClick();
    }


    @Override
    public void doMsg(Message msg) {
        super.doMsg(msg);
        if (msg.what == 0) {
            KY_Result result = (KY_Result) msg.obj;
            if (result.isSuccess()) {
                try {
                    data = OfflineData.parse(result.getJsonObject().getString("result"));
                    binding.tv1.setText(KY_Comm.dateToStr(KY_Comm.strToDate(data.getLeaseExpireDateTime())));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // Accepts data only when there is no old record or its expiry is strictly later. An
            // equal or earlier expiry means the new record is not there yet, so polling goes on.
            // The performClick below sees the same test inverted and starts task.
            if (data != null && (oldData == null || KY_Comm.strToDate(data.getLeaseExpireDateTime()).after(KY_Comm.strToDate(oldData.getLeaseExpireDateTime())))) {
                binding.btnSet.setVisibility(View.VISIBLE);
                binding.tvErr.setText("");
                binding.btnSet.setText("设置充值时间");
                loadingDialog.dismiss();
                binding.btnSet.performClick();
            } else {
                // tick starts at 0; the 60th failing reply raises it to 60 and polling stops,
                // about a minute plus request time.
                if (++tick < 60) {
                    ky_handler.sendEmptyMessageDelayed(1, 1000);
                } else {
                    loadingDialog.dismiss();
                    binding.btnSet.setVisibility(View.VISIBLE);
                    binding.tvErr.setText("获取失败！");
                    binding.btnSet.setText("获取充值时间");
                }
            }
        }
        // Only the delayed retry sends what 1; it reissues the same request, whose reply returns
        // as what 0.
        if (msg.what == 1) {
            XwhAPI.get("http://server.example:40000/api/Equipment/EquipmentOffLineRecharge.api", map, ky_handler, 0);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == binding.btnSet) {
            // The inverse of doMsg's acceptance test: fetch again when no newer data is held,
            // otherwise write to the device.
            if (data == null || (oldData != null && !KY_Comm.strToDate(data.getLeaseExpireDateTime()).after(KY_Comm.strToDate(oldData.getLeaseExpireDateTime())))) {
                loadingDialog.setTitle("获取充值结果");
                loadingDialog.show();
                tick = 0;
                XwhAPI.get("http://server.example:40000/api/Equipment/EquipmentOffLineRecharge.api", map, ky_handler, 0);
            } else {
                loadingDialog.setTitle("设置充值时间");
                loadingDialog.show();
                runningTask = new task(this);
                runningTask.execute();

            }
        }

    }


    /**
     * Holds the activity only through a WeakReference, so a running task does not keep a finished
     * activity reachable.
     */
    static class task extends AsyncTask<Void, String, Void> {
        /**
         * state and id record whether Wi-Fi was on and which network was joined before the task
         * switches networks; onPostExecute uses them to restore.
         */
        private boolean state;
        private String err = "";
        private xwhWifiManage myWifiManage;
        private int id;
        private final WeakReference<OffLineRecharge> weakActivity;

        private task(OffLineRecharge activity) {
            weakActivity = new WeakReference<>(activity);

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            OffLineRecharge activity = weakActivity.get();
            if (activity == null || activity.isFinishing()) return;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                if (activity.isDestroyed()) {
                    return;
                }
            }
            activity.binding.tvErr.setText("");
            activity.isDoing = true;
            activity.binding.btnSet.setVisibility(View.INVISIBLE);
            myWifiManage = new xwhWifiManage(activity);
            state = myWifiManage.wifiManager.isWifiEnabled();
            if (state) {
                id = myWifiManage.wifiManager.getConnectionInfo().getNetworkId();
            }
        }

        @Override
        protected Void doInBackground(Void... params) {

            OffLineRecharge activity = weakActivity.get();
            int netId = -1;
            boolean boo4G = false;
            // A status above 0 sends through the relay with no Wi-Fi join. Otherwise the phone
            // joins the hotspot named "sloan_" plus the MAC, and -1 from connect means failure.
            if (activity.equipment.getStatus() > 0) { //4G
                boo4G = true;
            } else {
                String ssid = "sloan_" + activity.equipment.getMac();
                netId = myWifiManage.connect(ssid, "12345678", 3);
            }

            if (netId == -1 && !boo4G) {
                err = "连接失败！";
            } else {
                Date date = KY_Comm.strToDate(activity.data.getServerDateTime());
                Date now = new Date();
                // The command carries the phone's clock, so it is sent only within 15 minutes of
                // server time. For example, server 10:00:00 and phone 10:20:00 gives 1,200,000 ms,
                // at least 900,000, so nothing is sent.
                long inter = Math.abs(now.getTime() - date.getTime());
                if (inter<1000*60*15) {
                    publishProgress("3", "开始发送");
                    // The server command minus its first three characters is parsed, and its time
                    // fields are overwritten with local time. The year is minus 2000, the month is
                    // 1-based and Sunday is day 0. The result is then prefixed with "320".
                    String s = activity.data.getSetExpireDTCommand().substring(3);
                    SL_FUN_02 sl = SL_FUN_02.parse(s);
                    Calendar cal = Calendar.getInstance();
                    sl.setYY1(cal.get(Calendar.YEAR) - 2000);
                    sl.setMM1(cal.get(Calendar.MONTH) + 1);
                    sl.setDD1(cal.get(Calendar.DATE));
                    sl.setHh1(cal.get(Calendar.HOUR_OF_DAY));
                    sl.setMm1(cal.get(Calendar.MINUTE));
                    sl.setWW1(cal.get(Calendar.DAY_OF_WEEK) - 1);
                    String cmd = "320" + sl.getSend();
                    System.out.println(cmd);
                    String re;
                    // Encoded with the device's current index and keys; the index may be replaced
                    // below.
                    String jm = KyUnits.KyEncode(cmd, activity.equipment.getHbData().getIndex(), activity.equipment.getEncipherKeys());
                    if (boo4G) {
                        re = XwhAPI.udpsend_m("relay.example", 8888, "forward&" + activity.equipment.getHbData().getRemoteIP() + "&" + activity.equipment.getHbData().getRemotePort() + "&" + jm, 10);
                    } else {
                        re = XwhAPI.udpsend_m(KY_Comm.long2ip(myWifiManage.wifiManager.getDhcpInfo().gateway), 50007, jm, 10);
                    }
                    boolean boo = !TextUtils.isEmpty(re);
                    // A reply starting with "KY" that has five '&' fields carries a new index in
                    // field 4. The command is re-encoded with it and sent once more, and the
                    // second reply replaces the first. Any other reply is used as it is.
                    if (boo && re.startsWith("KY")) {
                        String[] res = re.split("&");
                        if (res.length == 5) {
                            activity.equipment.getHbData().setIndex(res[4]);
                            jm = KyUnits.KyEncode(cmd, activity.equipment.getHbData().getIndex(), activity.equipment.getEncipherKeys());
                            if (boo4G) {
                                re = XwhAPI.udpsend_m("relay.example", 8888, "forward&" + activity.equipment.getHbData().getRemoteIP() + "&" + activity.equipment.getHbData().getRemotePort() + "&" + jm, 10);
                            } else {
                                re = XwhAPI.udpsend_m(KY_Comm.long2ip(myWifiManage.wifiManager.getDhcpInfo().gateway), 50007, jm, 10);
                            }
                            boo = !TextUtils.isEmpty(re);
                        }
                    }
                    // The decoded reply must equal the fixed expected string, ignoring case;
                    // anything else is reported as a setting error.
                    if (boo) {
                        String s3 = KyUnits.KyDecode(re, activity.equipment.getHbData().getIndex(), activity.equipment.getEncipherKeys());
                        err = s3.equalsIgnoreCase("320F2F2020114177E") ? "设置成功" : "设置错误";
                    } else {
                        err = "发送命令无返回";
                    }
                } else {
                    publishProgress("3","时间偏差大");
                    err = "时间偏差大";
                }
            }
            // Removes the temporary network joined above, so the hotspot is not kept among the
            // saved networks.
            myWifiManage.wifiManager.removeNetwork(netId);
            return null;
        }


        @Override
        protected void onProgressUpdate(String... values) {
            super.onProgressUpdate(values);
        }

        /**
         * Skipped entirely if the activity is gone, so Wi-Fi is then left in whatever state the
         * task reached.
         */
        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            OffLineRecharge activity = weakActivity.get();
            if (activity == null || activity.isFinishing()) return;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                if (activity.isDestroyed()) {
                    return;
                }
            }
            activity.isDoing = false;
            activity.binding.btnSet.setVisibility(View.VISIBLE);
            // If Wi-Fi was on, the previously connected network is re-enabled; if it was off,
            // Wi-Fi is turned off again.
            if (state) {
                //恢复连接
                myWifiManage.wifiManager.enableNetwork(id, true);
            } else {
                myWifiManage.closeWifi();
            }

            activity.loadingDialog.dismiss();
            // Success is decided by the exact message text, which picks message type 1 or 3 and
            // green or red text.
            KY_Comm.xwhMsg(err.equals("设置成功") ? 1 : 3, activity.binding.tvtitle, err);
            activity.binding.tvErr.setText(err);
            activity.binding.tvErr.setTextColor(err.equals("设置成功") ? Color.GREEN : Color.RED);
        }
    }


    /**
     * cancel(true) interrupts doInBackground; a cancelled AsyncTask does not run onPostExecute, so
     * the Wi-Fi restore there does not happen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (runningTask != null) {
            runningTask.cancel(true);
            runningTask = null;
        }
    }

    /**
     * While isDoing, Back is consumed and a notice is posted through ky_handler with code 6.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (isDoing) {
                ky_handler.sendEmpty(6, "任务正在进行中，不允许中断操作！");
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
