/*
 * Collects the fields of an equipment relocation request through modal dialogs and submits them as
 * one JSON argument. On start it makes sure the area and equipment-model data exist by first
 * asking ky_comm to load them, falling back to an HTTP request when the shared list is still null,
 * and then opens the equipment picker. Each form field opens its own dialog from onClick. The text
 * dialogs write straight into the form. The pickers record list indices in the shared
 * nowP/nowC/nowA/nowM arrays, which newOrder later resolves against KY_Comm.areas and
 * KY_Comm.equipments. Server replies come back through ky_handler to doMsg, keyed by the request
 * code passed to XwhAPI.get.
 */
package com.jalvezo.slcustomer;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.snackbar.Snackbar;
import com.jalvezo.slcustomer.bean.KY_Activity;
import com.jalvezo.slcustomer.bean.KY_AreaDivision;
import com.jalvezo.slcustomer.bean.KY_Equipment;
import com.jalvezo.slcustomer.bean.KY_Result;
import com.jalvezo.slcustomer.databinding.AOrderCreaterelocationBinding;
import com.jalvezo.slcustomer.databinding.DChangeTextBinding;
import com.jalvezo.slcustomer.databinding.DListAreaSelectBinding;
import com.jalvezo.slcustomer.databinding.DListSelectBinding;
import com.jalvezo.slcustomer.ui.A2018_ListViewDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class A2018_OrderCreateRelocation extends KY_Activity {
    /**
     * Form binding set in onCreate; every handler and dialog here reads or writes the form through
     * it, so nothing may use it before setContentView has run.
     */
    private AOrderCreaterelocationBinding binding;
    // Selected province/city/district indices; slot 0 is the old location, slot 1 the new one
    final int[] nowP = {-1, -1};
    final int[] nowC = {-1, -1};
    final int[] nowA = {-1, -1};
    /**
     * Index into KY_Comm.equipments of the chosen machine, or -1 while none is chosen; newOrder
     * treats -1 as a missing field.
     */
    final int[] nowM = {-1};
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= DataBindingUtil.setContentView(this, R.layout.a_order_createrelocation);
        binding.layTitle.tvTitle.setText("移机申请");
        // The data loads run before selectModel because the picker builds its list from the shared
        // KY_Comm lists at the moment it opens; a list fetched over HTTP only arrives later
        // through ky_handler.
        getArea();
        getModel();
        selectModel();
    }

    private void getArea(){
        // Two checks in a row: ky_comm.loadAreaDivision may fill KY_Comm.areas, and only if the
        // list is still null afterwards is it requested from the server with request code 2.
        if(KY_Comm.areas == null) {
            ky_comm.loadAreaDivision(this);
        }
        if (KY_Comm.areas==null) {
            String url = "http://www.app.example:40000/api/Assist/GetAllAreaDivisions.api";
            XwhAPI.get(url, null, ky_handler, 2);
        }
    }

    private void getModel() {
        // Same pattern as getArea: the server is asked, with request code 1, only when
        // ky_comm.loadEquipmentModel leaves KY_Comm.equipmentModels null.
        if (KY_Comm.equipmentModels == null) {
            ky_comm.loadEquipmentModel(this);
        }
        if (KY_Comm.equipmentModels == null) {
            String url = "http://www.app.example:40000/api/Equipment/EquipmentModel.api";
            XwhAPI.get(url, null, ky_handler, 1);
        }
    }

    @Override
    public void onClick(View view){
        super.onClick(view);
        if (view == binding.tvName) {
            inputName();
        }
        if (view == binding.tvMobile) {
            inputMobile();
        }
        if (view == binding.tvModel) {
            selectModel();
        }
        if (view == binding.tvArea1) {
            selectArea(0);
        }
        if (view == binding.tvAddress1) {
            inputAddress(0);
        }
        if (view == binding.tvArea2) {
            selectArea(1);
        }
        if (view == binding.tvAddress2) {
            inputAddress(1);
        }
        if (view == binding.btnGo) {
            newOrder();
        }
    }

    private void newOrder() {
        // Errors are cleared first so that a field filled in since the last attempt loses its
        // mark; only fields still failing are marked again below.
        binding.tvName.setError(null);
        binding.tvMobile.setError(null);
        binding.tvModel.setError(null);
        binding.tvArea1.setError(null);
        binding.tvAddress1.setError(null);
        binding.tvArea2.setError(null);
        binding.tvAddress2.setError(null);
        String name = binding.tvName.getText().toString();
        String mobile = binding.tvMobile.getText().toString();
        String address1 = binding.tvAddress1.getText().toString();
        String address2 = binding.tvAddress2.getText().toString();
        // Every check runs without returning early, so all missing fields are marked in one pass
        // before the method gives up.
        boolean flag = false;
        if (TextUtils.isEmpty(name)) {
            binding.tvName.setError("必填");
            flag = true;
        }
        if (TextUtils.isEmpty(mobile)) {
            binding.tvMobile.setError("必填");
            flag = true;
        }
        if (TextUtils.isEmpty(address1)) {
            binding.tvAddress1.setError("必填");
            flag = true;
        }
        if (TextUtils.isEmpty(address2)) {
            binding.tvAddress2.setError("必填");
            flag = true;
        }
        if (nowM[0] == -1) {
            binding.tvModel.setError("必填");
            flag = true;
        }
        // An area counts as chosen only when all three levels are set; a province picked without a
        // city, such as nowP[0]=3 with nowC[0]=-1, fails here.
        if(nowP[0] == -1 || nowC[0] == -1 || nowA[0] == -1) {
            binding.tvArea1.setError("必填");
            flag = true;
        }
        if(nowP[1] == -1 || nowC[1] == -1 || nowA[1] == -1) {
            binding.tvArea2.setError("必填");
            flag = true;
        }
        if (flag) return;
        // Past the checks every index is at least 0, so the lookups walk province, city, then
        // district in KY_Comm.areas; for example nowP={2,0}, nowC={1,4}, nowA={0,3} gives the old
        // area areas[2][1][0] and the new area areas[0][4][3].
        String oldAreaCode = KY_Comm.areas.get(nowP[0]).get(nowC[0]).get(nowA[0]).getCode();
        String oldAreaName = KY_Comm.areas.get(nowP[0]).get(nowC[0]).get(nowA[0]).getName();
        String newAreaCode = KY_Comm.areas.get(nowP[1]).get(nowC[1]).get(nowA[1]).getCode();
        String newAreaName = KY_Comm.areas.get(nowP[1]).get(nowC[1]).get(nowA[1]).getName();
        // nowM[0] indexes the same KY_Comm.equipments list that selectModel showed, so the id,
        // name, serial number and model id all come from one entry.
        long machineID = KY_Comm.equipments.get(nowM[0]).getId();
        String machineName = KY_Comm.equipments.get(nowM[0]).getName();
        String machineSN = KY_Comm.equipments.get(nowM[0]).getFactorySerialNumber();
        int machineModelID = KY_Comm.equipments.get(nowM[0]).getEquipmentModelId();
        String url = "http://www.app.example:40000/api/UserEquipmentOrder/CreateRelocation.api";
        try {
            JSONObject obj = new JSONObject();
            obj.put("contact", name);
            obj.put("mobile", mobile);
            obj.put("oldareacode", oldAreaCode);
            obj.put("oldareaname", oldAreaName);
            obj.put("oldaddress", address1);
            obj.put("newareacode", newAreaCode);
            obj.put("newareaname",newAreaName);
            obj.put("newaddress", address2);
            obj.put("machineid", machineID);
            obj.put("machinename", machineName);
            obj.put("machineserialnumber", machineSN);
            obj.put("machinemodelid", machineModelID);
            // The whole JSON object is sent as a single string under the key args, and the reply
            // reaches doMsg with request code 3.
            HashMap<String, Object> map = new HashMap<>();
            map.put("args", obj.toString());
            XwhAPI.get(url, map, ky_handler, 3);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Text dialog for the old (index 0) or new (index 1) address. Back and outside taps are
     * disabled, so it closes only through its yes or no buttons, and "no" leaves the form field
     * unchanged.
     */
    private void inputAddress(final int index) {
        final DChangeTextBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.d_change_text, null, false);
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogBinding.getRoot());
        builder.setCancelable(false);
        final AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialogBinding.tvTitle.setText("输入地址");
        dialogBinding.edText.setHint("请输入您安装位置的详细地址");
        dialogBinding.imgDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delete icon only empties the edit box; the form field keeps its value until
                // yes is pressed with text.
                dialogBinding.edText.setText("");
            }
        });
        dialogBinding.tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String address = dialogBinding.edText.getText().toString();
                // Empty input keeps the dialog open and shows a five-second Snackbar anchored to
                // the submit button, so this dialog never writes an empty address to the form.
                if (!TextUtils.isEmpty(address)){
                    if (index == 0) {
                        binding.tvAddress1.setText(address);
                    }
                    if (index == 1) {
                        binding.tvAddress2.setText(address);
                    }
                    dialog.dismiss();
                } else {
                    Snackbar.make(binding.btnGo, "地址不能为空", Snackbar.LENGTH_LONG).setDuration(5000).show();
                }
            }
        });
        dialogBinding.tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Three-level picker for the old (0) or new (1) location. Taps change nowP/nowC/nowA in place
     * at once, the starting values are kept so close can undo them, and the form text is written
     * only on confirm. nowSelect tells the one shared adapter which level its positions refer to.
     */
    private void selectArea(final int index) {
        final ArrayList<String> provinces = new ArrayList<>();
        final ArrayList<String> cities = new ArrayList<>();
        // Local list of district names, separate from KY_Comm.areas; cities and districts are
        // refilled each time their level is opened, because they depend on the current province
        // and city.
        final ArrayList<String> areas = new ArrayList<>();
        // Which level the list is showing: 1 province, 2 city, 3 district
        final int[] nowSelect = {-1};
        // Snapshot taken before any edit; imgClose restores it so cancelling leaves the earlier
        // choice in place.
        final int oldP = nowP[index], oldC = nowC[index], oldA = nowA[index];
        if (KY_Comm.areas != null) {
        for (List<List<KY_AreaDivision>> xps : KY_Comm.areas) {
            // KY_Comm.areas is nested province, then city, then district, and each province name
            // is read from its first district entry, so every province needs at least one city
            // that has at least one district.
            provinces.add(xps.get(0).get(0).getProvince());
        }}
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final DListAreaSelectBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.d_list_area_select, null, false);
        dialogBinding.lv.setVisibility(View.INVISIBLE);
        // Labels are prefilled from the current indices so that reopening the dialog shows the
        // previous choice; each level is read only when its own index is set.
        if (nowP[index] != -1) {
            dialogBinding.tvP.setText(KY_Comm.areas.get(nowP[index]).get(0).get(0).getProvince());
        }
        if (nowC[index] != -1) {
            dialogBinding.tvC.setText(KY_Comm.areas.get(nowP[index]).get(nowC[index]).get(0).getCity());
        }
        if (nowA[index] != -1) {
            dialogBinding.tvA.setText(KY_Comm.areas.get(nowP[index]).get(nowC[index]).get(nowA[index]).getDistrict());
        }
        dialogBinding.lv.setLayoutManager(new LinearLayoutManager(this));
        dialogBinding.lv.setHasFixedSize(true);
        dialogBinding.lv.setItemAnimator(new DefaultItemAnimator());
        dialogBinding.lv.addItemDecoration(new A2018_ListViewDecoration(R.dimen.px2, R.color.color_cc));
        final A2018A_List adapter = new A2018A_List();
        adapter.setOnItemClickListener(new A2018A_List.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // position indexes whichever list was shown last, which nowSelect records.
                if (nowSelect[0] == 1) {
                    nowP[index] = position;
                    dialogBinding.tvP.setText(provinces.get(position));
                    // Picking a province resets city and district, since their old indices would
                    // point into another province's lists; picking a city below likewise resets
                    // the district.
                    nowC[index] = -1;
                    nowA[index] = -1;
                    dialogBinding.tvC.setText("");
                    dialogBinding.tvA.setText("");
                }
                if (nowSelect[0] == 2) {
                    nowC[index] = position;
                    dialogBinding.tvC.setText(cities.get(position));
                    nowA[index] = -1;
                    dialogBinding.tvA.setText("");
                }
                if (nowSelect[0] == 3) {
                    nowA[index] = position;
                    dialogBinding.tvA.setText(areas.get(position));
                }
                // Hiding the list after each pick returns the dialog to its three level labels.
                dialogBinding.lv.setVisibility(View.INVISIBLE);
            }
        });
        dialogBinding.lv.setAdapter(adapter);
        dialogBinding.tvTitle.setText("选择区域");
        builder.setView(dialogBinding.getRoot());
        builder.setCancelable(false);
        final AlertDialog dialog = builder.create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        dialogBinding.tvP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nowSelect[0] = 1;
                adapter.setList(provinces);
                adapter.setNowSelect(nowP[index]);
                adapter.notifyDataSetChanged();
                dialogBinding.lv.setVisibility(View.VISIBLE);
                dialogBinding.lv.smoothScrollToPosition(nowP[index] != -1 ? nowP[index] : 0);
            }
        });
        dialogBinding.tvC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The city list is built only after a province is set; tapping the city label
                // before that does nothing.
                if (nowP[index] != -1) {
                    nowSelect[0] = 2;
                    cities.clear();
                    for (List<KY_AreaDivision> xcs : KY_Comm.areas.get(nowP[index])) {
                        cities.add(xcs.get(0).getCity());
                    }
                    adapter.setList(cities);
                    adapter.setNowSelect(nowC[index]);
                    adapter.notifyDataSetChanged();
                    dialogBinding.lv.setVisibility(View.VISIBLE);
                    dialogBinding.lv.smoothScrollToPosition(nowC[index] != -1 ? nowC[index] : 0);
                }
            }
        });
        dialogBinding.tvA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Districts need both a province and a city, so the district label stays inactive
                // until both are set.
                if (nowP[index] != -1 && nowC[index] != -1) {
                    nowSelect[0] = 3;
                    areas.clear();
                    adapter.setNowSelect(-1);
                    for (KY_AreaDivision division : KY_Comm.areas.get(nowP[index]).get(nowC[index])) {
                        areas.add(division.getDistrict());
                    }
                    adapter.setList(areas);
                    adapter.setNowSelect(nowA[index]);
                    adapter.notifyDataSetChanged();
                    dialogBinding.lv.setVisibility(View.VISIBLE);
                    dialogBinding.lv.smoothScrollToPosition(nowA[index] != -1 ? nowA[index] : 0);
                }
            }
        });
        dialogBinding.imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing puts back the indices held on entry, undoing any taps made during this
                // dialog.
                nowP[index] = oldP;
                nowC[index] = oldC;
                nowA[index] = oldA;
                dialog.dismiss();
            }
        });
        dialogBinding.btnGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm does nothing until all three levels are set; the form text joins the
                // three labels with hyphens, so labels A, B and C become A-B-C.
                if (nowP[index] != -1 && nowC[index] != -1 && nowA[index] != -1) {
                    if (index == 0) {
                        binding.tvArea1.setText(String.format("%s-%s-%s", dialogBinding.tvP.getText().toString(), dialogBinding.tvC.getText().toString(), dialogBinding.tvA.getText().toString()));
                    }
                    if (index == 1) {
                        binding.tvArea2.setText(String.format("%s-%s-%s", dialogBinding.tvP.getText().toString(), dialogBinding.tvC.getText().toString(), dialogBinding.tvA.getText().toString()));
                    }
                    dialog.dismiss();
                }
            }
        });
    }


    /**
     * Single-level picker over KY_Comm.equipments in the same style as selectArea: a tap changes
     * nowM at once, close restores the value held on entry, and confirm copies the chosen name to
     * the form.
     */
    private void selectModel() {
        final ArrayList<String> names = new ArrayList<>();
        final int oldM = nowM[0];
        // Names are copied in list order, so names[i] matches equipments[i], the pairing that
        // newOrder relies on when it reads the entry at nowM[0].
        for (KY_Equipment e : KY_Comm.equipments) {
            names.add(e.getName());
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final DListSelectBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.d_list_select, null, false);
        dialogBinding.tvTitle.setText("选择设备");
        dialogBinding.lv.setVisibility(View.INVISIBLE);
        // The list stays hidden until the selector row is tapped, and it hides again after each
        // pick.
        dialogBinding.layS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogBinding.lv.setVisibility(View.VISIBLE);
            }
        });
        // Shows the previous choice when the dialog is reopened.
        if (nowM[0] != -1) {
            dialogBinding.tvS.setText(KY_Comm.equipments.get(nowM[0]).getName());
        }
        dialogBinding.lv.setLayoutManager(new LinearLayoutManager(this));
        dialogBinding.lv.setHasFixedSize(true);
        dialogBinding.lv.setItemAnimator(new DefaultItemAnimator());
        dialogBinding.lv.addItemDecoration(new A2018_ListViewDecoration(R.dimen.px2, R.color.color_cc));
        final A2018A_List adapter = new A2018A_List();
        adapter.setList(names);
        adapter.setNowSelect(nowM[0]);
        adapter.notifyDataSetChanged();
        dialogBinding.lv.smoothScrollToPosition(nowM[0] == -1 ? 0 : nowM[0]);
        adapter.setOnItemClickListener(new A2018A_List.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Only the shared index and the dialog label change here; the form's tvModel field
                // is updated only by confirm.
                nowM[0] = position;
                dialogBinding.tvS.setText(names.get(position));
                dialogBinding.lv.setVisibility(View.INVISIBLE);
            }
        });
        dialogBinding.lv.setAdapter(adapter);
        builder.setView(dialogBinding.getRoot());
        builder.setCancelable(false);
        final AlertDialog dialog = builder.create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        dialogBinding.imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Restores the index held on entry, so closing keeps the earlier machine choice.
                nowM[0] = oldM;
                dialog.dismiss();
            }
        });
        dialogBinding.btnGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm is ignored until a machine has been picked, which keeps the dialog open.
                if (nowM[0] != -1) {
                    binding.tvModel.setText(KY_Comm.equipments.get(nowM[0]).getName());
                    dialog.dismiss();
                }
            }
        });
    }


    /**
     * Same dialog flow as inputAddress, writing to tvMobile; the number is taken as typed, with no
     * check beyond being non-empty.
     */
    private void inputMobile() {
        final DChangeTextBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.d_change_text, null, false);
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogBinding.getRoot());
        builder.setCancelable(false);
        final AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialogBinding.tvTitle.setText("输入电话");
        dialogBinding.edText.setHint("请输入您的联系电话");
        dialogBinding.imgDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogBinding.edText.setText("");
            }
        });
        dialogBinding.tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String mobile = dialogBinding.edText.getText().toString();
                if (!TextUtils.isEmpty(mobile)){
                    binding.tvMobile.setText(mobile);
                    dialog.dismiss();
                } else {
                    Snackbar.make(binding.btnGo, "电话号码不能为空", Snackbar.LENGTH_LONG).setDuration(5000).show();
                }
            }
        });
        dialogBinding.tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Same dialog flow as inputAddress, writing the non-empty text to tvName.
     */
    private void inputName() {
        final DChangeTextBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.d_change_text, null, false);
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogBinding.getRoot());
        builder.setCancelable(false);
        final AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialogBinding.tvTitle.setText("输入姓名");
        dialogBinding.edText.setHint("请输入您的姓名");
        dialogBinding.imgDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogBinding.edText.setText("");
            }
        });
        dialogBinding.tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = dialogBinding.edText.getText().toString();
                if (!TextUtils.isEmpty(name)){
                    binding.tvName.setText(name);
                    dialog.dismiss();
                } else {
                    Snackbar.make(binding.btnGo, "姓名不能为空", Snackbar.LENGTH_LONG).setDuration(5000).show();
                }
            }
        });
        dialogBinding.tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }



    @Override
    public void doMsg(Message msg) {
        super.doMsg(msg);
        KY_Result result = (KY_Result)msg.obj;
        // A null result is ignored.
        if (result != null) {
            if (result.isSuccess()) {
                switch (msg.what) {
                    case 3:
                        setResult(RESULT_OK);
                        finish();
                }
            } else if (msg.what == 3) {
                KY_Comm.xwhMsg(3,binding.btnGo, "订单申请提交失败！");

            }

        }
    }

}
