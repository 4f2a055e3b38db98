/*
 * Collects a customer's repair request and submits it. The user fills six rows (contact, mobile,
 * equipment, area, address and problem) through dialogs, a list picker and a three-level area
 * picker. While the views are set up, the equipment and area lists are loaded from the shared
 * `KY_Comm` cache, then from local storage, and only then from the network. Network replies come
 * back through `doMsg` by `what` code: 1 is equipment, 2 is areas, 3 is the submit result, and 10
 * restores the submit button. A successful submit finishes the activity with `RESULT_OK`, while a
 * failed one keeps the button disabled for ten seconds.
 */
package com.jalvezo.slcustomer.ui.Order_Repair;

import android.content.DialogInterface;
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

import androidx.appcompat.app.AlertDialog;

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

public class OrderCreateRepair extends KY_Activity {
    private ImageView imgBack;
    private ImageView imgConfig;
    private TextView tvTitle;
    private ProgressBar progressbar;

    private View view_contact;
    private View view_mobile;
    private View view_machinename;
    private View view_areaname;
    private View view_address;
    private View view_problem;

    private TextView tv_contact;
    private TextView tv_mobile;
    private TextView tv_machinename;
    private TextView tv_areaname;
    private TextView tv_address;
    private TextView tv_problem;

    private Button btnOK;
    private String machinename, machineserialnumber;
    private KY_AreaDivision area;
    private KY_AreaDivision area2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_order_createrepair);
        super.onCreate(savedInstanceState);
        // `initView` calls `findViewById`, so it has to run after the layout is set.
        initView();
    }

    /**
     * Looks up every view, registers this activity as the click listener for the six rows and the
     * button, and then starts loading the area and equipment lists and fills the problem choices.
     * The loads may finish later in `doMsg`.
     */
    private void initView() {
        imgBack = (ImageView) findViewById(R.id.imgBack);
        imgConfig = (ImageView) findViewById(R.id.imgConfig);
        tvTitle = (TextView) findViewById(R.id.tvtitle);
        progressbar = (ProgressBar) findViewById(R.id.progressbar);

        view_contact = findViewById(R.id.view_contact);
        view_mobile = findViewById(R.id.view_mobile);
        view_machinename = findViewById(R.id.view_machinename);
        view_areaname = findViewById(R.id.view_areaname);
        view_address = findViewById(R.id.view_address);
        view_problem = findViewById(R.id.view_problem);

        tv_contact = (TextView) findViewById(R.id.tv_contact);
        tv_mobile = (TextView) findViewById(R.id.tv_mobile);
        tv_machinename = (TextView) findViewById(R.id.tv_machinename);
        tv_areaname = (TextView) findViewById(R.id.tv_areaname);
        tv_address = (TextView) findViewById(R.id.tv_address);
        tv_problem = (TextView) findViewById(R.id.tv_problem);

        btnOK = (Button) findViewById(R.id.btnOK);
        // Every click is routed to `onClick`, which tells the views apart by comparing references.
        btnOK.setOnClickListener(this);

        view_contact.setOnClickListener(this);
        view_mobile.setOnClickListener(this);
        view_machinename.setOnClickListener(this);
        view_areaname.setOnClickListener(this);
        view_address.setOnClickListener(this);
        view_problem.setOnClickListener(this);

        tvTitle.setText("维修申请");
        imgBack.setVisibility(View.VISIBLE);

        getArea();
        getEquipment();
        setErr();
    }

    /**
     * Problem choices for the picker dialog. `onClick` treats the entry at `size() - 1` as the
     * request for free text, so that entry must stay last.
     */
    private List<String> err = new ArrayList<>();

    private void setErr() {
        err.add("没电!");
        err.add("无法开机!");
        err.add("无法加热!");
        err.add("漏水!");
        err.add("不出水!");
        // the last entry asks for a custom description
        err.add("自定义描述______");
    }

    /**
     * Built only in `setArea`, so it stays null until the area data exists, and `onClick` checks
     * for that.
     */
    OptionsPickerView pvOptions1;

    /**
     * Tries the memory cache first and then local storage through `loadEquipment`. If both are
     * empty it requests the list with `what` 1, and `doMsg` then calls `setEquipment`.
     */
    private void getEquipment() {
        if (KY_Comm.equipments == null)
            ky_comm.loadEquipment(this);
        if (KY_Comm.equipments == null)
            XwhAPI.get("http://api.example:40000/api/Equipment/Equipment.api", null, ky_handler, 1);
        else
            setEquipment();
    }

    /**
     * Labels are kept in the same order as `KY_Comm.equipments`, so a dialog position maps
     * straight to an equipment entry.
     */
    private List<String> equipmentNames = new ArrayList<>();

    private void setEquipment() {
        for (KY_Equipment e : KY_Comm.equipments) {
            // Each label is factory model, a space and model name on the first line, then the
            // equipment name on a second line.
            equipmentNames.add(e.getEquipmentFactoryModel() + " " + e.getEquipmentModelName() + "\n" + e.getName());
        }
    }

    /**
     * Uses the same cache, storage and network order as `getEquipment`. A network reply arrives
     * with `what` 2.
     */
    private void getArea() {
        if (KY_Comm.areas == null)
            ky_comm.loadAreaDivision(this);
        if (KY_Comm.areas == null)
            XwhAPI.get("http://api.example:40000/api/Assist/GetAllAreaDivisions.api", null, ky_handler, 2);
        if (KY_Comm.areas != null)
            setArea();
    }

    /**
     * The three lists mirror `KY_Comm.areas`: `provinces.get(i)`, `cities.get(i).get(j)` and
     * `districts.get(i).get(j).get(k)` describe `KY_Comm.areas.get(i).get(j).get(k)`. The
     * selection listener depends on that match.
     */
    private List<String> provinces = new ArrayList<>();
    private List<List<String>> cities = new ArrayList<>();
    private List<List<List<String>>> districts = new ArrayList<>();
    /**
     * Last picker position, restored each time the picker opens.
     */
    int index1 = 0, index2 = 0, index3 = 0;

    private void setArea() {
        // `KY_Comm.areas` is nested province, city, district. The province name is read from the
        // first district of the first city, and each city name from the first district of its own
        // list.
        for (int i = 0; i < KY_Comm.areas.size(); i++) {
            List<List<KY_AreaDivision>> area = KY_Comm.areas.get(i);
            // The default selection is the first city and district of the province named 湖北省. If
            // no province matches, all three indexes stay 0.
            if (area.get(0).get(0).getProvince().equals("湖北省")) {
                index1 = i;
                index2 = 0;
                index3 = 0;
            }
            provinces.add(area.get(0).get(0).getProvince());
            List<String> city = new ArrayList<>();
            List<List<String>> district = new ArrayList<>();
            for (List<KY_AreaDivision> ad : area) {
                city.add(ad.get(0).getCity());
                List<String> qxs = new ArrayList<>();
                for (KY_AreaDivision qxx : ad) {
                    qxs.add(qxx.getDistrict());
                }
                district.add(qxs);
            }
            cities.add(city);
            districts.add(district);
        }

        pvOptions1 = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                index1 = options1;
                index2 = options2;
                index3 = options3;
                // The indexes are stored even when one is negative, but then no area is taken and
                // the label is left unchanged.
                if (options1 < 0 || options2 < 0 || options3 < 0) return;
                // Code and name are kept for the submit JSON, and only this listener sets them.
                area = KY_Comm.areas.get(options1).get(options2).get(options3);
                areacode = area.getCode();
                areaname = area.getName();
                String tx = area.getName();
                tv_areaname.setText(tx);
            }
        })
                .setTitleText("原区域选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .setOutSideCancelable(false)
                .isDialog(true)
                .build();
        // Three linked levels, so the city and district columns follow the chosen province.
        pvOptions1.setPicker(provinces, cities, districts);
    }

    @Override
    public void doMsg(Message msg) {
        super.doMsg(msg);
        // The progress bar is hidden for every message, including the delayed `what` 10.
        progressbar.setVisibility(View.INVISIBLE);
        KY_Result xwhResult = (KY_Result) msg.obj;
        switch (msg.what) {
            // Sent with a delay after a failed validation (5 s) or a failed submit (10 s). It
            // undoes the "..." disabled state that `onClick` sets.
            case 10:
                btnOK.setEnabled(true);
                btnOK.setText("申请维修");
                break;
            case 1://get equipment
                // Replies that are not successful are dropped without any message.
                if (xwhResult.isSuccess()) {
                    try {
                        JSONObject jo = xwhResult.getJsonObject();
                        KY_Comm.equipments = KY_Equipment.parseList(jo.getString("result"));
                        // Saved so that a later `getEquipment` can fill the list from local
                        // storage through `loadEquipment` instead of the network.
                        ky_comm.saveEquipmentModel(this);
                        setEquipment();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(this, "数据加载失败", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case 2://get areas
                if (xwhResult.isSuccess()) {
                    try {
                        JSONObject jo = xwhResult.getJsonObject();
                        KY_Comm.areaDivisions = KY_AreaDivision.parseList(jo.getString("result"));
                        // Saves the parsed areas locally before the picker is built.
                        ky_comm.saveAreaDivision(this);
                        setArea();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(this, "数据加载失败", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case 3://apply repair
                if (xwhResult.isSuccess()) {
                    // The caller receives `RESULT_OK` and this screen closes.
                    setResult(RESULT_OK);
                    finish();
                } else {
                    // After a failed submit the button stays disabled with "..." for 10 seconds,
                    // and then `what` 10 restores it.
                    ky_handler.sendEmptyMessageDelayed(10, 10000);
                }
                break;
        }
    }

    /**
     * `areacode` and `areaname` are set only by the area picker. The four machine fields are set
     * only by the equipment dialog. All six go into the submit JSON, where they remain null if
     * nothing was picked.
     */
    private String areacode, areaname;
    private String machinemodelid, machineid;

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == view_machinename) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("选择设备");
            builder.setIcon(R.mipmap.sl_icon2);
            // `which` indexes `equipmentNames` and `KY_Comm.equipments` alike, because
            // `setEquipment` built the labels in list order.
            builder.setItems(equipmentNames.toArray(new String[equipmentNames.size()]), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    machinemodelid = String.valueOf(KY_Comm.equipments.get(which).getEquipmentModelId());
                    machineid = String.valueOf(KY_Comm.equipments.get(which).getId());
                    machinename = KY_Comm.equipments.get(which).getName();
                    machineserialnumber = KY_Comm.equipments.get(which).getFactorySerialNumber();
                    tv_machinename.setText(KY_Comm.equipments.get(which).getName());
                }
            });
            builder.show();
        }
        // Ignored until `setArea` has built the picker, and the picker reopens at the last stored
        // indexes.
        if (v == view_areaname && pvOptions1 != null) {
            pvOptions1.setSelectOptions(index1, index2, index3);
            pvOptions1.show();
        }
        if (v == view_problem) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("故障类型");
            builder.setItems(err.toArray(new String[err.size()]), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // With six entries, positions 0 to 4 use the preset text, and position 5 opens
                    // a free-text input instead.
                    if (which < err.size() - 1)
                        tv_problem.setText(err.get(which));
                    else
                        KY_Comm.showInput(OrderCreateRepair.this, "自定义故障描述:", "", new KY_Comm.xInput() {
                            @Override
                            public void action(String val) {
                                tv_problem.setText(val);
                            }
                        });
                }
            });
            builder.show();
        }
        if (v == view_contact) {
            KY_Comm.showInput(this, "输入联系人姓名", "", new KY_Comm.xInput() {
                @Override
                public void action(String val) {
                    tv_contact.setText(val);
                }
            });
        }
        if (v == view_mobile) {
            KY_Comm.showInput(this, "输入联系电话", "", new KY_Comm.xInput() {
                @Override
                public void action(String val) {
                    tv_mobile.setText(val);
                }
            });
        }
        if (v == view_address) {
            KY_Comm.showInput(this, "输入安装详细地址", "", new KY_Comm.xInput() {
                @Override
                public void action(String val) {
                    tv_address.setText(val);
                }
            });
        }
        if (v == btnOK) {
            // The button is disabled before validation so repeated taps cannot send twice. Only
            // message 10 enables it again.
            btnOK.setText("...");
            btnOK.setEnabled(false);
            boolean f = false;
            // All six rows are checked so that every empty one gets its error mark, rather than
            // stopping at the first.
            if (TextUtils.isEmpty(tv_contact.getText().toString())) {
                tv_contact.setError("必填");
                f = true;
            }
            if (TextUtils.isEmpty(tv_mobile.getText().toString())) {
                tv_mobile.setError("必填");
                f = true;
            }
            if (TextUtils.isEmpty(tv_machinename.getText().toString())) {
                tv_machinename.setError("必填");
                f = true;
            }
            if (TextUtils.isEmpty(tv_areaname.getText().toString())) {
                tv_areaname.setError("必填");
                f = true;
            }
            if (TextUtils.isEmpty(tv_address.getText().toString())) {
                tv_address.setError("必填");
                f = true;
            }
            if (TextUtils.isEmpty(tv_problem.getText().toString())) {
                tv_problem.setError("必填");
                f = true;
            }
            if(f) {
                // After a validation failure the button comes back after 5 seconds through message
                // 10.
                ky_handler.sendEmptyMessageDelayed(10, 5000);
                return;
            }
            try {
                progressbar.setVisibility(View.VISIBLE);

                // Contact, mobile, address and problem come from the displayed text. The area and
                // machine values come from the fields stored by the pickers.
                JSONObject jo0 = new JSONObject();
                jo0.put("contact", tv_contact.getText().toString());
                jo0.put("mobile", tv_mobile.getText().toString());
                jo0.put("areacode", areacode);
                jo0.put("areaname", areaname);
                jo0.put("address", tv_address.getText().toString());
                jo0.put("machineid", machineid);
                jo0.put("machinename", machinename);
                jo0.put("machineserialnumber", machineserialnumber);
                jo0.put("machinemodelid", machinemodelid);
                jo0.put("problem", tv_problem.getText().toString());

                HashMap<String, Object> params = new HashMap<String, Object>();
                // The whole form travels as one JSON string under the `args` parameter.
                params.put("args", jo0.toString());

                // The reply is handled in `doMsg` as `what` 3.
                XwhAPI.get("http://api.example:40000/api/UserEquipmentOrder/CreateRepair.api", params, ky_handler, 3);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
