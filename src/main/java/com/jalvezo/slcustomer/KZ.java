/*
 * Activity shown inside a parent Main activity that reloads the stored user's equipment and starts
 * the add-device screens. After creation it waits 100 ms and reloads the stored user. If one
 * exists it posts to the logout URL (tag 2), and that reply triggers a login with the stored
 * credentials. A successful login fetches equipment (tag 1) and, while not cached, equipment
 * models (tag 11); every reply arrives through doMsg on ky_handler. Results live in static KY_Comm
 * fields and are persisted through ky_comm, and the parent switches page once at least one
 * equipment is known.
 */
package com.jalvezo.slcustomer;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.jalvezo.slcustomer.bean.KY_Activity;
import com.jalvezo.slcustomer.bean.KY_AreaDivision;
import com.jalvezo.slcustomer.bean.KY_Equipment;
import com.jalvezo.slcustomer.bean.KY_EquipmentModel;
import com.jalvezo.slcustomer.bean.KY_Result;
import com.jalvezo.slcustomer.databinding.AKzBinding;

import java.util.HashMap;

import org.json.JSONException;

public class KZ extends KY_Activity {
    private AKzBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.a_kz);
        super.onCreate(savedInstanceState);
        // Binds the a_kz layout; iconAdd1's long press goes to onLongClick below, which acts only
        // when KY_Comm.isXWH is set.
        binding = DataBindingUtil.setContentView(this, R.layout.a_kz);
        binding.iconAdd1.setOnLongClickListener(this);
    }

    private void addE(String mac,int id) {
        // Builds a device locally without contacting the server: id is always 3 and serial "003",
        // and the MAC doubles as the name. Model fields are filled only for model ids 1, 2 and 5,
        // and any other id leaves them unset; the only caller passes 2.
        KY_Equipment e = new KY_Equipment();
        e.setId(3L);
        e.setFactorySerialNumber("003");
        e.setName(mac);
        if (id == 1) {
            e.setEquipmentModelId(id);
            e.setEquipmentFactoryModel("KY-YCZ-CG6-TF");
            e.setEquipmentModelName("厨下式净水器");
        }
        if (id == 2) {
            e.setEquipmentModelId(id);
            e.setEquipmentFactoryModel("KY-YCZ-CB6-LY");
            e.setEquipmentModelName("厨上式净水器");
        }
        if (id == 5) {
            e.setEquipmentModelId(id);
            e.setEquipmentFactoryModel("KY-YCZ-CG6-X5");
            e.setEquipmentModelName("乐享");
        }
        e.setMac(mac);
        // Encipher keys are attached only for this one MAC, compared case-insensitively; it is
        // also the text prefilled in the long-press dialog.
        if (mac.equalsIgnoreCase("2C3AE8017192")) {
            e.setEncipherKeys("YOUR_ENCIPHER_KEYS");
        }
        // Appends rather than replaces, so adding the same MAC twice gives two entries; the list
        // is saved before jumpToPage0 checks it.
        KY_Comm.equipments.add(e);
        ky_comm.saveEquipment(this);
        jumpToPage0();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // getMe is deferred 100 ms on ky_handler instead of running inline.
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

    private void getMe() {
        ky_comm.loadUser(this);
        if (KY_Comm.user != null) {
            // Sends no parameters; doMsg turns the tag 2 reply into sendLogin whatever its
            // outcome.
            XwhAPI.post("http://www.server.example:40000/Account/UserLogout", null, ky_handler, 2);
        }
    }

    private void sendLogin() {
        if (KY_Comm.user != null) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("mobilePhone", KY_Comm.user.getUserName());
            params.put("passWord", KY_Comm.user.getPassword());
            params.put("accountType", KY_Comm.sl_type);
            XwhAPI.post("http://www.server.example:40000/Account/UserLogin", params, ky_handler, 0);
        }
    }

    @Override
    public void doMsg(Message msg) {
        super.doMsg(msg);
        // Tag 2 is handled before the cast because its reply object is never read.
        if (msg.what == 2) {
            sendLogin();
            return;
        }
        KY_Result res = (KY_Result) (msg.obj);
        // Any other tag with a null result is dropped, and failed results pass through each case
        // without action.
        if (res == null) return;
        switch (msg.what) {
            case 0:
                if (res.isSuccess()) {
                    // The two requests run independently and may answer in either order; only the
                    // equipment reply (tag 1) moves the page.
                    XwhAPI.get("http://www.server.example:40000/api/Equipment/Equipment.api", null, ky_handler, 1);
                    if (KY_Comm.equipmentModels == null) {
                        XwhAPI.get("http://www.server.example:40000/api/Equipment/EquipmentModel.api", null, ky_handler, 11);
                    }
                }
                break;
            case 3:
            case 4:
                if (res.isSuccess()) {
                    // Tags 3 and 4 restart the whole logout, login and fetch sequence on success.
                    getMe();
                }
                break;
            case 1:
                if (res.isSuccess()) {
                    try {
                        // The server list replaces the static list wholesale; a JSON error leaves
                        // the old list in place and the page unchanged.
                        KY_Comm.equipments = KY_Equipment.parseList(res.getJsonObject().getString("result"));
                        ky_comm.saveEquipment(this);
                        jumpToPage0();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 11:
                if (res.isSuccess()) {
                    try {
                        KY_Comm.equipmentModels = KY_EquipmentModel.parseList(res.getJsonObject().getString("result"));
                        ky_comm.saveEquipmentModel(this);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 12:
                if (res.isSuccess()) {
                    try {
                        KY_Comm.areaDivisions = KY_AreaDivision.parseList(res.getJsonObject().getString("result"));
                        ky_comm.saveAreaDivision(this);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if (v == binding.iconAdd1) {
            if (KY_Comm.isXWH) {
                final EditText long_et = new EditText(this);
                long_et.setHint("输入MAC");
                // The filter caps input at 12 characters and the OK handler needs exactly 12, so a
                // shorter MAC closes the dialog without adding anything.
                long_et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
                long_et.setText("2C3AE8017192");
                new AlertDialog.Builder(this)
                        .setTitle("添加临时设备")
                        .setMessage("请输入设备的MAC地址")
                        .setView(long_et)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                String mac = long_et.getText().toString();
                                if (!TextUtils.isEmpty(mac)) {
                                    if (mac.length() == 12) {
                                        addE(mac.toUpperCase(),2);
                                    }
                                }
                                // Both buttons hide the keyboard themselves, and
                                // setCancelable(false) means the dialog closes only through them.
                                InputMethodManager imm = (InputMethodManager) getSystemService(
                                        INPUT_METHOD_SERVICE);
                                if (imm != null) {
                                    imm.hideSoftInputFromWindow(long_et.getWindowToken(), 0); // 强制隐藏键盘
                                }
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(
                                INPUT_METHOD_SERVICE);
                        if (imm != null) {
                            imm.hideSoftInputFromWindow(long_et.getWindowToken(), 0); // 强制隐藏键盘
                        }
                    }
                }).setCancelable(false).show();
                // Returning true consumes the long press; without isXWH the base class decides.
                return true;
            }
        }
        return super.onLongClick(v);
    }

    private void jumpToPage0() {
        // Requires the hosting parent to be a Main; with a null or empty list nothing happens.
        if (KY_Comm.equipments != null && KY_Comm.equipments.size() > 0) {
            ((Main) getParent()).setPage(-1);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == binding.iconAdd1) {
            Intent i = new Intent(this, AddDevice.class);
            // Started from the parent, so Android delivers the result to the parent activity
            // rather than to this one.
            getParent().startActivityForResult(i, 101);
        }
    }

    @Override
    public void onChildActivityResult(int requestCode, int resultCode, Intent data) {
        // RESULT_OK reruns the full refresh; results 222 and 333 open AddDeviceOffline in Mode 1
        // or 2 under the same request code 101, so their results come back here too.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            getMe();
        }
        if(requestCode == 101 && resultCode == 222){
            Intent i = new Intent(this, AddDeviceOffline.class);
            i.putExtra("Mode",1);
            getParent().startActivityForResult(i, 101);
        }
        if(requestCode == 101 && resultCode == 333){
            Intent i = new Intent(this, AddDeviceOffline.class);
            i.putExtra("Mode",2);
            getParent().startActivityForResult(i, 101);
        }
    }
}
