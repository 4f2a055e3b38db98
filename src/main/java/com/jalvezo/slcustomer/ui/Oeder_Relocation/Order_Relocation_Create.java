/*
 * Collects a relocation request for one piece of equipment and sends it to the server: contact,
 * phone, device, original area and address, and destination area and address. Device and area
 * lists come from KY_Comm's static caches. Each is loaded from local storage first and fetched
 * from the server only if it is still null. Server replies arrive in doMsg keyed by msg.what: 1
 * for equipment, 2 for areas, 3 for the submit. Pickers are built only once their data is present,
 * which is why onClick checks each picker for null. The OK button is disabled when pressed and
 * comes back through a delayed message 10.
 */
package com.jalvezo.slcustomer.ui.Oeder_Relocation;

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

public class Order_Relocation_Create extends KY_Activity {

    private ImageView imgBack;
    private ImageView imgConfig;
    private TextView tvTitle;

    private View view_contact;
    private View view_mobile;
    private View view_machinename;
    private View view_areaname2;
    private View view_address2;
    private View view_areaname1;
    private View view_address1;
    private TextView tv_contact;
    private TextView tv_mobile;
    private TextView tv_machinename;
    private TextView tv_areaname2;
    private TextView tv_address2;
    private TextView tv_areaname1;
    private TextView tv_address1;
    private Button btnOK;
    private ProgressBar progressbar;

    /**
     * Only the equipment picker's callback fills the machine fields, and only the two area pickers
     * fill the area code and name fields; the submit check looks at the TextViews, not at these
     * fields.
     */
    private String machinemodelid;
    private String machineid;
    private String machinename;
    private String machineserialnumber;
    private String oldareaname;
    private String oldareacode;
    private String newareaname;
    private String newareacode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_order_createrelocation);
        super.onCreate(savedInstanceState);

        initView();
    }

    private void initView() {
        imgBack=(ImageView)findViewById(R.id.imgBack);
        imgConfig=(ImageView)findViewById(R.id.imgConfig);
        tvTitle=(TextView)findViewById(R.id.tvtitle);
        progressbar=(ProgressBar)findViewById(R.id.progressbar);
        view_contact=findViewById(R.id.view_contact);
        view_mobile=findViewById(R.id.view_mobile);
        view_machinename=findViewById(R.id.view_machinename);
        view_areaname1=findViewById(R.id.view_areaname1);
        view_address1=findViewById(R.id.view_address1);
        view_areaname2=findViewById(R.id.view_areaname2);
        view_address2=findViewById(R.id.view_address2);
        tv_contact=(TextView)findViewById(R.id.tv_contact);
        tv_mobile=(TextView)findViewById(R.id.tv_mobile);
        tv_machinename=(TextView)findViewById(R.id.tv_machinename);
        tv_areaname1=(TextView)findViewById(R.id.tv_areaname1);
        tv_address1=(TextView)findViewById(R.id.tv_address1);
        tv_areaname2=(TextView)findViewById(R.id.tv_areaname2);
        tv_address2=(TextView)findViewById(R.id.tv_address2);
        btnOK=(Button)findViewById(R.id.btnOK);

        // Every clickable row and the button share this activity's onClick, which tells them apart
        // by comparing view identity.
        btnOK.setOnClickListener(this);
        view_contact.setOnClickListener(this);
        view_mobile.setOnClickListener(this);
        view_machinename.setOnClickListener(this);
        view_areaname1.setOnClickListener(this);
        view_address1.setOnClickListener(this);
        view_areaname2.setOnClickListener(this);
        view_address2.setOnClickListener(this);
        view_contact.setOnClickListener(this);

        tvTitle.setText("移机申请");
        imgBack.setVisibility(View.VISIBLE);

        // Areas are requested before equipment; each either builds its picker at once from the
        // cache or starts a request whose reply doMsg handles as what 2 or 1.
        getArea();
        getEquipment();
    }

    private void getEquipment() {
        // The first null check tries the local copy; the second checks whether that load filled
        // the cache, and only if not falls back to the server request with what 1, whose reply
        // builds the picker through setEquipment.
        if (KY_Comm.equipments == null) {
            // 从本地加载设备类型
            ky_comm.loadEquipment(this);
        }
        if (KY_Comm.equipments == null) {
            // 如果本地加载失败, 则读取服务器
            XwhAPI.get("http://app.example:40000/api/Equipment/Equipment.api", null, ky_handler, 1);
        } else {
            setEquipment();
        }
    }

    /**
     * Builds one label per cached equipment, model name on the first line and device name on the
     * second, in the same order as KY_Comm.equipments, so a picker position is directly the list
     * index; labels are appended, not cleared, so each call adds to the list.
     */
    private void setEquipment() {
        for (KY_Equipment equipment : KY_Comm.equipments) {
            equipmentLabels.add(equipment.getEquipmentModelName() + "\n" + equipment.getName());
        }

        edOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // index_ed is kept so the next opening starts at the last choice; it is -1 until
                // something is picked.
                index_ed = options1;
                // The ids, name and serial number are stored for the request body while only the
                // name is shown, and that shown text is what the submit check reads.
                machinemodelid = String.valueOf(KY_Comm.equipments.get(index_ed).getEquipmentModelId());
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

        // With an empty cache the picker is still built but gets no data.
        if (equipmentLabels.size() > 0) {
            edOptions.setPicker(equipmentLabels);
        }
    }


    // 区域列表
    OptionsPickerView pvOptions1;
    /**
     * index1..index3 keep the original-area picker's last positions and other1..other3 the
     * destination picker's; all start at 0 and setArea may preset them to one province.
     */
    OptionsPickerView pvOptions2;
    int index1 = 0;
    int index2 = 0;
    int index3 = 0;
    int other1 = 0;
    int other2 = 0;
    int other3 = 0;
    /**
     * The three lists run in parallel with the cache: provinceNames[i] names KY_Comm.areas[i],
     * cityNames[i][j] names areas[i][j], and districtNames[i][j][k] names areas[i][j][k], so the
     * picker's three positions index the cache directly.
     */
    private List<String> provinceNames = new ArrayList<>(); //一级选择器显示数据
    private List<List<String>> cityNames = new ArrayList<>();
    private List<List<List<String>>> districtNames = new ArrayList<>();

    // 设备列表
    private KY_AreaDivision area1, area2;
    /**
     * edOptions stays null until setEquipment runs, and onClick checks for that before showing it.
     */
    OptionsPickerView edOptions;
    int index_ed = -1;
    private List<String> equipmentLabels = new ArrayList<>(); //一级选择器显示数据

    /**
     * Uses the same local-then-server order as getEquipment, with what 2, but tests the cache
     * again after the request call, so setArea runs here only when the local load already filled
     * it.
     */
    private void getArea() {
        if (KY_Comm.areas == null) {
            // 从本地加载区域数据
            ky_comm.loadAreaDivision(this);
        }
        if (KY_Comm.areas == null) {
            // 如果本地加载失败, 则读取服务器
            XwhAPI.get("http://app.example:40000/api/Assist/GetAllAreaDivisions.api", null, ky_handler, 2);
        }
        if (KY_Comm.areas != null) {
            setArea();
        }
    }

    private void setArea() {
        // Each areas entry is a province holding one list per city, and each city list holds its
        // districts; the first district of a province or city supplies that level's name. Example:
        // areas[3][0][2] is district 2 of the first city of province 3.
        for (int i = 0; i < KY_Comm.areas.size(); ++i) {
            List<List<KY_AreaDivision>> list1 = KY_Comm.areas.get(i);
            // When a province's name equals this fixed name, both pickers are preset to it with
            // its first city and district; if several match, the last one wins, and with no match
            // both start at 0,0,0.
            if (list1.get(0).get(0).getProvince().equals("湖北省")) {
                index1 = other1 = i;
                index2 = index3 = other2 = other3 = 0;
            }
            provinceNames.add(list1.get(0).get(0).getProvince());

            List<String> list2 = new ArrayList<>();
            List<List<String>> list3 = new ArrayList<>();
            for (List<KY_AreaDivision> list11 : list1) {
                list2.add(list11.get(0).getCity());

                List<String> list4 = new ArrayList<>();
                for (KY_AreaDivision division : list11) {
                    list4.add(division.getDistrict());
                }
                list3.add(list4);
            }
            cityNames.add(list2);
            districtNames.add(list3);
        }

        pvOptions1 = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                index1 = options1;
                index2 = option2;
                index3 = options3;

                //返回的分别是三个级别的选中位置
                if (options1 >= 0 && option2 >= 0 && options3 >= 0) {
                    // The code and name go into the request; the shown name is what validation
                    // checks.
                    area1 = KY_Comm.areas.get(options1).get(option2).get(options3);
                    oldareacode = area1.getCode();
                    oldareaname = area1.getName();
                    String info = area1.getName();
                    tv_areaname1.setText(info);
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

        // Both area pickers share the same three lists, so the original and destination areas are
        // chosen from the same set.
        pvOptions1.setPicker(provinceNames, cityNames, districtNames);

        pvOptions2 = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int o1, int o2, int o3, View v) {
                other1 = o1;
                other2 = o2;
                other3 = o3;

                //返回的分别是三个级别的选中位置
                if (o1 >= 0 && o2 >= 0 && o3 >= 0) {
                    area2 = KY_Comm.areas.get(o1).get(o2).get(o3);
                    newareacode = area2.getCode();
                    newareaname = area2.getName();
                    String info = area2.getName();
                    tv_areaname2.setText(info);
                }
            }
        })
                .setTitleText("移机后区域选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .setOutSideCancelable(false)
                .isDialog(true)
                .build();

        pvOptions2.setPicker(provinceNames, cityNames, districtNames);
    }

    /**
     * Every reply queues a message 10 ten seconds later and hides the spinner. So the OK button comes back about 10 s after any server answer, whether or not
     * it succeeded.
     */
    @Override
    public void doMsg(Message msg) {
        super.doMsg(msg);
        // Message 10 is the re-enable message itself; letting it queue another would repeat the
        // cycle every 10 s.
        if (msg.what != 10) {
            ky_handler.sendEmptyMessageDelayed(10, 10000);
        }
        progressbar.setVisibility(View.INVISIBLE);
        // The cast runs for every message, including 10, but only cases 1 to 3 read the result.
        KY_Result result = (KY_Result) msg.obj;
        switch(msg.what) {
            case 1:
                // On a failed reply or a parse error the cache and picker stay unset, so the
                // device row does nothing on this screen.
                if (result.isSuccess()) {
                    try {
                        // The server list replaces the cache and is saved locally, so later
                        // screens can load it from storage instead.
                        KY_Comm.equipments = KY_Equipment.parseList(result.getJsonObject().getString("result"));
                        ky_comm.saveEquipmentModel(this);
                        setEquipment();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(this, "数据加载失败", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case 2:
                if (result.isSuccess()) {
                    try {
                        result.getJsonObject().getString("result");
                        KY_Comm.areaDivisions = KY_AreaDivision.parseList(result.getJsonObject().getString("result"));
                        ky_comm.saveAreaDivision(this);
                        setArea();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(this, "数据加载失败", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case 3:
                if (result.isSuccess()) {
                    // Only a successful submit closes the screen, reporting RESULT_OK to the
                    // caller; a failed one leaves the form filled and the button returns through
                    // message 10.
                    setResult(Activity.RESULT_OK);
                    finish();
                }
                break;
            case 10:
                // Restores the label that was replaced by "..." when the button was pressed.
                btnOK.setEnabled(true);
                btnOK.setText("申请移机");
                break;
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The four text rows each open an input dialog that starts empty rather than with the
        // current text, and write the entered text back to the row; nothing checks it until the
        // empty checks at submit.
        if (v == view_contact) {
            KY_Comm.showInput(this, "输入联系人姓名", "", new KY_Comm.xInput() {
                @Override
                public void action(String result) {
                    tv_contact.setText(result);
                }
            });
        }
        if (v == view_mobile) {
            KY_Comm.showInput(this, "输入联系电话", "", new KY_Comm.xInput() {
                @Override
                public void action(String result) {
                    tv_mobile.setText(result);
                }
            });
        }
        if (v == view_address1) {
            KY_Comm.showInput(this, "输入拆机详细地址", "", new KY_Comm.xInput() {
                @Override
                public void action(String result) {
                    tv_address1.setText(result);
                }
            });
        }
        if (v == view_address2) {
            KY_Comm.showInput(this, "输入安装详细地址", "", new KY_Comm.xInput() {
                @Override
                public void action(String result) {
                    tv_address2.setText(result);
                }
            });
        }

        // Each picker reopens at its last chosen positions; a null picker means its data never
        // loaded, and the tap does nothing.
        if (v == view_machinename && edOptions != null) {
            edOptions.setSelectOptions(index_ed);
            edOptions.show();
        }
        if (v == view_areaname1 && pvOptions1 != null) {
            pvOptions1.setSelectOptions(index1, index2, index3);
            pvOptions1.show();
        }
        if (v == view_areaname2 && pvOptions2 != null) {
            pvOptions2.setSelectOptions(other1, other2, other3);
            pvOptions2.show();
        }

        if (v == btnOK) {
            // Disabling the button before validation blocks repeat taps while a request is
            // pending; it comes back after 5 s when a field is empty, or 10 s after any server
            // reply.
            btnOK.setText("...");
            btnOK.setEnabled(false);
            // b turns true on any empty field; every field is checked rather than stopping at the
            // first, so each empty row shows its error at once.
            boolean b = false;
            if (TextUtils.isEmpty(tv_contact.getText().toString())) {
                tv_contact.setError("必填");
                b = true;
            }
            if (TextUtils.isEmpty(tv_mobile.getText().toString())) {
                tv_mobile.setError("必填");
                b = true;
            }
            if (TextUtils.isEmpty(tv_machinename.getText().toString())) {
                tv_machinename.setError("必填");
                b = true;
            }
            if (TextUtils.isEmpty(tv_areaname1.getText().toString())) {
                tv_areaname1.setError("必填");
                b = true;
            }
            if (TextUtils.isEmpty(tv_address1.getText().toString())) {
                tv_address1.setError("必填");
                b = true;
            }
            if (TextUtils.isEmpty(tv_areaname2.getText().toString())) {
                tv_areaname2.setError("必填");
                b = true;
            }
            if (TextUtils.isEmpty(tv_address2.getText().toString())) {
                tv_address2.setError("必填");
                b = true;
            }

            if (b) {
                ky_handler.sendEmptyMessageDelayed(10, 5000);
            } else {
                try {
                    progressbar.setVisibility(View.VISIBLE);
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("contact", tv_contact.getText().toString());
                    jsonObject.put("mobile", tv_mobile.getText().toString());
                    jsonObject.put("oldareacode", oldareacode);
                    jsonObject.put("oldareaname", oldareaname);
                    jsonObject.put("oldaddress", tv_address1.getText().toString());
                    jsonObject.put("newareacode", newareacode);
                    jsonObject.put("newareaname", newareaname);
                    jsonObject.put("newaddress", tv_address2.getText().toString());
                    jsonObject.put("machineid", machineid);
                    jsonObject.put("machinename", machinename);
                    jsonObject.put("machineserialnumber", machineserialnumber);
                    jsonObject.put("machinemodelid", machinemodelid);
                    // The whole body goes as one JSON string under the key "args", not as separate
                    // parameters.
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("args", jsonObject.toString());
                    XwhAPI.get("http://app.example:40000/api/UserEquipmentOrder/CreateRelocation.api", map, ky_handler, 3);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

    }
}
