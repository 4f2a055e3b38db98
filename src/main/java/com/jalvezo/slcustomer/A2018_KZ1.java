/*
 * Shows the user's device list in a swipe-menu RecyclerView backed by the shared
 * KY_Comm.equipments list, and keeps that list in step with the server. Shortly after creation
 * getMe reloads the stored user and sends a logout request. doMsg answers that with a login using
 * the stored credentials, and a successful login fetches the equipment list, which then sends one
 * heartbeat request per device. Every network reply arrives on ky_handler as a Message whose what
 * code doMsg dispatches on. Renames, deletes and child screens that return RESULT_OK for request
 * 101 all lead back to getMe, which rebuilds the list.
 */
package com.jalvezo.slcustomer;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Message;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.snackbar.Snackbar;
import com.jalvezo.slcustomer.bean.KY_Activity;
import com.jalvezo.slcustomer.bean.KY_AreaDivision;
import com.jalvezo.slcustomer.bean.KY_Equipment;
import com.jalvezo.slcustomer.bean.KY_EquipmentHbData;
import com.jalvezo.slcustomer.bean.KY_EquipmentModel;
import com.jalvezo.slcustomer.bean.KY_Result;
import com.jalvezo.slcustomer.bean.NBIOY_HB;
import com.jalvezo.slcustomer.databinding.ADelBinding;
import com.jalvezo.slcustomer.databinding.AKz1Binding;
import com.jalvezo.slcustomer.ui.A2018_ListViewDecoration;
import com.jalvezo.slcustomer.wxapi.WXPayEntryActivity;
import com.yanzhenjie.recyclerview.swipe.Closeable;
import com.yanzhenjie.recyclerview.swipe.OnSwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class A2018_KZ1 extends KY_Activity {

    private AKz1Binding binding;
    /**
     * Positions from this adapter are used directly as indexes into KY_Comm.equipments, so it must
     * list devices in that list's order; each change to the list is followed by
     * notifyDataSetChanged.
     */
    private Adapter_Equipment1 adapter_equipment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.a_kz1);
        binding.layTitle.tvTitle.setText("我的设备");
        binding.layTitle.layTitle.setBackgroundColor(getResources().getColor(R.color.color_f5));

        // A long press on the add button goes to onLongClick below, which can add a temporary
        // device by MAC.
        binding.btnGo.setOnLongClickListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.lv2.setLayoutManager(layoutManager);
        binding.lv2.setHasFixedSize(true);
        binding.lv2.setItemAnimator(new DefaultItemAnimator());//增加动画效果
        binding.lv2.addItemDecoration(new A2018_ListViewDecoration(R.dimen.px30, R.color.color_f5));

        // The creator builds two right-side items, rename then recharge; menuItemClickListener
        // relies on that order for menuPosition.
        binding.lv2.setSwipeMenuCreator(swipeMenuCreator);

        binding.lv2.setSwipeMenuItemClickListener(menuItemClickListener); // 菜单点击监听。

        adapter_equipment = new Adapter_Equipment1();
        adapter_equipment.setOnItemClickListener(new Adapter_Equipment1.OnItemClickListener() {
            @Override
            public void onItemClick(int position, int type) {
                // Looked up before branching so the delete listener below can capture it; position
                // must still be valid in the shared list.
                KY_Equipment e = KY_Comm.equipments.get(position);
                if (type == 0) {
                    Intent intent = new Intent(A2018_KZ1.this, EquipmentInfo.class);
                    intent.putExtra("index", position);
                    startActivity(intent);
                }
                if (type == 1) {
                    KY_Comm.user.setDefaultShowId(e.getId());
                    setResult(RESULT_OK, new Intent().putExtra("index", position));
                    finish();
                } else if (type == 2) {

                    // This local binding shadows the activity's field and belongs only to the
                    // confirmation dialog.
                    ADelBinding binding = DataBindingUtil.inflate(LayoutInflater.from(A2018_KZ1.this), R.layout.a_del, null, false);

                    AlertDialog.Builder builder = new AlertDialog.Builder(A2018_KZ1.this).setView(binding.getRoot());
                    // With both cancel paths off, the dialog closes only through its yes or no
                    // view.
                    builder.setCancelable(false);
                    final AlertDialog dialog = builder.create();
                    dialog.setCanceledOnTouchOutside(false);

                    binding.tvYes.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            HashMap<String, Object> params = new HashMap<>();
                            params.put("id", e.getId());
                            // The reply comes back as what 4, and doMsg then calls getMe to reload
                            // the list without the deleted device.
                            XwhAPI.get("http://api.example:40000/api/Equipment/UserDelete.api", params, ky_handler, 4);
                        }
                    });
                    binding.tvNo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });

                    dialog.show();

                }
            }
        });
        binding.lv2.setAdapter(adapter_equipment);
    }

    /**
     * Builds a local-only equipment entry for the given MAC, stores it and refreshes. Each entry
     * gets id 3 and serial "003". Model id, factory model and model name are set only for type 1,
     * 2 or 5, and the only caller passes 2.
     */
    private void addE(String mac, int type) {
        KY_Equipment e = new KY_Equipment();
        e.setId(3L);
        e.setFactorySerialNumber("003");
        e.setName(mac);

        if (type == 1) {
            e.setEquipmentModelId(type);
            e.setEquipmentFactoryModel("KY-YCZ-CG6-TF");
            e.setEquipmentModelName("厨下式净水器");
        }
        if (type == 2) {
            e.setEquipmentModelId(type);
            e.setEquipmentFactoryModel("KY-YCZ-CB6-LY");
            e.setEquipmentModelName("厨上式净水器");
        }
        if (type == 5) {
            e.setEquipmentModelId(type);
            e.setEquipmentFactoryModel("KY-YCZ-CG6-X5");
            e.setEquipmentModelName("乐享");
        }
        e.setMac(mac);

        // Only the MAC equal to this literal, compared ignoring case, gets encipher keys set here.
        if (mac.equalsIgnoreCase("2C3AE8017192")) {
            e.setEncipherKeys("ENCIPHER_KEYS_PLACEHOLDER");
        }

        KY_Comm.equipments.add(e);
        // The entry is saved before the refresh and heartbeat pass, so the new device is both
        // persisted and polled.
        ky_comm.saveEquipment(this);

        adapter_equipment.notifyDataSetChanged();
        getHBs();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // getMe runs 100 ms after onPostCreate, from ky_handler rather than inline.
        ky_handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getMe();
            }
        }, 100);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Reloads the stored user. If one exists it sends a logout whose reply (what 2) triggers a
     * fresh login in doMsg; with no stored user nothing is requested.
     */
    private void getMe() {
        ky_comm.loadUser(this);

        if (KY_Comm.user != null) {
            XwhAPI.post("http://api.example:40000/Account/UserLogout", null, ky_handler, 2);
        }
    }

    @Override
    public void doMsg(Message msg) {
        super.doMsg(msg);

        // Logout reply: its content is ignored and a login with the stored user name, password and
        // account type is sent, answered as what 0.
        if (msg.what == 2) {
            if (KY_Comm.user != null) {
                HashMap<String, Object> params = new HashMap<>();
                params.put("mobilePhone", KY_Comm.user.getUserName());
                params.put("passWord", KY_Comm.user.getPassword());
                params.put("accountType", KY_Comm.sl_type);
                XwhAPI.post("http://api.example:40000/Account/UserLogin", params, ky_handler, 0);
            }
            return;
        }

        // Heartbeat reply for MAC-addressed devices, delivered as a raw String. Data is saved only
        // when statusCode is 200; the list is refreshed even if the string is null or parsing
        // fails.
        if (msg.what == 5) {
            String str = (String) msg.obj;
            if (str != null) {
                JSONObject jo;
                try {
                    jo = new JSONObject(str);
                    if (jo.getInt("statusCode") == 200) {
                        KY_EquipmentHbData data = KY_EquipmentHbData.parse(jo);
                        ky_comm.saveHB(this, data);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
            adapter_equipment.notifyDataSetChanged();

            return;
        }

        // Heartbeat reply for IMEI-addressed devices. The first device whose MAC equals the
        // returned IMEI gets status 0 or 2.
        if (msg.what == 15) {
            try {
                String str = (String) msg.obj;
                if (str != null) {
                    JSONObject jo = new JSONObject(str);
                    NBIOY_HB hb = NBIOY_HB.parse(jo.getString("result"));
                    for (KY_Equipment e : KY_Comm.equipments) {
                        if (e.getMac().equals(hb.getImei())) {
                            // Example: a heartbeat 45 minutes old gives 2,700,000 ms, which is at
                            // least 1,800,000 ms (30 minutes), so status becomes 0; one 10 minutes
                            // old gives status 2.
                            if (hb.getHbUpdate() == null || (new Date().getTime() - hb.getHbUpdate().getTime()) >= 1000 * 60 * 30) //超时
                                e.setStatus(0);
                            else { // 正常
                                e.setStatus(2);
                            }

                            break;
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            adapter_equipment.notifyDataSetChanged();

            return;
        }

        // All remaining codes carry a KY_Result; a null result returns without refreshing the
        // list.
        KY_Result kr = (KY_Result) msg.obj;
        if (kr == null)
            return;

        switch (msg.what) {
            // Caches the equipment model list and saves it, for use by findEquipmentModelById when
            // recharging.
            case 11:
                if (kr.isSuccess()) {
                    try {
                        KY_Comm.equipmentModels = KY_EquipmentModel.parseList(kr.getJsonObject().getString("result"));
                        ky_comm.saveEquipmentModel(this);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
                break;
            // Caches the area division list and saves it.
            case 12:
                if (kr.isSuccess()) {
                    try {
                        KY_Comm.areaDivisions = KY_AreaDivision.parseList(kr.getJsonObject().getString("result"));
                        ky_comm.saveAreaDivision(this);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
                break;
            // Rename (3) and delete (4) replies both reload everything through getMe when they
            // succeed.
            case 3:
            case 4:
                if (kr.isSuccess()) {
                    getMe();
                }
                break;
            // Login reply. On success it registers for push if a device id is known, fetches the
            // equipment list (what 1), and fetches equipment models (what 11) only while none are
            // cached.
            case 0:
                if (kr.isSuccess()) {
                    if (KY_Comm.deviceId != null) {//注册推送
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("system", "Android");
                        params.put("platform", "aliyun");
                        params.put("identifier", KY_Comm.deviceId);
                        params.put("app", "SLCustomer");
                        // Passed a null handler, so this activity never sees the registration
                        // reply.
                        XwhAPI.get("http://api.example:40000/api/MessageCenter/Register.api", params, null, 19);
                    }
                    XwhAPI.get("http://api.example:40000/api/Equipment/Equipment.api", null, ky_handler, 1);

                    if (KY_Comm.equipmentModels == null)
                        XwhAPI.get("http://api.example:40000/api/Equipment/EquipmentModel.api", null, ky_handler, 11);
                } else if (KY_Comm.user != null) {
                    // A status code of 0 falls back to the locally saved equipment list, then
                    // refreshes and polls heartbeats.
                    if (kr.getStatusCode() == 0) {
                        ky_comm.loadEquipment(this);
                        adapter_equipment.notifyDataSetChanged();
                        getHBs();
                    }
                    // A 200 reply carrying an error object shows its message for 5 seconds, clears
                    // local data and empties the shown list.
                    if (kr.getStatusCode() == 200)
                        try {
                            JSONObject je = kr.getJsonObject().getJSONObject("error");
                            if (je != null) {
                                Snackbar.make(binding.lv2, je.getString("message"), Snackbar.LENGTH_LONG).setDuration(5000).show();
                                ky_comm.clearLocalData(this);
                                adapter_equipment.notifyDataSetChanged();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                }
                break;
            case 1:

                if (kr.isSuccess()) {
                    try {
                        // Replaces the whole shared list. Adapter positions and later
                        // get(position) calls then refer to the new list, so the refresh below
                        // must follow.
                        KY_Comm.equipments = KY_Equipment.parseList(kr.getJsonObject().getString("result"));
                        ky_comm.saveEquipment(this);
                        getHBs();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Refreshes on failure too, so the view always matches whatever KY_Comm.equipments
                // holds.
                adapter_equipment.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Polls one heartbeat per device from a background AsyncTask. Replies are posted to ky_handler
     * as what 5 or 15.
     */
    private void getHBs() {
        // A copy is iterated, so replacing or changing KY_Comm.equipments while requests are sent
        // does not affect the loop; a null list sends nothing.
        final ArrayList<KY_Equipment> list = KY_Comm.equipments == null ? null : new ArrayList<>(KY_Comm.equipments);
        new AsyncTask<Object, Object, Object>() {

            @Override
            protected Object doInBackground(Object[] objects) {
                if (list != null)
                    for (final KY_Equipment e : list) {
                        getHB(e);
                    }
                return null;
            }
        }.execute();
    }

    /**
     * Picks the heartbeat endpoint by identifier length. A 15-character value is sent as an IMEI
     * (reply what 15); anything else, such as a 12-character MAC from addE, is sent as a MAC
     * (reply what 5).
     */
    private void getHB(KY_Equipment e) {
        String mac = e.getMac();
        if (mac.length() == 15) {

            HashMap<String, Object> params = new HashMap<>();
            params.put("imei", mac);

            XwhAPI.get_string("http://api.example:40000/api/NBiotEquipment/FindNBiotByIMEI.api", params, ky_handler, 15);
        } else {
            HashMap<String, Object> params = new HashMap<>();
            params.put("mac", mac);
            XwhAPI.get_string("http://device.example/app/ed/hb.do", params, ky_handler, 5);
        }
    }

    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            // Each item is 64 dp wide, converted to pixels, and fills the row height.
            int width = KY_Comm.dip2px(64);

            SwipeMenuItem editItem = new SwipeMenuItem(A2018_KZ1.this)
                    .setBackgroundDrawable(R.drawable.selector_purple)
                    .setImage(R.drawable.change_new)
                    .setText("改名") // 文字，还可以设置文字颜色，大小等。。
                    .setTextColor(Color.WHITE)
                    .setTextSize(16)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            swipeRightMenu.addMenuItem(editItem);

            SwipeMenuItem editItem2 = new SwipeMenuItem(A2018_KZ1.this)
                    .setBackgroundDrawable(R.drawable.selector_green)
                    .setImage(R.drawable.charge_new)
                    .setText("充值") // 文字，还可以设置文字颜色，大小等。。
                    .setTextColor(Color.WHITE)
                    .setTextSize(16)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            swipeRightMenu.addMenuItem(editItem2);
        }
    };

    /**
     * Handles taps on the swipe menu items: menuPosition 0 is rename, 1 is recharge.
     */
    private OnSwipeMenuItemClickListener menuItemClickListener = new OnSwipeMenuItemClickListener() {
        @Override
        public void onItemClick(Closeable closeable, int adapterPosition, int menuPosition, int direction) {
            // 任何操作必须先关闭菜单，否则可能出现Item菜单打开状态错乱。
            closeable.smoothCloseMenu();

            // 左侧还是右侧菜单。-1 为右侧菜单
            if (direction == -1) {
                // Only the right-side menu (direction -1) is acted on; adapterPosition indexes
                // straight into the shared list.
                final KY_Equipment equipment = KY_Comm.equipments.get(adapterPosition);
                if (menuPosition == 0)
                    KY_Comm.showInput(A2018_KZ1.this, "重命名", "请输入新的名称", new KY_Comm.xInput() {
                        @Override
                        public void action(String value) {
                            // Empty input and a name equal to the current one send nothing;
                            // otherwise the reply arrives as what 3 and triggers getMe.
                            if (!TextUtils.isEmpty(value) && !value.equals(equipment.getName())) {
                                HashMap<String, Object> params = new HashMap<>();
                                params.put("id", equipment.getId());
                                params.put("name", value);

                                XwhAPI.get("http://api.example:40000/api/Equipment/UserRename.api", params, ky_handler, 3);
                            }
                        }
                    });
                if (menuPosition == 1) {
                    KY_EquipmentModel model = KY_Comm.findEquipmentModelById(equipment.getEquipmentModelId());
                    // The payment screen opens only when the device's model is found and its lease
                    // rent is above zero. An unknown model or zero rent shows the "already bought
                    // out" message instead.
                    if (model != null && model.getLeaseRent().compareTo(new BigDecimal("0")) > 0) {
                        Intent intent = new Intent(A2018_KZ1.this, WXPayEntryActivity.class);
                        intent.putExtra("index", adapterPosition);
                        // Request 101 ties into onChildActivityResult, which reloads on RESULT_OK.
                        startActivityForResult(intent, 101);
                    } else
                        KY_Comm.showMessage(A2018_KZ1.this, "提醒：", "该设备已买断，无需充值！");
                }
            }
        }
    };

    /**
     * Long press on the add button opens a MAC entry dialog only when ky_comm.isXWH is set; every
     * other case goes to the base class.
     */
    @Override
    public boolean onLongClick(View v) {
        if (v == binding.btnGo)
            if (!ky_comm.isXWH)
                return super.onLongClick(v);
            else {
                final EditText et = new EditText(this);
                et.setHint("输入MAC");
                // The length filter caps input at 12 characters and the check below accepts
                // exactly 12. Shorter input is dropped silently, and accepted input is upper-cased
                // and added as type 2.
                et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});

                et.setText("2C3AE8017192");
                new AlertDialog.Builder(this).setTitle("添加临时设备").setMessage("请输入设备的MAC地址").setView(et).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        String input = et.getText().toString();
                        if (!TextUtils.isEmpty(input) && input.length() == 12) {
                            addE(input.toUpperCase(), 2);
                        }
                        // The soft keyboard is hidden on both confirm and cancel, since the
                        // dialog's EditText may still hold focus.
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imm != null) {
                            imm.hideSoftInputFromWindow(et.getWindowToken(), 0); //强制隐藏键盘
                        }
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        //取消按钮事件
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imm != null) {
                            imm.hideSoftInputFromWindow(et.getWindowToken(), 0); //强制隐藏键盘
                        }
                    }
                }).setCancelable(false).show();
                // Returning true consumes the long press.
                return true;
            }
        return super.onLongClick(v);
    }

    /**
     * All three add screens use request code 101, so any of them returning RESULT_OK reloads the
     * list; the two offline screens differ only by the Mode extra.
     */
    @Override
    public void onClick(View v) {
        if (v == binding.btnGo)
            startActivityForResult(new Intent(this, AddDevice.class), 101);
        if (v == binding.btnGo1) {
            Intent intent = new Intent(this, AddDeviceOffline.class);
            intent.putExtra("Mode", 1);
            startActivityForResult(intent, 101);
        }
        if (v == binding.btnGo2) {
            Intent intent = new Intent(this, AddDeviceOffline.class);
            intent.putExtra("Mode", 2);
            startActivityForResult(intent, 101);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded to onChildActivityResult so the reload logic lives in one place.
        onChildActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onChildActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request 101 with RESULT_OK reloads; other codes and cancels are ignored.
        if (requestCode == 101 && resultCode == RESULT_OK)
            getMe();
    }
}
