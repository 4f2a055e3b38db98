/*
 * Displays and controls one device from the shared KY_Comm.equipments list: lease time left,
 * filter life percentages, temperature, TDS readings, power and heating switches, plus entry
 * points for recharge, repair orders and customer-service contact. Commands go out through sendML,
 * which either hands them to the sendML2nbiot task for 15-character MACs or stores them as one
 * pending command, fetches a heartbeat record over HTTP and then forwards the encoded command by
 * UDP. Network replies come back to doMsg on ky_handler keyed by msg.what, where they are decoded
 * and drawn by showMe or showMe_V5. A 50 ms Timer started in onResume drives the gauge animation
 * and a periodic refresh, and the pause flag set in onPause holds back further polling. Devices
 * for which KY_Comm.isE5 holds use the SL_FUN_05 command set; the others use SL_FUN_01 and
 * SL_FUN_02.
 */
package com.jalvezo.slcustomer;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.snackbar.Snackbar;
import com.jalvezo.slcustomer.bean.KY_Activity;
import com.jalvezo.slcustomer.bean.KY_Equipment;
import com.jalvezo.slcustomer.bean.KY_EquipmentHbData;
import com.jalvezo.slcustomer.bean.KY_EquipmentModel;
import com.jalvezo.slcustomer.bean.KY_Result;
import com.jalvezo.slcustomer.bean.NBIOY_HB;
import com.jalvezo.slcustomer.bean.SL_FUN_01;
import com.jalvezo.slcustomer.bean.SL_FUN_02;
import com.jalvezo.slcustomer.bean.SL_FUN_03;
import com.jalvezo.slcustomer.bean.SL_FUN_05;
import com.jalvezo.slcustomer.databinding.AEquipmentBinding;
import com.jalvezo.slcustomer.databinding.DOrderNewBinding;
import com.jalvezo.slcustomer.wxapi.WXPayEntryActivity;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class A2018_Equipment extends KY_Activity {

    private AEquipmentBinding binding;
    private KY_Equipment equipment;
    private SL_FUN_01 fun01;
    /**
     * Position of the shown device in KY_Comm.equipments; passed to the settings and recharge
     * screens and updated when a refreshed list or an activity result picks the device again.
     */
    private int index;
    private SL_FUN_03 fun_03;
    private Timer timer;
    /**
     * Pending command for the UDP path: sendML stores it here while the heartbeat request runs,
     * and sendML_now sends it and clears it. Only one command can be pending, so a second sendML
     * before the heartbeat reply replaces the first.
     */
    private String nowML;
    /**
     * The msg.what that the UDP reply to nowML will carry, so doMsg can route it to the matching
     * case.
     */
    private int nowWhat;
    /**
     * Set in onPause and cleared in onResume; while true, the timer skips its periodic refresh and
     * getHB sends no request.
     */
    private boolean pause;
    /**
     * Counts timer ticks from 0 to 599; at 50 ms per tick one cycle is 30 seconds, and a refresh
     * is only attempted when tick is 0.
     */
    private int tick = 0;
    /**
     * On and heat values last sent by doSL, kept so the acknowledgement handlers can apply them to
     * fun01 without a fresh status read.
     */
    private int on;
    private int hot;
    /**
     * Ensures the error image dialogs appear at most once for the life of this activity, even
     * though status replies keep arriving.
     */
    private boolean hasShowError;
    private SL_FUN_05 fun_05;
    private D2018_Loding mProgressDialog;
    /**
     * Gauge animation counter, raised by 2 per timer tick and wrapped to 0 at 120.
     */
    private int value=0;
    /**
     * Toggled by tapping the gauge when KY_Comm.isXWH is set; animates the gauge even when no
     * device status is available.
     */
    private boolean demoMode=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.a_equipment);
        // The digital-style font applies only to the temperature text; if it cannot be created the
        // default face stays.
        Typeface fontFace = Typeface.createFromAsset(getAssets(), "Dsdigit.ttf");
        if (fontFace != null)
            binding.tvTemp.setTypeface(fontFace);
        // restE picks the device and lays out the screen before the loading dialog appears; the
        // device query itself starts in onPostCreate.
        restE(getIntent());
        showJD();
    }

    /**
     * Chooses the device from the "index" extra, falling back to the first entry when the index is
     * missing (-1) or past the end. If the shared list is empty or null, equipment stays as it was
     * and the layout is not refreshed.
     */
    private void restE(Intent data) {
        index = data.getIntExtra("index", -1);
        if (KY_Comm.equipments != null && KY_Comm.equipments.size() > 0) {
            if (index != -1 && index < KY_Comm.equipments.size())
                equipment = KY_Comm.equipments.get(index);
            else
                equipment = KY_Comm.equipments.get(0);
        }
        if (equipment == null)
            return;
        setShowMode();
    }

    /**
     * Fills the lease text and then shows or hides widgets by device type. The type checks run in
     * sequence and later ones overwrite earlier visibility, so an E3 device first gets the full
     * E2/E3 layout and then loses the power button and the layJg group; reordering these blocks
     * changes what each type shows.
     */
    private void setShowMode() {
        KY_EquipmentModel md = KY_Comm.findEquipmentModelById(equipment.getEquipmentModelId());
        // A lease rent of exactly zero (BigDecimal.equals also compares scale, so "0.00" does not
        // match) shows the bought-out text instead of a remaining time.
        if (md != null && md.getLeaseRent().equals(new BigDecimal("0")))
            binding.tvDay.setText("已买断");
        else if (!TextUtils.isEmpty(equipment.getLeaseExpireDateTime())) {
            Date now = new Date();
            Date out = KyUnits.StringToDate(equipment.getLeaseExpireDateTime());
            if (out != null) {
                if (out.getTime() < now.getTime())
                    binding.tvDay.setText("已过期");
                else {
                    // Both timestamps are shifted by the local zone offset before dividing by a
                    // day in milliseconds, giving local calendar day numbers. For example, now on
                    // day 19000 and expiry on day 19002 gives 19002 - 19000 + 1 = "3天", counting
                    // today and the expiry day.
                    long ms = (now.getTime() + TimeZone.getDefault().getOffset(now.getTime())) / (1000 * 60 * 60 * 24);
                    long me = (out.getTime() + TimeZone.getDefault().getOffset(out.getTime())) / (1000 * 60 * 60 * 24);
                    if (me > ms)
                        binding.tvDay.setText(String.format("%s天", String.valueOf(me - ms + 1)));
                    else {
                        // When expiry falls later the same local day, the remaining minutes are
                        // shown as hours and minutes instead; 135 minutes left becomes "2时15分".
                        me = (out.getTime() - now.getTime()) / 1000 / 60;
                        binding.tvDay.setText(String.format("%s时%s分", String.valueOf(me / 60), String.valueOf(me % 60)));
                    }
                }
            } else binding.tvDay.setText(equipment.getLeaseExpireDateTime());
            // Filter life is only computed when a lease expiry string exists, because showLX
            // measures usage against the lease period.
            showLX();
        } else binding.tvDay.setText("未充值");
        // The visibility blocks below run in order; see setShowMode for why the order matters.
        if (KY_Comm.isE1(equipment)) {
            binding.tvTemp.setVisibility(View.GONE);
            binding.tvC.setVisibility(View.GONE);
            binding.tvDay.setVisibility(View.VISIBLE);
            binding.tvCz.setVisibility(View.VISIBLE);
            binding.imgPower.setVisibility(View.GONE);
            binding.layJg.setVisibility(View.GONE);
            binding.imgHot.setVisibility(View.GONE);
        }
        if (KY_Comm.isE2(equipment) || KY_Comm.isE3(equipment)) {
            binding.tvTemp.setVisibility(View.VISIBLE);
            binding.tvC.setVisibility(View.VISIBLE);
            binding.tvDay.setVisibility(View.VISIBLE);
            binding.tvCz.setVisibility(View.VISIBLE);
            binding.imgPower.setVisibility(View.VISIBLE);
            binding.layJg.setVisibility(View.VISIBLE);
            binding.imgHot.setVisibility(View.VISIBLE);
        }
        if (KY_Comm.isE3(equipment)) {
            binding.tvTemp.setVisibility(View.VISIBLE);
            binding.tvC.setVisibility(View.VISIBLE);
            binding.tvDay.setVisibility(View.VISIBLE);
            binding.tvCz.setVisibility(View.VISIBLE);
            binding.imgPower.setVisibility(View.GONE);
            binding.layJg.setVisibility(View.GONE);
            binding.imgHot.setVisibility(View.VISIBLE);
        }
        if (KY_Comm.isE3_NO(equipment)) {
            binding.tvTemp.setVisibility(View.VISIBLE);
            binding.tvC.setVisibility(View.VISIBLE);
            binding.tvDay.setVisibility(View.GONE);
            binding.tvCz.setVisibility(View.GONE);
            binding.imgPower.setVisibility(View.GONE);
            binding.layJg.setVisibility(View.GONE);
            binding.imgHot.setVisibility(View.VISIBLE);
        }
        if (KY_Comm.isE4(equipment)) {
            binding.viewJg2.setVisibility(View.GONE);
            binding.layTds.setVisibility(View.GONE);
        }
        if (KY_Comm.isE5(equipment)) {
            binding.tvTemp.setVisibility(View.VISIBLE);
            binding.tvC.setVisibility(View.VISIBLE);
            binding.tvDay.setVisibility(View.GONE);
            binding.tvCz.setVisibility(View.GONE);
            binding.imgPower.setVisibility(View.VISIBLE);
            binding.layJg.setVisibility(View.GONE);
            binding.imgHot.setVisibility(View.GONE);
        }
        if (KY_Comm.isGX5(equipment)) {
            binding.tvTemp.setVisibility(View.GONE);
            binding.tvC.setVisibility(View.GONE);
            binding.tvDay.setVisibility(View.VISIBLE);
            binding.tvCz.setVisibility(View.VISIBLE);
            binding.imgPower.setVisibility(View.GONE);
            binding.layJg.setVisibility(View.GONE);
            binding.imgHot.setVisibility(View.GONE);
            binding.viewJg2.setVisibility(View.GONE);
            binding.layTds.setVisibility(View.GONE);
        }
        if (KY_Comm.isE6(equipment)) {
            binding.tvTemp.setVisibility(View.VISIBLE);
            binding.tvC.setVisibility(View.VISIBLE);
            binding.tvDay.setVisibility(View.VISIBLE);
            binding.tvCz.setVisibility(View.VISIBLE);
            binding.imgPower.setVisibility(View.VISIBLE);
            binding.layJg.setVisibility(View.VISIBLE);
            binding.imgHot.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // A 15-character MAC uses the slow NB-IoT route, so no automatic query is sent; a refresh
        // button is shown instead and the loading dialog is closed. Other devices query status
        // right away with the command set matching their type.
        if (equipment.getMac().length() != 15) {
            if(KY_Comm.isE5(equipment)){
                getInfo_V5();
            }else
                getInfo();

        } else {
            binding.imgRefresh.setVisibility(View.VISIBLE);
            binding.imgRefresh.setOnClickListener(this);
            hideJD("");
        }

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Settings and recharge both use request code 101, so onActivityResult handles a device
        // change from either screen the same way.
        if (view == binding.imgSet) {
            Intent dx = new Intent(this, A2018_KZ1.class);
            dx.putExtra("index", index);
            startActivityForResult(dx, 101);
        }
        if (view == binding.imgRefresh) {
            if(KY_Comm.isE5(equipment)){
                getInfo_V5();
            }else
                getInfo();
        }
        if (view == binding.tvCz) {
            Intent dx = new Intent(this, WXPayEntryActivity.class);
            dx.putExtra("index", index);
            startActivityForResult(dx, 101);
        }
        if (view == binding.imgPower) {
            if(KY_Comm.isE5(equipment)){
                changeON_V5();
            }
            else
            changeON();
        }
        if (view == binding.imgHot) {
            if(KY_Comm.isE5(equipment)){
                changeHOT_V5();
            }
            else
            changeHOT();
        }
        // Gauge taps only toggle demo mode when KY_Comm.isXWH is set; otherwise they do nothing
        // here.
        if(view==binding.chart){
            if(KY_Comm.isXWH){
                demoMode=!demoMode;
            }
        }
        if (view == binding.bRecharge) {
            Intent dx = new Intent(this, WXPayEntryActivity.class);
            // Index -1 opens the recharge screen without a preselected device, and no result is
            // awaited.
            dx.putExtra("index", -1);
            startActivity(dx);
        }

        if (view == binding.bRepair) {
            // Opens a bottom-anchored, full-width dialog offering repair, relocation and removal
            // orders; each option first dismisses the dialog and then starts its order screen.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            final DOrderNewBinding orderBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.d_order_new, null, false);
            builder.setView(orderBinding.getRoot());
            final AlertDialog dialog = builder.create();
            dialog.show();
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(android.R.color.transparent);
                window.setWindowAnimations(R.style.DialogAnimation);
                window.setGravity(Gravity.BOTTOM);
                WindowManager.LayoutParams params = window.getAttributes();
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                window.setAttributes(params);
            }
            View.OnClickListener cl = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    if (view == orderBinding.tvRepair) {
                        Intent fd = new Intent(A2018_Equipment.this, A2018_OrderCreateRepair.class);
                        startActivity(fd);
                    }
                    if (view == orderBinding.tvRelocation) {
                        Intent fd = new Intent(A2018_Equipment.this, A2018_OrderCreateRelocation.class);
                        startActivity(fd);
                    }
                    if (view == orderBinding.tvRemove) {
                        Intent fd = new Intent(A2018_Equipment.this, A2018_OrderCreateRemove.class);
                        startActivity(fd);
                    }
                }
            };
            // The install option and its separator are hidden because this screen is for an
            // already installed device.
            orderBinding.tvInstall.setVisibility(View.GONE);
            orderBinding.jg1.setVisibility(View.GONE);
            orderBinding.tvRepair.setOnClickListener(cl);
            orderBinding.tvRelocation.setOnClickListener(cl);
            orderBinding.tvRemove.setOnClickListener(cl);
        }
        if(view==binding.bKf) {
            // The contact-info reply arrives in doMsg as what 61, which builds the chooser dialog.
            XwhAPI.get("http://api.service.example:40000/api/Account/GetCustomerCallCenter.api",
                    null, ky_handler, 61);

        }

    }

    /**
     * Central reply dispatcher on ky_handler. Case 0 is the timer tick, 1 a refreshed equipment
     * list, 2 an SL_FUN_01 status reply, 4 a heartbeat reply, 5 a power/heat acknowledgement, 6 an
     * SL_FUN_03 reply, 7 a plain acknowledgement, 51 an SL_FUN_05 reply and 61 the
     * customer-service contact info.
     */
    @Override
    public void doMsg(Message msg) {
        super.doMsg(msg);
        switch (msg.what) {
            case 0:
                // A periodic refresh fires only on the first tick of each 30-second cycle, only
                // for non-NB-IoT devices, only while not paused, and only when KY_Comm.isXWH is
                // set.
                if (equipment.getMac().length() != 15 && tick == 0 && !pause) {
                  if(KY_Comm.isXWH){
                      if(KY_Comm.isE5(equipment)){
                          getInfo_V5();
                      }else
                          getInfo();
                  }
                }
                tick++;
                if (tick >= 600)
                    tick = 0;
                // The gauge animates only when usable status exists: E1 and GX5 need fun01 with
                // power on, E2, E3, E4 and E6 only need fun01, and E5 needs fun_05.
                boolean can_run = false;
                if (((KY_Comm.isE1(equipment)) || KY_Comm.isGX5(equipment)) && fun01 != null && fun01.getOnff() == 1) {
                    can_run = true;
                }
                if (((KY_Comm.isE2(equipment)) || KY_Comm.isE3(equipment) || KY_Comm.isE4(equipment) || KY_Comm.isE6(equipment)) && fun01 != null) {
                    can_run = true;
                }
                if ((KY_Comm.isE5(equipment)) && fun_05 != null) {
                    can_run = true;
                }
                if(can_run) {
                    // The gauge is updated only while it reads below 100, so it climbs to 100 in
                    // 50 ticks (2.5 s), holds until value reaches 120 ten ticks later, then
                    // restarts from 0: a 3-second cycle.
                    value += 2;
                    if (binding.chart.getValue() < 100)
                        binding.chart.setValue(value);
                    if (value >= 120) {
                        value = 0;
                        binding.chart.setValue(value);
                    }
                }else{
                    if(demoMode) {
                        value += 2;
                        if (binding.chart.getValue() < 100)
                            binding.chart.setValue(value);
                        if (value >= 120) {
                            value = 0;
                            binding.chart.setValue(value);
                        }
                        // In demo mode the temperature text mirrors the gauge value, since no real
                        // reading exists.
                        binding.tvTemp.setText(String.valueOf(binding.chart.getValue()));

                    }
                }
                break;
            case 1:
                KY_Result result = (KY_Result) msg.obj;
                if (result.isSuccess()) {
                    try {
                        // Replaces the shared list, saves it, then finds the shown device again by
                        // MAC so equipment and index point into the new list; if no MAC matches,
                        // both keep their old values.
                        KY_Comm.equipments = KY_Equipment.parseList(
                                result.getJsonObject().getString("result"));
                        this.ky_comm.saveEquipment(this);
                        for (int i = 0; i < KY_Comm.equipments.size(); i++) {
                            KY_Equipment eq = KY_Comm.equipments.get(i);
                            if (eq.getMac().equals(equipment.getMac())) {
                                equipment = eq;
                                index = i;
                                break;
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                break;
            case 61:
                final KY_Result cs = (KY_Result) msg.obj;
                if (cs.isSuccess()) {
                    try {
                        // The "result" field is itself a JSON string, so it is parsed a second
                        // time to read mobile and qq.
                        String res_str = cs.getJsonObject().getString("result");
                        JSONObject js = new JSONObject(res_str);
                        final String mobile = js.getString("mobile");
                        final String qq = js.getString("qq");
                        String[] cls = new String[]{"电话: " + mobile,
                                "ＱＱ: " + (TextUtils.isEmpty(qq) ? "此客服暂不支持" : qq)
                        };
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setTitle("请选择客服的联系方式");
                        builder.setItems(cls, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                // Item 0 dials the mobile number and item 1 opens a QQ chat by
                                // URI; an empty value makes the tap only close the dialog.
                                if (i == 0 && !TextUtils.isEmpty(mobile)) {
                                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile));
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                }
                                if (i == 1 && !TextUtils.isEmpty(qq)) {
                                    String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + qq + "&version=1";
                                    Intent qqintent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                    startActivity(qqintent);
                                }
                            }
                        });
                        builder.setNegativeButton("取消", null);
                        builder.create().show();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 2:
                // arg1 of 1 marks a received reply; any other value means the UDP send got no
                // answer, which shows an alert and marks the device offline.
                if (msg.arg1 == 1) {
                    hideJD("");
                    String res = (String) msg.obj;
                    // Replies are decoded with the heartbeat index and the device's keys, the same
                    // pair KyEncode used in sendML_now; the first three characters are a prefix
                    // checked here and stripped before parsing.
                    String resu = KyUnits.KyDecode(res, equipment.getHbData().getIndex(),
                            equipment.getEncipherKeys());
                    if (resu.startsWith("320")) {
                        fun01 = SL_FUN_01.parse(resu.substring(3));
                        showMe();
                        // The error dialogs appear on the first status that has either error field
                        // set; later errors are not shown again in this activity.
                        if(fun01!=null&&(fun01.getError()!=0||fun01.getError2()!=0)
                        &&!hasShowError){
                            hasShowError=true;
                            ShowErr();
                        }
                    }
                } else {
                    hideJD("发送命令无响应");
                    setError();
                }
                break;
            case 4:
                String msgS = (String) msg.obj;
                if (msgS != null) {
                    try {
                        JSONObject j = new JSONObject(msgS);
                        int sta = j.getInt("statusCode");
                        KY_EquipmentHbData hbData = KY_EquipmentHbData.parse(j);
                        // hbData.getIndex() here has no effect; the result is not used.
                        hbData.getIndex();
                        // A 200 status saves the heartbeat (which sendML_now then reads through
                        // equipment.getHbData) and sends the pending command; other statuses mark
                        // the device offline.
                        if (sta == 200) {
                            ky_comm.saveHB(this, hbData);
                            sendML_now();
                        } else {
                            equipment.setStatus(0);
                        }
                        // After a 200 reply sendML_now has already cleared nowML, so this second
                        // call sends nothing; with status 0 the offline alert is shown instead.
                        if (equipment.getStatus() > 0) {
                            sendML_now();
                        } else {
                            hideJD("设备不在线");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // No heartbeat body means the device is treated as offline and that state is
                    // saved.
                    hideJD("设备不在线");
                    equipment.setStatus(0);
                    ky_comm.saveEquipment(this);
                }
                break;
            case 5:
                if (msg.arg1 == 1) {
                    String res = (String) msg.obj;
                    String resu = KyUnits.KyDecode(res, equipment.getHbData().getIndex(), equipment.getEncipherKeys());
                    if (resu.startsWith("320")) {
                        // Only this exact reply prefix counts as the power/heat acknowledgement;
                        // the values stored by doSL are applied to fun01 and a fresh status query
                        // follows.
                        if (resu.startsWith("320F2F2020114177E")) {
                            fun01.setOnff(on);
                            fun01.setHot(hot);
                            showMe();
                            getInfo();
                        }
                    }
                } else
                    setError();
                break;
            case 6:
                if (msg.arg1 == 1) {
                    String res = (String) msg.obj;
                    String resu = KyUnits.KyDecode(res, equipment.getHbData().getIndex(), equipment.getEncipherKeys());
                    if (resu.startsWith("320")) {
                        // A parsed SL_FUN_03 reply triggers a status query; showMe still draws
                        // from fun01, not from fun_03.
                        fun_03 = SL_FUN_03.parse(resu.substring(3));
                        if (fun_03 != null) {
                            getInfo();
                            showMe();
                        }
                    }
                } else
                    setError();
                break;
            case 7:
                if (msg.arg1 == 1) {
                    String res = (String) msg.obj;
                    String resu = KyUnits.KyDecode(res, equipment.getHbData().getIndex(), equipment.getEncipherKeys());
                    if (resu.startsWith("320F2F2020114177E"))
                        showMe();
                } else
                    setError();
                break;
            case 51:
                if (msg.arg1 == 1) {
                    hideJD("");
                    String res = (String) msg.obj;
                    String resu = KyUnits.KyDecode(res, equipment.getHbData().getIndex(), equipment.getEncipherKeys());
                    if (resu.startsWith("320")) {
                        // Each successful SL_FUN_05 reply sends another getInfo_V5, so E5 status
                        // keeps refreshing for as long as replies arrive; an undecodable reply
                        // ends the chain.
                        fun_05 = SL_FUN_05.parse(resu.substring(3));
                        if(fun_05!=null)
                        showMe_V5(fun_05);
                        getInfo_V5();
                    }
                } else {
                    hideJD("发送命令无响应");
                    setError();
                }
                break;
        }
    }

    /**
     * Animates the gauge to the temperature while the text shows the same value at once.
     */
    private void setTemp(int tep) {
        binding.chart.setValueAnim(tep);
        binding.tvTemp.setText(String.valueOf(tep));
    }

    /**
     * Creates the loading dialog only when none exists, so repeated calls reuse the open one.
     */
    private void showJD() {
        if (mProgressDialog == null) {
            mProgressDialog = new D2018_Loding(A2018_Equipment.this, "", "连接中, 请等待...");
            mProgressDialog.setCancelable(false);
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
        mProgressDialog.show();
    }

    /**
     * Closes and drops the loading dialog; the alert with message is shown only if a loading
     * dialog was open, so calling this twice shows at most one alert. An empty message just closes
     * the dialog.
     */
    private void hideJD(String message) {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
            if (!TextUtils.isEmpty(message)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(
                        this);
                builder.setTitle("提示：");
                builder.setMessage(message);
                builder.setPositiveButton("确定", null);
                builder.create().show();
            }
        }
    }

    private void getInfo() {
        // Standard status query; the reply is handled in doMsg case 2.
        sendML("320" + SL_FUN_01.STRING_SEND, 2);
    }

    /**
     * Every command string starts with a three-character prefix. On the NB-IoT route (15-character
     * MAC) the prefix is removed before sending and the reply goes through sendML2nbiot; on the
     * UDP route the full string waits in nowML until the heartbeat reply arrives in case 4.
     */
    private void sendML(String m, int what) {
        if (equipment.getMac().length() == 15) {
            sendML2nbiot mt = new sendML2nbiot(this);
            mt.execute(equipment.getMac(), m.substring(3));
        } else {
            nowML = m;
            nowWhat = what;
            if(KY_Comm.isXWH)
                Log.i("Equipment","sendML_now: "+nowML);
            getHB(equipment);
        }
    }

    /**
     * Requires both a saved heartbeat and a pending command. The command is encoded with the
     * heartbeat index and device keys and sent as "forward&ip&port&payload", using the device's
     * remote address from the heartbeat; the reply arrives in doMsg as nowWhat. Clearing the
     * pending fields afterwards makes later calls no-ops until sendML sets a new command.
     */
    private void sendML_now() {
        if (equipment.getHbData() != null && nowML != null) {
            if(KY_Comm.isXWH)
                Log.i("Equipment","sendML_now: "+nowML);
            String t = KyUnits.KyEncode(nowML, equipment.getHbData().getIndex(), equipment.getEncipherKeys());
            XwhAPI.udpsend("www.device.example", 8888, "forward&" +
                            equipment.getHbData().getRemoteIP() + "&" + equipment.getHbData().getRemotePort() + "&" + t,
                    nowWhat, ky_handler);
            nowML = null;
            nowWhat = 0;
        }
    }

    private void getHB(KY_Equipment eq) {
        // While paused no heartbeat is requested, so a command queued during pause is never sent
        // unless a later sendML replaces it.
        if (!pause) {
            try {
                String tag = eq.getMac();
                Map<String, Object> map = new HashMap<>();
                map.put("mac", tag);
                // The reply is delivered as msg.what 4 with the raw response string as msg.obj, or
                // null when nothing came back.
                XwhAPI.get_string("http://www.device.example/app/ed/hb.do",
                        map, ky_handler, 4);
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Marks the device offline and saves the list, so other screens reading the saved state see it
     * too.
     */
    private void setError() {
        equipment.setStatus(0);
        ky_comm.saveEquipment(this);
    }

    /**
     * Draws only from fun01; nothing changes until a status reply has been parsed.
     */
    private void showMe() {
        if (equipment == null)
            return;
        if (fun01 == null)
            return;
        setTemp(fun01.getTemp());
        binding.tvTds.setText(String.format("%s/%s", String.valueOf(fun01.getTds1()), String.valueOf(fun01.getTds2())));
        binding.imgPower.setImageResource(fun01.getOnff() == 0 ? R.drawable.btn2018_off : R.drawable.btn2018_on);
        binding.imgHot.setImageResource(fun01.getHot() == 0 ? R.drawable.btn2018_cool : R.drawable.btn2018_hot);
    }

    /**
     * Computes filter life from lease data. totalDay starts as the days used in the paid period:
     * charge days minus whole days remaining, or the full charge days when the lease has expired,
     * in which case "now" is pinned to the expiry time. Each filter's used days are then shortened
     * to the days since its last exchange when that exchange happened after the implied start
     * date.
     */
    private void showLX() {
        if (!TextUtils.isEmpty(equipment.getLeaseExpireDateTime())) {
            Date now = new Date();
            Date out = KyUnits.StringToDate(equipment.getLeaseExpireDateTime());
            if (out != null) {
                int totalDay = equipment.getLeaseChargeDays();
                if (out.getTime() > now.getTime())
                    totalDay -= (out.getTime() - now.getTime()) / (1000 * 60 * 60 * 24);
                else
                    now = out;
                // days used by the normal filter
                int ms = totalDay;
                if (!TextUtils.isEmpty(equipment.getNormalFilterUnitExchangeDateTime())) {
                    Date in1 = KyUnits.StringToDate(equipment.getNormalFilterUnitExchangeDateTime());
                    if (in1 != null) {
                        // An exchange dated after the lease expiry counts as zero days used. For
                        // example, with now on day 19100, totalDay 100 and an exchange on day
                        // 19050, the start day 19000 is before 19050, so used days become 50.
                        if (in1.getTime() > out.getTime())
                            ms = 0;
                        else if (now.getTime() / (1000 * 60 * 60 * 24) - totalDay < in1.getTime() / (1000 * 60 * 60 * 24))
                            ms = (int) ((now.getTime() - in1.getTime()) / (1000 * 60 * 60 * 24));
                    }
                }
                // Default exchange intervals of 365 days for the normal filter and 730 for the RO
                // filter, replaced only by positive values from the device model.
                int mr = 365;
                int ms1 = 730;
                // days used by the RO filter
                int t_day = totalDay;
                if (!TextUtils.isEmpty(equipment.getSpecialFilterUnitExchangeDateTime())) {
                    Date in = KyUnits.StringToDate(equipment.getSpecialFilterUnitExchangeDateTime());
                    if (in != null) {
                        if (in.getTime() > out.getTime()) t_day = 0;
                        else if (now.getTime() / (1000 * 60 * 60 * 24) - t_day < in.getTime() / (1000 * 60 * 60 * 24))
                            t_day = (int) ((now.getTime() - in.getTime()) / (1000 * 60 * 60 * 24));
                    }
                }
                KY_EquipmentModel md = KY_Comm.findEquipmentModelById(equipment.getEquipmentModelId());
                if (md != null) {
                    if (md.getNormalFilterUnitExchangeDays() > 0)
                        mr = md.getNormalFilterUnitExchangeDays();
                    if (md.getSpecialFilterUnitExchangeDays() > 0)
                        ms1 = md.getSpecialFilterUnitExchangeDays();
                }

                // Remaining life is 100 - used*100/max with integer division, floored at "0%" once
                // used exceeds max; 73 days of 365 gives 100 - 20 = "80%".
                binding.tvRolx.setText(t_day > ms1 ? "0%" : String.format("%s%%", String.valueOf(100 - t_day * 100 / ms1)));
                binding.tvLx1.setText(ms > mr ? "0%" : String.format("%s%%", String.valueOf(100 - ms * 100 / mr)));


            }
        }
    }

    /**
     * Each set bit of the error field shows its own dismiss-on-tap image dialog; for example an
     * error of 5 (bits 0 and 2) shows err_0 then err_2. Bit 4 is skipped for E1 and GX5 devices,
     * and bit 7 has no image so no dialog appears for it.
     */
    private void ShowErr() {
        int err=fun01.getError();
        for(int i=0;i<8;i++){
            if((err&(1<<i))!=0){
                ImageView img = new ImageView(this);
                if(i==0) img.setImageResource(R.mipmap.err_0);
                if(i==1) img.setImageResource(R.mipmap.err_1);
                if(i==2) img.setImageResource(R.mipmap.err_2);
                if(i==3) img.setImageResource(R.mipmap.err_3);
                if(i==4) {
                    if(!KY_Comm.isE1(equipment)&&!KY_Comm.isGX5(equipment))
                    img.setImageResource(R.mipmap.err_4);
                }
                if(i==5) img.setImageResource(R.mipmap.err_5);
                if(i==6) img.setImageResource(R.mipmap.err_6);
                if(img.getDrawable()!=null) {
                    final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
                    alertDialog.setView(img);
                    img.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View arg0) {
                            alertDialog.dismiss();
                        }
                    });
                    alertDialog.show();
                }

            }
        }
    }

    /**
     * Turning on keeps the current heat setting; turning off also forces heat off. Local on and
     * hot shadow the fields, and doSL copies them into the fields.
     */
    private void changeON() {
        if (fun01 == null)
            return;
        int on = fun01.getOnff();
        int hot = fun01.getHot();
        if (on == 0) {
            on = 1;
            doSL(on, hot);
        } else {
            on = 0;
            hot = 0;
            doSL(on, hot);
        }

    }

    /**
     * Heating can only be toggled while the device is on; otherwise a snackbar asks the user to
     * power on first.
     */
    private void changeHOT() {
        if (fun01 == null)
            return;
        int on = fun01.getOnff();
        if (on == 1) {
            int hot = fun01.getHot();
            if (hot == 0) {
                hot = 1;
            } else {
                hot = 0;
            }
            doSL(on, hot);
        } else {
            Snackbar.make(binding.imgHot, "没有开机，无法加热！\n请先开机。", Snackbar.LENGTH_LONG)
                    .show();
        }
    }


    /**
     * E5 status query; the reply is handled in doMsg case 51, which then queries again.
     */
    private void getInfo_V5() {
        sendML("320" + SL_FUN_05.SEND_STR_F0, 51);
    }

    private void changeON_V5() {
        if (fun_05 == null)
            return;
        // Sends the power-on command when b_ky is 0 and the power-off command otherwise; the reply
        // also goes to case 51, so the display updates from the next status.
        sendML("320" + (fun_05.b_ky == 0 ? SL_FUN_05.SEND_STR_01_01 : SL_FUN_05.SEND_STR_01_00), 51);
    }

    private void changeHOT_V5() {
        if (fun_05 == null)
            return;
        // Same pattern as changeON_V5, toggling heating from b_yr.
        sendML("320" + (fun_05.b_yr == 0 ? SL_FUN_05.SEND_STR_02_01 : SL_FUN_05.SEND_STR_02_00), 51);
    }


    /**
     * Integer percentage of life remaining, e.g. use 146 of max 730 gives 100 - 20 = "80%". Unlike
     * showLX there is no floor, so use above max gives a negative percentage.
     */
    private String per(int use, int max) {
        return String.valueOf(100 - use * 100 / max) + "%";
    }

    /**
     * Shows one image in a dialog that closes when the image is tapped.
     */
    private void showErr(int res_err){
        ImageView img = new ImageView(this);
        img.setImageResource(res_err);
        final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setView(img);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }

    private void showMe_V5(SL_FUN_05 fun) {
        if (equipment == null)
            return;
        binding.tvTemp.setText(String.valueOf(fun.temp));
        // Filter life uses fixed maxima: 730 and 547 for the two filters shown together, 1460 for
        // the RO filter.
        binding.tvLx1.setText(per(fun.f_cpf, 730) + "/" +
                per(fun.f_pcf, 547));
        binding.tvRolx.setText(per(fun.f_ro, 1460));
        binding.tvTds.setText(String.format("%s/%s", String.valueOf(fun.tds_ys), String.valueOf(fun.tds_js)));
        // Each true err flag shows its own image; err2 and err5 both map to the err_2 image. As
        // with fun01 errors, this happens at most once per activity.
        if (!hasShowError && fun.err != 0) {
            hasShowError = true;
            for(int i=0;i<6;i++){
                ImageView img = new ImageView(this);
                if(i==0&&fun.err1)
                    showErr(R.mipmap.err_4);
                if(i==1&&fun.err2)
                    showErr(R.mipmap.err_2);
                if(i==2&&fun.err3)
                    showErr(R.mipmap.err_3);
                if(i==3&&fun.err4)
                    showErr(R.mipmap.err_5);
                if(i==4&&fun.err5)
                    showErr(R.mipmap.err_2);
                if(i==5&&fun.err6)
                    showErr(R.mipmap.err_0);
            }
        }
        // The E5 path reflects power and heat through the selected state rather than swapping
        // drawables as showMe does.
        binding.imgPower.setSelected(fun.b_ky != 0);
        binding.imgHot.setSelected(fun.b_yr != 0);
    }

    /**
     * Builds an SL_FUN_02 command with the requested on and heat values; the filter fields are set
     * to 0, recharge to 0xFF and the remaining fields to 0xff. The values are stored first so the
     * acknowledgement (case 5 or onProgressUpdate) can apply them to fun01.
     */
    private void doSL(int on, int hot) {
        this.on = on;
        this.hot = hot;
        SL_FUN_02 fun_02 = new SL_FUN_02();
        fun_02.setFilterRO(0);
        fun_02.setFilterOther(0);
        fun_02.setRecharge(0xFF);
        fun_02.setOn(on);
        fun_02.setHot(hot);
        fun_02.setYY1(0xff);
        fun_02.setMM1(0xff);
        fun_02.setDD1(0xff);
        fun_02.setHh1(0xff);
        fun_02.setMm1(0xff);
        fun_02.setWW1(0xff);
        fun_02.setYY2(0xff);
        fun_02.setMM2(0xff);
        fun_02.setDD2(0xff);
        fun_02.setHh2(0xff);
        fun_02.setMm2(0xff);
        sendML("320" + fun_02.getSend(), 5);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // The timer keeps running through pause and is only stopped here, so it must be
            // cancelled to stop posting tick messages after the activity is gone.
            if (timer != null) {
                timer.cancel();
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closing the loading dialog here means a reply arriving later does not show the
        // no-response alert, since hideJD only alerts when a dialog was open.
        hideJD("");
        pause = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        pause = false;
        // Resetting tick makes the next timer tick a refresh tick.
        tick = 0;
        // The timer is created once per activity and survives pause; the TimerTask only posts
        // message 0 so all work happens on the handler's thread.
        if (timer == null) {
            timer = new Timer();
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    ky_handler.sendEmptyMessage(0);
                }
            };
            timer.schedule(task, 50, 50);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101 && resultCode == RESULT_OK) {
            index = data.getIntExtra("index", -1);
            // Re-selects the device from the returned index and makes it the user's default
            // display before restE re-reads the same index and redraws the layout.
            equipment = KY_Comm.equipments.get(index);
            KY_Comm.user.setDefaultShowId(equipment.getId());
            ky_comm.saveUser(this);
            restE(data);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key events are handed to the parent activity that embeds this one, which decides how to
        // handle them, including Back.
        return this.getParent().onKeyDown(keyCode, event);
    }

    /**
     * Sends one command to an NB-IoT device through the HTTP API and waits up to about two minutes
     * for its reply, updating the loading dialog meanwhile. It reads and writes the outer
     * activity's fields directly (mProgressDialog, fun01, on, hot).
     */
    private class sendML2nbiot extends AsyncTask<String, String, Boolean> {
        private WeakReference<A2018_Equipment> activity;

        public sendML2nbiot(A2018_Equipment activity) {
            this.activity = new WeakReference<>(activity);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Reuses any open loading dialog but replaces its message, and starts the progress
            // display at the full count of 24 polls.
            if (mProgressDialog == null) {
                mProgressDialog = new D2018_Loding(A2018_Equipment.this,
                        "",
                        "连接中,需要1-2分钟时间，请耐心等待...");
                mProgressDialog.setCancelable(false);
                mProgressDialog.setCanceledOnTouchOutside(false);
            }

            mProgressDialog.show();
            mProgressDialog.setMessage("连接中,需要1-2分钟时间，请耐心等待...");
            mProgressDialog.setValue(24, 24);
        }

        @Override
        protected Boolean doInBackground(String... strings) {
            String imei = strings[0];
            String ML = strings[1];
            String REC = "";
            // Chooses the reply pattern expected for the command: the status query maps to
            // SL_FUN_01.STRING_REC and power/heat commands, recognized by their leading bytes, to
            // SL_FUN_02.STRING_REC; other commands send an empty pattern.
            if (ML.equals(SL_FUN_01.STRING_SEND))
                REC = SL_FUN_01.STRING_REC;
            if (ML.startsWith("F1F10214"))
                REC = SL_FUN_02.STRING_REC;
            try {
                Map<String, Object> map = new HashMap<>();
                map.put("imei", imei);
                KY_Result result = XwhAPI.json_get("http://api.service.example:40000/api/NBiotEquipment/FindNBiotByIMEI.api?" +
                        XwhAPI.map2Url(map));
                if (result.getStatusCode() != 200)
                    return false;
                JSONObject jsonObject = result.getJsonObject();
                NBIOY_HB nb = NBIOY_HB.parse(jsonObject.getString("result"));
                Date now = new Date();
                // A device whose last heartbeat is missing or 30 minutes old or older is treated
                // as unreachable and nothing is sent.
                if (nb.getHbUpdate() == null || now.getTime() - nb.getHbUpdate().getTime() >= 1000 * 60 * 30)
                    return false;
                // The identifier combines the IMEI and the current time in milliseconds, so each
                // send can be tracked separately by the polls below.
                String ER = "X_" + imei + "_" + String.valueOf(now.getTime());
                map.clear();
                map.put("identifier", ER);
                map.put("targetIMEI", imei);
                map.put("sendMessage", ML);
                map.put("respondRegex", REC);
                result = XwhAPI.json_get("http://api.service.example:40000/api/NBiotEquipment/NBiotSetEquipment.api?" +
                        XwhAPI.map2Url(map));
                if (result.getStatusCode() != 200)
                    return false;
                // Poll the message status up to 24 times, 5 seconds apart
                for (int i = 24; i > 0; i--) {
                    map.clear();
                    map.put("identifier", ER);
                    result = XwhAPI.json_get("http://api.service.example:40000/api/NBiotEquipment/FindNBiotMessageByIdentifier.api?" +
                            XwhAPI.map2Url(map));
                    // A message status other than 4 ends the wait: the history reply is published
                    // as JSON for onProgressUpdate and the task reports success even if the
                    // history call itself failed. Otherwise the remaining count is published and
                    // the loop sleeps 5 s, so 24 polls take about 120 s.
                    if (result.getStatusCode() == 200 && result.getJsonObject().getInt("result") != 4) {
                        map.clear();
                        map.put("identifier", ER);
                        result = XwhAPI.json_get("http://api.service.example:40000/api/NBiotEquipment/FindNBiotMessageHistory.api?" +
                                XwhAPI.map2Url(map));
                        if (result.getJsonObject().getBoolean("success")) {
                            publishProgress(result.getJsonObject().getString("result"));
                        }
                        return true;
                    } else
                        publishProgress(String.valueOf(i));
                    SystemClock.sleep(5000);
                }
                return false;
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return false;
        }

        @Override
        protected void onProgressUpdate(String... values) {
            super.onProgressUpdate(values);
            // Values are either a history JSON object or a countdown number. A countdown fails
            // JSON parsing and is handled in the catch block, which moves the progress bar; a JSON
            // reply matching the SL_FUN_02 acknowledgement applies the stored on/hot values, and
            // any other content is parsed as an SL_FUN_01 status.
            if (TextUtils.isEmpty(values[0]))
                return;
            try {
                JSONObject j = new JSONObject(values[0]);
                if (j.getString("respondContent").equals(SL_FUN_02.STRING_REC)) {
                    fun01.setOnff(on);
                    fun01.setHot(hot);
                    showMe();
                } else {
                    fun01 = SL_FUN_01.parse(j.getString("respondContent"));
                    showMe();
                    if(fun01!=null&&(fun01.getError()!=0||fun01.getError2()!=0)
                            &&!hasShowError){
                        hasShowError=true;
                        ShowErr();
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // This is the normal path for countdown values such as "17", which updates the
                // dialog to 17 of 24.
                int i = Integer.valueOf(values[0]);
                if (mProgressDialog != null)
                    mProgressDialog.setValue(i, 24);
            }

        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            // Success only closes the dialog; failure shows an alert and marks the device offline.
            if (result) {
                hideJD("");
            } else {
                hideJD("发送命令失败！");
                setError();
            }
        }
    }
}
