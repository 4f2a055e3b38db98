/*
 * Runs the recharge screen, where the user picks a device, a duration, an optional coupon and one
 * of three payment channels, then pays through Alipay, WeChat or CcbNetPay. Replies to the
 * requests made here come back on ky_handler, and doMsg dispatches them by message code, so each
 * reply starts the next step. For a device whose communication software value is 1812 or more, a
 * heartbeat lookup first sets its status and an offline-recharge snapshot is kept in data0 before
 * the rent computation is requested. Selections are held in nowE, nowD and nowT as indexes into
 * KY_Comm.equipments, args and KY_Comm.coupons.
 */
package com.jalvezo.slcustomer.wxapi;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alipay.sdk.app.PayTask;
import com.ccb.ccbnetpay.CcbNetPay;
import com.ccb.ccbnetpay.util.SyncMessageReminder;
import com.google.android.material.snackbar.Snackbar;
import com.jalvezo.slcustomer.A2018A_List;
import com.jalvezo.slcustomer.A2018_Yhq;
import com.jalvezo.slcustomer.Banner;
import com.jalvezo.slcustomer.KY_Comm;
import com.jalvezo.slcustomer.R;
import com.jalvezo.slcustomer.XwhAPI;
import com.jalvezo.slcustomer.bean.KY_Activity;
import com.jalvezo.slcustomer.bean.KY_CustomerCoupon;
import com.jalvezo.slcustomer.bean.KY_Equipment;
import com.jalvezo.slcustomer.bean.KY_EquipmentHbData;
import com.jalvezo.slcustomer.bean.KY_RechargeDaysArg;
import com.jalvezo.slcustomer.bean.KY_RentCompute;
import com.jalvezo.slcustomer.bean.KY_Result;
import com.jalvezo.slcustomer.bean.NBIOY_HB;
import com.jalvezo.slcustomer.bean.OfflineData;
import com.jalvezo.slcustomer.bean.ZFB_PayResult;
import com.jalvezo.slcustomer.databinding.ARechargeBinding;
import com.jalvezo.slcustomer.databinding.DListSelectBinding;
import com.jalvezo.slcustomer.ui.A2018_ListViewDecoration;
import com.jalvezo.slcustomer.ui.OffLineRecharge;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives WeChat SDK responses through IWXAPIEventHandler: api.handleIntent in onCreate and
 * onNewIntent routes a response Intent to onResp. It also takes CcbNetPay messages through
 * receivedMessage.
 */
public class WXPayEntryActivity extends KY_Activity implements IWXAPIEventHandler, SyncMessageReminder.OnSyncMessageReceivedListener {
    private ARechargeBinding binding;

    /**
     * Created on demand by task.onPreExecute, given progress text in onProgressUpdate, and
     * dismissed and set back to null in onPostExecute. It is null whenever no poll is running.
     */
    public  ProgressDialog p;

    private IWXAPI api;
    /**
     * Duration options filled by message 7, which getCoupon requests. It stays null until that
     * reply parses, so selectOther asks for it again and returns without a dialog when it is still
     * null.
     */
    ArrayList<KY_RechargeDaysArg> args;

    /**
     * Wanted coupon id, taken from the "couponId" extra, from the coupon picker result or from a
     * banner tap. It is turned into the index nowT by getCouponIndexById once the coupon lists
     * have loaded (message 6). Coupons from the general list are stored with negated ids, so the
     * value has to carry the same sign to match.
     */
    int couponId;
    /**
     * 点击的索引
     */
    int[] nowD = new int[]{-1};
    /**
     * Index into KY_Comm.coupons, with -1 meaning no coupon. Message 3 rebuilds that list, so
     * message 6 and onActivityResult work this index out again from couponId instead of keeping
     * the old one.
     */
    int[] nowT = new int[]{-1};
    /**
     * Index into KY_Comm.equipments, with -1 meaning no device. It starts from the "index" extra,
     * and almost every handler below reads KY_Comm.equipments.get(nowE[0]), so those paths need it
     * to be a valid index.
     */
    int[] nowE = new int[]{-1};


    /**
     * data0 is the offline-recharge record fetched just before paying (message 9). data1 is the
     * latest record read by the task poll. A later lease expiry in data1 than in data0 is taken as
     * proof that the recharge reached the server.
     */
    private OfflineData data0,data1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.a_recharge);
        binding.layTitle.tvTitle.setText("充值");
        // An "index" extra of -1, or none at all, means no device was passed in, so the device
        // picker opens right away.
        nowE[0]=getIntent().getIntExtra("index",-1);
        if (nowE[0]!=-1){
            binding.tvEquipment.setText(KY_Comm.equipments.get(nowE[0]).getName());
            binding.tvEquipment.setSelected(true);
        }else {
            selectPayEquipment();
        }
        couponId=getIntent().getIntExtra("couponId", -1);
        // Sends the coupon request (message 3) and the duration-options request (message 7). The
        // duration list the Pay flow needs therefore starts loading as soon as the screen opens.
        getCoupon();
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        api.registerApp("YOUR_WX_APP_ID");
        // When WeChat launches this activity with a payment response, handleIntent passes it to
        // onResp. Any exception is only printed, so a normal launch with no WeChat payload goes on
        // as usual.
        try {
            api.handleIntent(getIntent(), this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The listener is handed to CcbNetPay and SyncMessageReminder in message 5. The receiver
        // is registered here and unregistered in onDestroy, so the two calls must stay paired.
        listener = this;
        filter = new IntentFilter();
        filter.addAction("sdk_cancel_finish_action");
        receiver = new SdkMsgBroadcastReceiver();
        registerReceiver(receiver, filter);

        // A tap on banner item pos selects that coupon. The bounds check skips positions past the
        // end of KY_Comm.coupons, which would otherwise throw IndexOutOfBoundsException.
        binding.vp.setBannerClicklistener(new Banner.BannerClicklistener() {
            @Override
            public void onClickListener(int pos) {
                nowT[0] = pos;
                if (nowT[0] != -1 && nowT[0] < KY_Comm.coupons.size()) {
                    couponId=KY_Comm.coupons.get(pos).getId();
                    binding.tvTicket.setText(KY_Comm.coupons.get(nowT[0]).getRemark());
                }
            }
        });
    }

    /**
     * WeChat can hand its response to the activity that is already running. setIntent makes later
     * getIntent calls return this Intent, and handleIntent passes it to onResp.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
    }

    /**
     * Each view test stands alone. Exactly one of them matches a given click, so only one action
     * runs.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == binding.tvEquipment) {
            selectPayEquipment();
        }
        if (v == binding.layoutMore) {
            selectOther();
        }
        if (v == binding.layoutTicket) {
            selectTicket();
        }
        if (v == binding.layoutWx) {
            selectPayType(binding.layoutWx);
        }
        if (v == binding.layoutZfb) {
            selectPayType(binding.layoutZfb);
        }
        if (v == binding.layoutJh) {
            selectPayType(binding.layoutJh);
        }
        if (v == binding.btnGo) {
            Pay();
        }
    }

    /**
     * First checks that a device, a duration and a payment channel are set. It then decides
     * whether a status check has to run before sendPayInfo. Each missing field gets an empty
     * error, which shows the error mark without any text.
     */
    private void Pay() {
        binding.tvEquipment.setError(null);
        binding.tvEquipment.setError(null);
        binding.cbWx.setError(null);
        binding.cbZfb.setError(null);
        binding.cbJh.setError(null);
        binding.tvDay.setError(null);
        boolean hasError = false;
        if (nowE[0] == -1) {
            hasError = true;
            binding.tvEquipment.setError("");
        }
        if (nowD[0] == -1) {
            hasError = true;
            binding.tvDay.setError("");
        }
        if (!binding.cbWx.isSelected()&&!binding.cbZfb.isSelected()&&!binding.cbJh.isSelected()) {
            hasError = true;
            binding.cbWx.setError("");
            binding.cbZfb.setError("");
            binding.cbJh.setError("");
        }

        if (hasError) {
            return;
        }
        // getCommunicationSoftWare must be a decimal integer string, or Integer.valueOf throws
        // NumberFormatException. Devices below 1812 go straight to sendPayInfo without any status
        // lookup.
        if (Integer.valueOf(KY_Comm.equipments.get(nowE[0]).getCommunicationSoftWare())>=1812){
            // A 15-character mac is sent as "imei" to the NB-IoT lookup (message 11), and any
            // other length goes to the heartbeat lookup (message 10). Both handlers set the device
            // status, then request the offline-recharge record (message 9), and its success calls
            // sendPayInfo. That order means sendPayInfo sees a fresh status.
            if (KY_Comm.equipments.get(nowE[0]).getMac().length()==15){
                HashMap<String, Object> map = new HashMap<>();
                map.put("imei",KY_Comm.equipments.get(nowE[0]).getMac());
                XwhAPI.get("http://api.example:40000/api/NBiotEquipment/FindNBiotByIMEI.api", map, ky_handler, 11);
            }else {
                HashMap<String, Object> map = new HashMap<>();
                map.put("mac",KY_Comm.equipments.get(nowE[0]).getMac());
                XwhAPI.get("http://web.example/app/ed/hb.do", map, ky_handler, 10);
            }
        }else{
            sendPayInfo();
        }
    }
    /**
     * For a device with status below 1 and software value 1812 or more, asks whether to do an
     * offline recharge. Only the negative button ("offline recharge") goes on, calling Pay(true),
     * and the positive "cancel" button does nothing. Any other device pays online with Pay(false).
     */
    private void sendPayInfo() {
        if (KY_Comm.equipments.get(nowE[0]).getStatus()<1&&Integer.valueOf(KY_Comm.equipments.get(nowE[0]).getCommunicationSoftWare())>=1812) {
            AlertDialog.Builder builder = new AlertDialog.Builder(WXPayEntryActivity.this);
            builder.setTitle("当前设备不在线");
            builder.setMessage("请选择是进行离线充值?");
            builder.setNegativeButton("离线充值", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    Pay(true);
                }
            });
            builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {

                }
            });
            builder.create().show();
        }else{
            Pay(false);
        }
    }

    /**
     * Sends one rent-computation request. The channel that is ticked chooses the mode and the
     * reply code: Alipay is mode 1 and message 0, WeChat is mode 2 and message 2, the third
     * channel is mode 3 and message 5. selectPayType ticks exactly one box, so only one request
     * goes out. The button stays disabled until doMsg handles the next message.
     */
    private void Pay(boolean isOffLine) {
        binding.btnGo.setEnabled(false);

        HashMap<String, Object> map = new HashMap<>();
        map.put("id", KY_Comm.equipments.get(nowE[0]).getId());
        // nowD is only set by the confirm button in selectOther, which runs once args has loaded,
        // so args is non-null here.
        map.put("days", args.get(nowD[0]).getDays());
        // With no coupon selected the server gets couponId 0. Otherwise it gets the stored id,
        // which is negative for a general coupon.
        if (nowT[0] != -1) {
            map.put("couponId", KY_Comm.coupons.get(nowT[0]).getId());
        } else {
            map.put("couponId", 0);
        }
        map.put("equipmentOffLineRecharge",isOffLine);
        if (binding.cbZfb.isSelected()) {
            map.put("mode", 1);
            XwhAPI.get("http://api.example:40000/api/Payment/EquipmentRentCompute.api", map, ky_handler, 0);
        }
        if (binding.cbWx.isSelected()) {
            map.put("mode", 2);
            XwhAPI.get("http://api.example:40000/api/Payment/EquipmentRentCompute.api", map, ky_handler, 2);
        }
        if (binding.cbJh.isSelected()) {
            map.put("mode", 3);
            XwhAPI.get("http://api.example:40000/api/Payment/EquipmentRentCompute.api", map, ky_handler, 5);
        }
    }

    /**
     * Shows a dialog for picking a duration from the remark text of each args entry. The choice
     * goes into a local nowSelect, and nowD changes only when confirmed. nowSelect starts at -1 on
     * every opening, so the confirm button does nothing until an item is tapped.
     */
    private void selectOther() {
        if (args==null){
            getCoupon();
            return;
        }
        ArrayList<String> sDay = new ArrayList<>();
        int[] nowSelect = new int[]{-1};
        for (int i = 0; i < args.size(); i++) {
            sDay.add(args.get(i).getRemark());
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final DListSelectBinding d = DataBindingUtil.inflate(LayoutInflater.from(WXPayEntryActivity.this), R.layout.d_list_select, null, false);
        d.tvTitle.setText("选择充值时间");
        // The list stays hidden until the selector row is tapped, and hides again after an item is
        // picked. The row then acts like a drop-down.
        d.lv.setVisibility(View.INVISIBLE);

        d.layS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                d.lv.setVisibility(View.VISIBLE);
            }
        });

        d.lv.setLayoutManager(new LinearLayoutManager(WXPayEntryActivity.this));
        d.lv.setHasFixedSize(true);
        d.lv.setItemAnimator(new DefaultItemAnimator());
        d.lv.addItemDecoration(new A2018_ListViewDecoration(R.dimen.px2, R.color.color_cc));
        A2018A_List list1 = new A2018A_List();
        list1.setList(sDay);
        list1.setNowSelect(nowSelect[0]);
        list1.notifyDataSetChanged();
        // With nothing selected, -1 becomes position 0, because a negative position is not valid
        // for scrolling.
        d.lv.smoothScrollToPosition(nowSelect[0] == -1 ? 0 : nowSelect[0]);
        list1.setOnItemClickListener(new A2018A_List.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                nowSelect[0] = position;
                d.tvS.setText(sDay.get(position));
                d.lv.setVisibility(View.INVISIBLE);
            }
        });
        d.lv.setAdapter(list1);

        builder.setView(d.getRoot());
        // The dialog cannot be dismissed by Back or by an outside tap, so the close icon and the
        // confirm button are the only ways out.
        builder.setCancelable(false);
        AlertDialog dialog = builder.create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        d.imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        d.btnGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (nowSelect[0] != -1) {
                    nowD[0] = nowSelect[0];
                    binding.tvDay.setText(args.get(nowD[0]).getRemark());
                    dialog.dismiss();
                }
            }
        });

    }

    /**
     * Opens the coupon list with the current index and mode 1. The result comes back to
     * onActivityResult with request code 101.
     */
    private void selectTicket() {
        Intent intent = new Intent(WXPayEntryActivity.this, A2018_Yhq.class);
        intent.putExtra("index", nowT[0]);
        intent.putExtra("mode", 1);
        startActivityForResult(intent, 101);
    }

    /**
     * Shows a dialog for picking a device from KY_Comm.equipments. A tapped item writes nowE at
     * once. oldE keeps the value from before, so the close icon can undo an unconfirmed pick. For
     * example, starting at 2, tapping item 4 and then pressing close puts nowE back to 2.
     */
    private void selectPayEquipment() {
        final int oldE = nowE[0];
        ArrayList<String> sM = new ArrayList<>();
        for (KY_Equipment e : KY_Comm.equipments) {
            sM.add(e.getName());
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final DListSelectBinding d = DataBindingUtil.inflate(LayoutInflater.from(WXPayEntryActivity.this), R.layout.d_list_select, null, false);
        d.tvTitle.setText("选择设备");
        d.lv.setVisibility(View.INVISIBLE);

        d.layS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                d.lv.setVisibility(View.VISIBLE);
            }
        });
        if (nowE[0] != -1) {
            d.tvS.setText(KY_Comm.equipments.get(nowE[0]).getName());
        }
        d.lv.setLayoutManager(new LinearLayoutManager(WXPayEntryActivity.this));
        d.lv.setHasFixedSize(true);
        d.lv.setItemAnimator(new DefaultItemAnimator());
        d.lv.addItemDecoration(new A2018_ListViewDecoration(R.dimen.px2, R.color.color_cc));
        A2018A_List list1 = new A2018A_List();
        list1.setList(sM);
        // The adapter highlights the current device, and the list scrolls to it, or to position 0
        // when none is chosen.
        list1.setNowSelect(nowE[0]);
        list1.notifyDataSetChanged();
        d.lv.smoothScrollToPosition(nowE[0] == -1 ? 0 : nowE[0]);
        list1.setOnItemClickListener(new A2018A_List.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                nowE[0] = position;
                d.tvS.setText(sM.get(position));
                d.lv.setVisibility(View.INVISIBLE);
                d.tvS.setSelected(true);
            }
        });
        d.lv.setAdapter(list1);
        builder.setView(d.getRoot());
        builder.setCancelable(false);
        AlertDialog dialog = builder.create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        d.imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nowE[0] = oldE;
                dialog.dismiss();
            }
        });
        d.btnGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm only works once some device is selected. It clears the error that Pay
                // may have set on tvEquipment.
                if (nowE[0] != -1) {
                    binding.tvEquipment.setError(null);
                    binding.tvEquipment.setText(KY_Comm.equipments.get(nowE[0]).getName());
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Makes the three payment boxes act as a radio group: the tapped layout's box is ticked and
     * the other two are cleared. Old errors from Pay are cleared too.
     */
    private void selectPayType(View v) {
        binding.cbWx.setError(null);
        binding.cbZfb.setError(null);
        binding.cbJh.setError(null);
        binding.cbWx.setSelected(v == binding.layoutWx);
        binding.cbZfb.setSelected(v == binding.layoutZfb);
        binding.cbJh.setSelected(v == binding.layoutJh);
    }

    /**
     * Sets the coupon label back to the "no coupon" text and requests the customer coupons
     * (message 3) and the duration options (message 7). It runs on screen start, after a payment
     * succeeds and after a coupon is released (message 4).
     */
    private void getCoupon() {
        binding.tvTicket.setText("不使用优惠券");
        XwhAPI.get("http://api.example:40000/api/CustomerCoupon/GetCustomerCoupon.api", null, ky_handler, 3);
        XwhAPI.get("http://api.example:40000/api/Assist/GetRechargeDaysArgs.api", null, ky_handler, 7);
    }
    /**
     * Requests the general coupon list (message 6). It is called only from the message 3 handler,
     * so its entries are appended to the list that handler has just rebuilt.
     */
    private void getCoupon_All() {
        binding.tvTicket.setText("不使用优惠券");
        XwhAPI.get("http://api.example:40000/api/CustomerCoupon/GetCustomerGeneralCoupon.api", null, ky_handler, 6);
    }

    @Override
    public void doMsg(Message msg) {
        super.doMsg(msg);
        // Every message re-enables the pay button, whatever its code, including replies where the
        // payment step failed.
        binding.btnGo.setEnabled(true);
        // Message 1 carries the result map from PayTask.payV2. A non-empty result counts as
        // success: coupons are reloaded and, for a device with status below 1 and software value
        // 1812 or more, waitPayResult moves to the offline screen. An empty result releases the
        // selected coupon through SendCancel.
        if (msg.what==1){
            ZFB_PayResult payResult = new ZFB_PayResult((Map<String, String>) msg.obj);

            if (!TextUtils.isEmpty(payResult.getResult())) {
                getCoupon();
                if (KY_Comm.equipments.get(nowE[0]).getStatus()<1&&Integer.valueOf(KY_Comm.equipments.get(nowE[0]).getCommunicationSoftWare())>=1812){
                    waitPayResult();
                }
            } else {
                SendCancel();
            }
            KY_Comm.xwhMsg(!TextUtils.isEmpty(payResult.getResult()) ? 3 : 1, binding.btnGo, payResult.getMemo());
            return;
        }
        // Heartbeat reply. A statusCode of 200 in the body stores the parsed data through
        // ky_comm.saveHB. Any other code, or a null result, sets the device status to 0. A
        // JSONException leaves the status unchanged. In every case the offline-recharge record is
        // requested next (message 9).
        if (msg.what == 10) {
            KY_Result result = (KY_Result) msg.obj;
            if (result!=null){
                try {
                    JSONObject jsonObject=new JSONObject(String.valueOf(result.getJsonObject()));
                    int code = jsonObject.getInt("statusCode");
                    KY_EquipmentHbData e_data=KY_EquipmentHbData.parse(jsonObject);
                    e_data.getIndex();
                    if (code==200){
                        ky_comm.saveHB(WXPayEntryActivity.this,e_data);
                    }else{
                        KY_Comm.equipments.get(nowE[0]).setStatus(0);
                    }
                } catch (JSONException jsonException) {
                    jsonException.printStackTrace();
                }
            }else {
                //超时或者没有
                KY_Comm.equipments.get(nowE[0]).setStatus(0);
            }
            HashMap<String, Object> map = new HashMap<>();
            map.put("id", KY_Comm.equipments.get(nowE[0]).getId());
            XwhAPI.get("http://api.example:40000/api/Equipment/EquipmentOffLineRecharge.api", map, ky_handler, 9);
            return;
        }
        // NB-IoT reply. A status code of 200 counts as online only if the last heartbeat is under
        // 30 minutes old, that is 1000*60*30 = 1,800,000 ms. A heartbeat 10 minutes old (600,000
        // ms) gives status 2, one 40 minutes old (2,400,000 ms) gives 0. Bad JSON, a null result
        // or any other code also give 0.
        if (msg.what == 11) {
            KY_Result result = (KY_Result) msg.obj;
            if (result!=null){
                try {
                    JSONObject jsonObject=new JSONObject(String.valueOf(result.getJsonObject()));
                    int code = result.getStatusCode();
                    String s=jsonObject.getString("result");

                    NBIOY_HB nbiot=NBIOY_HB.parse(s);
                    if (code==200){
                        if (new Date().getTime()-nbiot.getHbUpdate().getTime()<1000*60*30){
                            KY_Comm.equipments.get(nowE[0]).setStatus(2);
                        }else{
                            KY_Comm.equipments.get(nowE[0]).setStatus(0);
                        }
                    }else{
                        KY_Comm.equipments.get(nowE[0]).setStatus(0);
                    }
                } catch (JSONException jsonException) {
                    jsonException.printStackTrace();
                    KY_Comm.equipments.get(nowE[0]).setStatus(0);
                }
            }else {
                //超时或者没有
                KY_Comm.equipments.get(nowE[0]).setStatus(0);
            }
            HashMap<String, Object> map = new HashMap<>();
            map.put("id", KY_Comm.equipments.get(nowE[0]).getId());
            XwhAPI.get("http://api.example:40000/api/Equipment/EquipmentOffLineRecharge.api", map, ky_handler, 9);
            return;
        }
        // The remaining codes cast msg.obj to KY_Result and call isSuccess on it, so they need a
        // non-null result.
        KY_Result result = (KY_Result) msg.obj;
        switch (msg.what){
            // Stores the pre-payment offline-recharge record as data0, which waitPayResult and
            // task compare against later, and then goes on to sendPayInfo. A failed or unparsable
            // reply stops the flow here, with the button enabled again.
            case 9:
                result = (KY_Result) msg.obj;
                if (result.isSuccess()) {
                    try {
                        data0= OfflineData.parse(result.getJsonObject().getString("result"));
                        sendPayInfo();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 7:
                if (result.isSuccess()) {
                    try {
                        args = KY_RechargeDaysArg.parseList(result.getJsonObject().getString("result"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            // General coupons are added to KY_Comm.coupons when their date range covers today,
            // with their id negated. Each coupon is parsed on its own, so one bad date only skips
            // that coupon.
            case 6:
                if (result.isSuccess()) {
                    try {
                        List<KY_CustomerCoupon> coupons = KY_CustomerCoupon.parseList(result.getJsonObject().getString("result"));
                        if (coupons != null) {
                            for (KY_CustomerCoupon c : coupons) {

                                try {
                                    // Replacing "T" with a space leaves the date first, and the
                                    // "yyyy-MM-dd" pattern reads only that leading date and
                                    // ignores the rest. So start and end become local midnights.
                                    String s1 = c.getStart().replaceAll("T", " ");
                                    String s2 = c.getEnd().replaceAll("T", " ");
                                    SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                                    Date startDate = simpleDateFormat1.parse(s1);
                                    Date endDate = simpleDateFormat1.parse(s2);

                                    Date currentTime = new Date();
                                    // Cuts the current time to local midnight: dropping the
                                    // milliseconds, then setting hours, minutes and seconds to 0.
                                    // With both ends compared inclusively, a coupon whose end date
                                    // is today compares equal and is still taken.
                                    currentTime.setTime(currentTime.getTime()/1000*1000);
                                    currentTime.setHours(0);
                                    currentTime.setMinutes(0);
                                    currentTime.setSeconds(0);

                                    Calendar calendar = Calendar.getInstance();
                                    calendar.set(Calendar.HOUR_OF_DAY, 0);
                                    calendar.set(Calendar.MINUTE, 0);
                                    calendar.set(Calendar.SECOND, 0);
                                    calendar.set(Calendar.MILLISECOND, 0);
                                    calendar.getTimeInMillis();
                                    if (currentTime.getTime() >= startDate.getTime() && currentTime.getTime() <= endDate.getTime()) {
                                        c.setId(0-c.getId());
                                        KY_Comm.coupons.add(c);
                                    }
                                    if (nowT[0] != -1 && nowT[0] < KY_Comm.coupons.size()) {
                                        binding.tvTicket.setText(KY_Comm.coupons.get(nowT[0]).getRemark());
                                    }
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // Works out the coupon index again from couponId now that both lists are
                    // loaded. An id with no match sets nowT to -1 but leaves the label on "no
                    // coupon", which getCoupon set.
                    nowT[0]=getCouponIndexById(couponId);

                    if (nowT[0] != -1 && nowT[0] < KY_Comm.coupons.size()) {
                        binding.tvTicket.setText(KY_Comm.coupons.get(nowT[0]).getRemark());
                    }
                }
                // The banner is hidden and stopped when there are no coupons, otherwise it reloads
                // and shows. This runs even when the general coupon request failed, using whatever
                // message 3 added.
                if (KY_Comm.coupons == null || KY_Comm.coupons.size() == 0) {
                    binding.vp.setVisibility(View.GONE);
                    binding.vp.cancel();
                } else {
                    binding.vp.setVisibility(View.VISIBLE);
                    binding.vp.loadData();
                    binding.vp.display();
                }
                break;
            // Message 4 is the reply to SendCancel's coupon release. Reloading refreshes both the
            // list and the label.
            case 4:
                getCoupon();
                break;
            // Starts a fresh KY_Comm.coupons list before parsing, so entries from an earlier load,
            // general ones included, are dropped. Only enabled coupons whose date range covers
            // today are kept. The general list is requested only after this parse succeeds, which
            // keeps the customer coupons ahead of the general ones.
            case 3:
                KY_Comm.coupons = new ArrayList<>();
                if (result.isSuccess()) {
                    try {
                        List<KY_CustomerCoupon> coupons = KY_CustomerCoupon.parseList(result.getJsonObject().getString("result"));
                        if (coupons != null) {
                            for (KY_CustomerCoupon c : coupons) {
                                if (c.isEnable()) {
                                    try {
                                        String s1 = c.getStart().replaceAll("T", " ");
                                        String s2 = c.getEnd().replaceAll("T", " ");
                                        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                                        Date startDate = simpleDateFormat1.parse(s1);
                                        Date endDate = simpleDateFormat1.parse(s2);

                                        Date currentTime = new Date();
                                        currentTime.setTime(currentTime.getTime()/1000*1000);
                                        currentTime.setHours(0);
                                        currentTime.setMinutes(0);
                                        currentTime.setSeconds(0);

                                        Calendar calendar = Calendar.getInstance();
                                        calendar.set(Calendar.HOUR_OF_DAY, 0);
                                        calendar.set(Calendar.MINUTE, 0);
                                        calendar.set(Calendar.SECOND, 0);
                                        calendar.set(Calendar.MILLISECOND, 0);
                                        calendar.getTimeInMillis();
                                        if (currentTime.getTime() >= startDate.getTime() && currentTime.getTime() <= endDate.getTime()) {
                                            KY_Comm.coupons.add(c);
                                        }
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                        }

                        getCoupon_All();

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                break;
            // WeChat rent result. The confirm dialog only appears when the computed type is 2, so
            // the inner switch always picks the WeChat label. It shows the total, the wallet part,
            // the cash part and the remark.
            case 2:
                if (result.isSuccess()) {
                    try {
                        KY_RentCompute rc = KY_RentCompute.parse(result.getJsonObject().getString("result"));

                        if (rc.getType() == 2) {
                            String info = "";
                            switch (rc.getType()) {
                                case 1:
                                    info = "支付方式：支付宝";
                                    break;
                                case 2:
                                    info = "支付方式：微信";
                                    break;
                                case 3:
                                    info = "支付方式：建行龙支付";
                                    break;
                            }
                            info = info + "\n支出总额：" + rc.getTotal();
                            info = info + "\n钱包支付：" + rc.getWalletPay();
                            info = info + "\n实际支付：" + rc.getCashPay();
                            info = info + "\n支付说明：" + rc.getRemark();

                            AlertDialog.Builder builder = new AlertDialog.Builder(WXPayEntryActivity.this);
                            builder.setTitle("支付确认");
                            builder.setIcon(R.mipmap.icon);
                            builder.setMessage(info);
                            builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The rent result's args string must be a JSON object holding
                                    // the WeChat keys read below. A missing key throws
                                    // JSONException, and then no request is sent. If sendReq
                                    // returns false, a snackbar reports it. Otherwise the outcome
                                    // comes later through onResp.
                                    PayReq request = new PayReq();
                                    try {
                                        JSONObject jsonObject = new JSONObject(rc.getArgs());
                                        request.appId = jsonObject.getString ("appid");
                                        request.partnerId =jsonObject.getString ("partnerid");
                                        request.prepayId = jsonObject.getString ("prepayid");
                                        request.nonceStr = jsonObject.getString ("noncestr");
                                        request.timeStamp = jsonObject.getString ("timestamp");
                                        request.packageValue = jsonObject.getString ("package");
                                        request.sign = jsonObject.getString ("sign");

                                    if (!api.sendReq(request))
                                        Snackbar.make(binding.btnGo, "请求微信接口失败！", Snackbar.LENGTH_LONG)
                                                .setDuration(5000)
                                                .show();

                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            });
                            builder.show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            // Third-channel rent result. The dialog is shown for any non-null result, whatever its
            // type. On confirm, a new thread either posts a SyncMessageReminder with code 2 and
            // the listener when the merchant argument string is empty, or starts CcbNetPay with
            // that string.
            case 5:
                result = (KY_Result) msg.obj;
                if (result.isSuccess()) {
                    System.out.println(result.getJsonObject());
                    try {
                        KY_RentCompute rc = KY_RentCompute.parse(result.getJsonObject().getString("result"));

                        if (rc != null) {
                            String info = "";
                            switch (rc.getType()) {
                                case 1:
                                    info = "支付方式：支付宝";
                                    break;
                                case 2:
                                    info = "支付方式：微信";
                                    break;
                                case 3:
                                    info = "支付方式：建行龙支付";
                                    break;
                            }
                            info = info + "\n支出总额：" + rc.getTotal();
                            info = info + "\n钱包支付：" + rc.getWalletPay();
                            info = info + "\n实际支付：" + rc.getCashPay();
                            info = info + "\n支付说明：" + rc.getRemark();

                            AlertDialog.Builder builder = new AlertDialog.Builder(WXPayEntryActivity.this);
                            builder.setTitle("支付确认");
                            builder.setIcon(R.mipmap.icon);
                            builder.setMessage(info);
                            builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                    final KY_RentCompute rc2=rc;
                                    final Runnable o1 = new Runnable() {
                                        public void run() {
                                            String args = rc2.getArgs();
                                            System.out.println("---获得商户参数串---");
                                            if (TextUtils.isEmpty(args)) {
                                                runOnUiThread(new SyncMessageReminder(2, "", listener));
                                            } else {
                                                CcbNetPay pay = new CcbNetPay(WXPayEntryActivity.this, listener, null);
                                                pay.doStartAppOrH5(args);
                                            }
                                        }
                                    };
                                    new Thread(o1).start();
                                }
                            });
                            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            });
                            builder.show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            // Alipay rent result. The dialog only appears for type 1. A failed request shows a
            // "failed to get order" snackbar instead.
            case 0:
                if (result.isSuccess()) {
                    try {
                        final KY_RentCompute rc = KY_RentCompute.parse(result.getJsonObject().getString("result"));

                        if (rc.getType() == 1) {
                            String info = "";
                            switch (rc.getType()) {
                                case 1:
                                    info = "支付方式：支付宝";
                                    break;
                                case 2:
                                    info = "支付方式：微信";
                                    break;
                                case 3:
                                    info = "支付方式：建行龙支付";
                                    break;
                            }
                            info = info + "\n支出总额：" + rc.getTotal();
                            info = info + "\n钱包支付：" + rc.getWalletPay();
                            info = info + "\n实际支付：" + rc.getCashPay();
                            info = info + "\n支付说明：" + rc.getRemark();
                            AlertDialog.Builder builder = new AlertDialog.Builder(WXPayEntryActivity.this);
                            builder.setTitle("支付确认");
                            builder.setIcon(R.mipmap.icon);
                            builder.setMessage(info);
                            builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    final String ZFB_orderInfo= rc.getArgs();// 订单信息

                                    // payV2 blocks while the Alipay flow runs, so it is called on
                                    // a new thread, and its result map is posted back as message 1
                                    // for the main thread. If anything throws, the exception is
                                    // ignored and no message 1 is posted.
                                    Runnable payRunnable = new Runnable() {

                                        @Override
                                        public void run() {
                                            try {
                                                PayTask alipay = new PayTask(WXPayEntryActivity.this);
                                                Map<String, String> result = alipay.payV2(ZFB_orderInfo, true);
                                                Message msg = ky_handler.obtainMessage();
                                                msg.what = 1;
                                                msg.obj = result;
                                                ky_handler.sendMessage(msg);

                                            } catch (Exception e) {

                                            }
                                        }
                                    };
                                    Thread payThread = new Thread(payRunnable);
                                    payThread.start();
                                }
                            });
                            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            });
                            builder.show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    Snackbar.make(binding.btnGo, "获取订单失败.", Snackbar.LENGTH_LONG)
                            .setDuration(5000)
                            .show();
                }
                break;
        }
    }

    /**
     * Releases the selected coupon on the server after a cancelled payment, and the reply (message
     * 4) reloads the coupons. Nothing is sent when no coupon is selected.
     */
    private void SendCancel() {
        if (nowT[0] != -1) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("id", KY_Comm.coupons.get(nowT[0]).getId());
            XwhAPI.get("http://api.example:40000/api/CustomerCoupon/CouponCancel.api", map, ky_handler, 4);
        }
    }

    /**
     * Requests from WeChat need no action here. Only the transaction is read.
     */
    @Override
    public void onReq(BaseReq baseReq) {
        String transaction = baseReq.transaction;
    }
    /**
     * Maps the WeChat error code to a message. A success reloads coupons and, for a device with
     * status below 1 and software value 1812 or more, moves on to waitPayResult, which closes this
     * screen. A user cancel releases the coupon. Every outcome is shown through xwhMsg with level
     * 1.
     */
    @Override
    public void onResp(BaseResp baseResp) {
        String result;
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                result = "充值成功";
                getCoupon();
                if (KY_Comm.equipments.get(nowE[0]).getStatus()<1&&Integer.valueOf(KY_Comm.equipments.get(nowE[0]).getCommunicationSoftWare())>=1812){
                    waitPayResult();
                }
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                result = "用户取消";
                SendCancel();
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                result = "发送被拒绝";
                break;
            default:
                result = "错误";
                break;
        }
        KY_Comm.xwhMsg(1, binding.btnGo, result);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 101 comes from selectTicket. On RESULT_OK the returned Intent must carry
        // "couponId". An id that is not found leaves nowT at -1 and the label unchanged.
        if (requestCode == 101) {
            if (resultCode == RESULT_OK) {
                couponId=data.getIntExtra("couponId", -1);
                nowT[0] = getCouponIndexById(couponId);
                if (nowT[0] != -1 && nowT[0] < KY_Comm.coupons.size()) {
                    binding.tvTicket.setText(KY_Comm.coupons.get(nowT[0]).getRemark());
                }
            }
        }
    }

    /**
     * 根据Coupon的id
     */
    private int getCouponIndexById(int couponId) {

        // Linear search that returns the first index whose id equals couponId. It returns -1 when
        // the list is null or nothing matches. General coupons hold negated ids, so the sign has
        // to match.
        if (KY_Comm.coupons != null) {
            for (int i = 0; i < KY_Comm.coupons.size(); i++) {
                if (KY_Comm.coupons.get(i).getId() == couponId) {
                    return i;
                }
            }
        }
        return -1;
    }
    /**
     * Opens OffLineRecharge with the selected device and the data0 snapshot taken before paying,
     * then finishes this activity. It needs a valid nowE.
     */
    void waitPayResult() {
        Intent intent=new Intent(WXPayEntryActivity.this, OffLineRecharge.class);
        intent.putExtra("e",KY_Comm.equipments.get(nowE[0]));
       intent.putExtra("old",data0);
        startActivity(intent);
        finish();
    }

    /**
     * Polls for the result of an offline recharge. It shows a progress dialog, asks the
     * offline-recharge endpoint up to 60 times about one second apart, and ends when the lease
     * expiry moves past the data0 value. Each callback fetches the activity from a WeakReference.
     * It checks isFinishing, and isDestroyed on API 17 or later, where that method exists, before
     * touching the activity.
     */
    static class task extends AsyncTask<Void, String, Void> {
        private final WeakReference<WXPayEntryActivity> weakActivity;

        private task(WXPayEntryActivity activity) {
            weakActivity = new WeakReference<>(activity);
        }
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            WXPayEntryActivity activity = weakActivity.get();
            if (activity == null || activity.isFinishing()) {
                return;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                if (activity.isDestroyed()) {
                    return;
                }
            }
            if (activity.p==null){
                activity.p=new ProgressDialog(activity);
            }
            activity.p.show();
        }
        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            WXPayEntryActivity activity = weakActivity.get();
            if (activity == null || activity.isFinishing()) {
                return;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                if (activity.isDestroyed()) {
                    return;
                }
            }
            if (activity.p!=null){
                activity.p.dismiss();
                activity.p=null;
            }
            // hasGet is still false only when no poll found a later expiry. The dialog then
            // reports that the server has not seen the payment, and its button closes the
            // activity.
            if (!hasGet[0]){
                AlertDialog.Builder b = new AlertDialog.Builder(activity);
                b.setTitle("操作不成功");
                b.setMessage("提交充值信息成功，但服务器未收到账信息。\n请稍候再进行重置充值时间。");
                b.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.finish();
                    }
                });
                b.create().show();
            }
        }

        /**
         * Shared by the polling loop, the request callback and onPostExecute. Once it is true, the
         * loop stops and no failure dialog is shown.
         */
        final boolean[] hasGet={false};
        @Override
        protected void onProgressUpdate(String... values) {
            super.onProgressUpdate(values);
            WXPayEntryActivity activity = weakActivity.get();
            if (activity == null || activity.isFinishing()) {
                return;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                if (activity.isDestroyed()) {
                    return;
                }
            }
            // If the progress dialog is missing or no longer usable, the thrown exception is
            // ignored and only the text update is lost.
            try {
                activity.p.setMessage(values[0]);
            }catch (Exception e){

            }
        }
        @Override
        protected Void doInBackground(Void... voids) {
            int i=0;
            WXPayEntryActivity activity = weakActivity.get();
            if (activity == null || activity.isFinishing()) {
                return null;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                if (activity.isDestroyed()) {
                    return null;
                }
            }
            HashMap<String, Object> map = new HashMap<>();
            map.put("id", KY_Comm.equipments.get(activity.nowE[0]).getId());
            // At most 60 rounds, each publishing its count and sleeping 1000 ms unless the result
            // has already arrived. For example, a match found on round 5 stops the loop before the
            // next sleep.
            for (i=0;i<60;i++){
                if (hasGet[0]){
                    break;
                }
                publishProgress("获取充值结果 "+String.valueOf(i));
                XwhAPI.get("http://api.example:40000/api/Equipment/EquipmentOffLineRecharge.api", map, new XwhAPI.callback() {
                    @Override
                    public void action(KY_Result result) {
                        if (result.isSuccess()){
                            try {
                                activity.data1=OfflineData.parse( result.getJsonObject().getString("result"));
                                //判断返回时间
                                Date d1= KY_Comm.strToDate(activity.data0.getLeaseExpireDateTime());
                                Date d2= KY_Comm.strToDate(activity.data1.getLeaseExpireDateTime());
                                // Compares lease expiry dates parsed by KY_Comm.strToDate. It only
                                // succeeds when both parse and the new date is strictly later. An
                                // equal or earlier date means the recharge has not yet arrived.
                                if ((d1!=null)&&(d2!=null)){
                                    if (d2.getTime()>d1.getTime()){
                                        hasGet[0]=true;
                                        Intent intent=new Intent(activity, OffLineRecharge.class);
                                        intent.putExtra("e",KY_Comm.equipments.get(activity.nowE[0]));
                                        activity.startActivity(intent);
                                        activity.finish();
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
                if (!hasGet[0]){
                    SystemClock.sleep(1000);
                }
            }
            return null;
        }
    }

    /**
     * Called with code 1 for an exception report and code 2 for an empty merchant URL argument
     * string. Both are only printed to standard output along with the info text.
     */
    @Override
    public void receivedMessage(int what, String info) {
        switch (what) {
            case 1:
                System.out.println("---相关异常---" + info);
                break;
            case 2:
                System.out.println("---商会url参数串为空---" + info);
                break;
        }
    }

    /**
     * Created and registered in onCreate, and unregistered in onDestroy.
     */
    private SdkMsgBroadcastReceiver receiver = null;

    private IntentFilter filter = null;

    /**
     * Set to this activity in onCreate and passed to CcbNetPay and SyncMessageReminder in message
     * 5.
     */
    private SyncMessageReminder.OnSyncMessageReceivedListener listener = null;

    /**
     * Handles "sdk_cancel_finish_action" broadcasts that carry an "sdkremind" text, and ignores
     * any without it. Text starting with "支付失败" (payment failed) is shown at level 3, anything
     * else at level 1. For a device with status below 1 and software value 1812 or more, a
     * non-failure text moves on to waitPayResult.
     */
    private class SdkMsgBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                String sdkcheckno = intent.getStringExtra("sdkremind");
                if (sdkcheckno == null) {
                    return;
                }
                KY_Comm.xwhMsg(!sdkcheckno.startsWith("支付失败") ? 1 : 3, binding.btnGo, sdkcheckno);
                if (KY_Comm.equipments.get(nowE[0]).getStatus()<1&&Integer.valueOf(KY_Comm.equipments.get(nowE[0]).getCommunicationSoftWare())>=1812&&!sdkcheckno.startsWith("支付失败")){
                    waitPayResult();
                }
            }
        }
    }

}
