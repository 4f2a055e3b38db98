/*
 * Runs the repair-request form screen: the customer fills in name, phone, equipment, area, address
 * and fault, and the form is sent as one order request. onCreate makes sure the area and
 * equipment-model caches in KY_Comm are loaded, from a local load or else over the network, then
 * opens the equipment picker straight away. Each form field opens its own dialog, which writes
 * text back into the form and records the picked position in the now* fields. newOrder checks the
 * text fields and those positions, resolves the picked area and equipment from the shared KY_Comm
 * lists, and posts a JSON order tagged 3. doMsg closes the screen with RESULT_OK when that order
 * succeeds.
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.jalvezo.slcustomer.bean.KY_Activity;
import com.jalvezo.slcustomer.bean.KY_AreaDivision;
import com.jalvezo.slcustomer.bean.KY_Equipment;
import com.jalvezo.slcustomer.bean.KY_Result;
import com.jalvezo.slcustomer.databinding.AOrderCreaterepairBinding;
import com.jalvezo.slcustomer.databinding.DChangeTextBinding;
import com.jalvezo.slcustomer.databinding.DListAreaSelectBinding;
import com.jalvezo.slcustomer.databinding.DListSelectBinding;
import com.jalvezo.slcustomer.databinding.DListSelectOtherBinding;
import com.jalvezo.slcustomer.ui.A2018_ListViewDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class A2018_OrderCreateRepair extends KY_Activity {
    /**
     * Bound form layout; every dialog writes its confirmed value into one of these views, and
     * newOrder reads them back.
     */
    private AOrderCreaterepairBinding binding;


    /**
     * Position in the fixed fault list built in selectErr, or -1 when nothing is picked or a
     * typed-in fault replaced the preset one.
     */
    int nowE = -1;
    /**
     * nowP, nowC and nowA are province, city and district positions that index KY_Comm.areas as
     * areas.get(P).get(C).get(A); -1 means that level is not chosen, and the dialog keeps a lower
     * level at -1 whenever a higher one changes.
     */
    final int[] nowP = {-1};
    final int[] nowC = {-1};
    final int[] nowA = {-1};
    /**
     * Position of the chosen device in KY_Comm.equipments, or -1; newOrder turns it into the id,
     * name, serial number and model id it sends.
     */
    final int[] nowM = {-1};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.a_order_createrepair);
        binding.layTitle.tvTitle.setText("维修申请");
        // Both loads run before the picker opens, so the lists the dialogs show come from whatever
        // the KY_Comm caches hold at that moment.
        getArea();
        getModel();
        // Opens the equipment dialog at once, listing the names in KY_Comm.equipments as it stands
        // at this point.
        selectModel();
    }

    /**
     * Two-stage load: a local load through ky_comm first, and a network request only when that
     * still leaves KY_Comm.areas null.
     */
    private void getArea() {
        if (KY_Comm.areas == null) {
            ky_comm.loadAreaDivision(this);
        }
        if (KY_Comm.areas == null) {
            // Tag 2 marks the reply for ky_handler; the doMsg shown here acts only on tag 3.
            XwhAPI.get("http://www.service.example:40000/api/Assist/GetAllAreaDivisions.api", null, ky_handler, 2);
        }
    }

    /**
     * Same two-stage load as getArea, for KY_Comm.equipmentModels; the network reply carries tag
     * 1.
     */
    private void getModel() {
        if (KY_Comm.equipmentModels == null) {
            ky_comm.loadEquipmentModel(this);
        }
        if (KY_Comm.equipmentModels == null) {
            XwhAPI.get("http://www.service.example:40000/api/Equipment/EquipmentModel.api", null, ky_handler, 1);
        }
    }

    /**
     * super.onClick runs first, then the tapped view is matched against each form field; a view
     * matches at most one branch even though the checks are not chained with else.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == binding.tvName) {
            inputName();
        }
        if (v == binding.tvMobile) {
            inputMobile();
        }
        if (v == binding.tvModel) {
            selectModel();
        }
        if (v == binding.tvArea) {
            selectArea();
        }
        if (v == binding.tvAddress) {
            inputAddress();
        }
        if (v == binding.tvErr) {
            selectErr();
        }
        if (v == binding.btnGo) {
            newOrder();
        }
    }

    /**
     * Fault picker: a preset answer comes from the hidden list, or the "other" entry takes free
     * text, and only the confirm button copies the result into tvErr.
     */
    private void selectErr() {
        final ArrayList<String> sE = new ArrayList<String>() {{
            add("没电");
            add("无法开机");
            add("无法加热");
            add("漏水");
            add("不出水");
        }};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final DListSelectOtherBinding otherBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.d_list_select_other, null, false);
        otherBinding.tvTitle.setText("选择故障");
        // The option list stays hidden until the layS row is tapped, and it hides again after each
        // pick.
        otherBinding.lv.setVisibility(View.INVISIBLE);
        otherBinding.layS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                otherBinding.lv.setVisibility(View.VISIBLE);
            }
        });
        // Shows the earlier preset choice when the dialog is reopened; a typed-in fault leaves
        // nowE at -1, so nothing is shown here for it.
        if (nowE != -1) {
            otherBinding.tvS.setText(sE.get(nowE));
        }
        otherBinding.lv.setLayoutManager(new LinearLayoutManager(this));
        otherBinding.lv.setHasFixedSize(true);
        otherBinding.lv.setItemAnimator(new DefaultItemAnimator());
        otherBinding.lv.addItemDecoration(new A2018_ListViewDecoration(R.dimen.px2, R.color.color_cc));
        final A2018A_List adapter = new A2018A_List();
        adapter.setList(sE);
        adapter.setNowSelect(nowE);
        adapter.notifyDataSetChanged();
        otherBinding.lv.smoothScrollToPosition(nowE == -1 ? 0 : nowE);
        // Picking a row records it in nowE at once, before confirmation; the close button below
        // does not restore the earlier value.
        adapter.setOnItemClickListener(new A2018A_List.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                nowE = position;
                otherBinding.tvS.setText(sE.get(position));
                otherBinding.lv.setVisibility(View.INVISIBLE);
            }
        });
        otherBinding.lv.setAdapter(adapter);
        builder.setView(otherBinding.getRoot());
        builder.setCancelable(false);
        final AlertDialog dialog = builder.create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        otherBinding.tvOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nested text dialog; its local builder and dialog shadow the outer ones, so
                // dismissing here closes only the text prompt and leaves the fault picker open.
                final DChangeTextBinding textBinding = DataBindingUtil.inflate(LayoutInflater.from(A2018_OrderCreateRepair.this), R.layout.d_change_text, null, false);
                AlertDialog.Builder builder = new AlertDialog.Builder(A2018_OrderCreateRepair.this);
                builder.setView(textBinding.getRoot());
                builder.setCancelable(false);
                final AlertDialog dialog = builder.create();
                dialog.setCanceledOnTouchOutside(false);
                textBinding.tvTitle.setText("输入故障现象");
                textBinding.edText.setHint("请描述故障现象");
                textBinding.imgDel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        textBinding.edText.setText("");
                    }
                });
                textBinding.tvYes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String s = textBinding.edText.getText().toString();
                        // TextUtils.isEmpty only rejects null or zero-length text, so a string of
                        // spaces is accepted as a fault description.
                        if (!TextUtils.isEmpty(s)) {
                            otherBinding.tvOther.setText(s);
                            // Clearing nowE makes the typed text win at confirmation, because
                            // btnGo below prefers a preset choice whenever nowE is not -1.
                            nowE = -1;
                            adapter.notifyDataSetChanged();
                            dialog.dismiss();
                        } else {
                            // LENGTH_LONG is overridden by setDuration, so the warning shows for
                            // 5000 ms.
                            Snackbar.make(binding.btnGo, "故障现象不能为空", Snackbar.LENGTH_LONG).setDuration(5000).show();
                        }
                    }
                });
                textBinding.tvNo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
        otherBinding.imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // With a preset picked (for example nowE = 3), tvErr gets sE.get(3); otherwise the typed
        // text is used if present, and with neither the dialog simply stays open.
        otherBinding.btnGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (nowE != -1) {
                    binding.tvErr.setText(sE.get(nowE));
                    dialog.dismiss();
                } else {
                    if (!TextUtils.isEmpty(otherBinding.tvOther.getText().toString())) {
                        binding.tvErr.setText(otherBinding.tvOther.getText().toString());
                        dialog.dismiss();
                    }
                }
            }
        });
    }

    /**
     * Validates the whole form, then builds and posts the order; it returns early and sends
     * nothing while any field is missing.
     */
    private void newOrder() {
        // Clears error marks left by an earlier attempt, so only the fields still missing on this
        // attempt are flagged.
        binding.tvName.setError(null);
        binding.tvMobile.setError(null);
        binding.tvModel.setError(null);
        binding.tvArea.setError(null);
        binding.tvAddress.setError(null);
        binding.tvErr.setError(null);

        String name = binding.tvName.getText().toString();
        String mobile = binding.tvMobile.getText().toString();
        String address = binding.tvAddress.getText().toString();
        String err = binding.tvErr.getText().toString();
        boolean show = false;
        // Every check runs and sets its own error rather than stopping at the first failure, so
        // all empty fields are marked in one pass.
        if (TextUtils.isEmpty(name)) {
            binding.tvName.setError("必填");
            show = true;
        }
        if (TextUtils.isEmpty(mobile)) {
            binding.tvMobile.setError("必填");
            show = true;
        }
        if (TextUtils.isEmpty(address)) {
            binding.tvAddress.setError("必填");
            show = true;
        }
        if (TextUtils.isEmpty(err)) {
            binding.tvErr.setError("必填");
            show = true;
        }
        // Equipment and area are checked by stored position, not by the label text, because the
        // lookups below need the positions.
        if (nowM[0] == -1) {
            show = true;
            binding.tvModel.setError("必填");
        }
        // All three area levels must be chosen; for example nowP = 2, nowC = 0, nowA = -1 still
        // fails here.
        if (nowP[0] == -1 || nowC[0] == -1 || nowA[0] == -1) {
            show = true;
            binding.tvArea.setError("必填");
        }

        if (show) {
            return;
        }
        // Three-level lookup: the province list holds cities, and each city holds its district
        // records; with positions 0, 1, 2 the record is areas.get(0).get(1).get(2).
        String areaCode = KY_Comm.areas.get(nowP[0]).get(nowC[0]).get(nowA[0]).getCode();
        String areaName = KY_Comm.areas.get(nowP[0]).get(nowC[0]).get(nowA[0]).getName();
        // nowM indexes KY_Comm.equipments, the same list selectModel showed, so the position and
        // the displayed name match only while that list is unchanged.
        long equipmentId = KY_Comm.equipments.get(nowM[0]).getId();
        String equipmentName = KY_Comm.equipments.get(nowM[0]).getName();
        String equipmentNumber = KY_Comm.equipments.get(nowM[0]).getFactorySerialNumber();
        int equipmentModelId = KY_Comm.equipments.get(nowM[0]).getEquipmentModelId();
        try {
            JSONObject args = new JSONObject();
            args.put("contact", name);
            args.put("mobile", mobile);
            args.put("areacode", areaCode);
            args.put("areaname", areaName);
            args.put("address", address);
            args.put("machineid", equipmentId);
            args.put("machinename", equipmentName);
            args.put("machineserialnumber", equipmentNumber);
            args.put("machinemodelid", equipmentModelId);
            args.put("problem", err);
            HashMap<String, Object> params = new HashMap<>();
            // The whole JSON object is sent as one string under the single "args" parameter, not
            // as separate parameters.
            params.put("args", args.toString());
            // Tag 3 routes the reply to doMsg below, which closes the screen on success.
            XwhAPI.get("http://www.service.example:40000/api/UserEquipmentOrder/CreateRepair.api", params, ky_handler, 3);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Text prompt for the address; confirming writes non-empty text into tvAddress, and cancelling
     * leaves the old value.
     */
    private void inputAddress() {
        final DChangeTextBinding changeBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.d_change_text, null, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(changeBinding.getRoot());
        builder.setCancelable(false);
        final AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        changeBinding.tvTitle.setText("输入地址");
        changeBinding.edText.setHint("请输入您维修位置的详细地址");
        changeBinding.imgDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeBinding.edText.setText("");
            }
        });
        changeBinding.tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = changeBinding.edText.getText().toString();
                // Empty input keeps the prompt open and shows a Snackbar instead of writing
                // anything.
                if (!TextUtils.isEmpty(s)) {
                    binding.tvAddress.setText(s);
                    dialog.dismiss();
                } else {
                    Snackbar.make(binding.btnGo, "地址不能为空", Snackbar.LENGTH_LONG).setDuration(5000).show();
                }
            }
        });
        changeBinding.tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Three-level area picker that shares one list and one adapter, switching between province,
     * city and district lists depending on which label was tapped.
     */
    private void selectArea() {
        final ArrayList<String> sP = new ArrayList<>();
        final ArrayList<String> sC = new ArrayList<>();
        final ArrayList<String> sA = new ArrayList<>();
        // Which level the shared list is showing: 1 province, 2 city, 3 district, and -1 before
        // any label is tapped.
        final int[] nowSelect = {-1};
        // Snapshot taken so that closing the dialog undoes every pick made while it was open.
        final int oldP = nowP[0], oldC = nowC[0], oldA = nowA[0];
        if (KY_Comm.areas != null) {
            // Each province name comes from the first district of its first city, so every
            // province must hold at least one city with at least one district, or get(0) throws.
            for (List<List<KY_AreaDivision>> a : KY_Comm.areas) {
                sP.add(a.get(0).get(0).getProvince());
            }
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final DListAreaSelectBinding areaBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.d_list_area_select, null, false);
        areaBinding.tvTitle.setText("选择设备");
        areaBinding.lv.setVisibility(View.INVISIBLE);

        // Labels are prefilled only for levels already chosen; a non -1 position implies
        // KY_Comm.areas was loaded when it was picked.
        if (nowP[0] != -1) {
            areaBinding.tvP.setText(KY_Comm.areas.get(nowP[0]).get(0).get(0).getProvince());
        }
        if (nowC[0] != -1) {
            areaBinding.tvC.setText(KY_Comm.areas.get(nowP[0]).get(nowC[0]).get(0).getCity());
        }
        if (nowA[0] != -1) {
            areaBinding.tvA.setText(KY_Comm.areas.get(nowP[0]).get(nowC[0]).get(nowA[0]).getDistrict());
        }

        areaBinding.lv.setLayoutManager(new LinearLayoutManager(this));
        areaBinding.lv.setHasFixedSize(true);
        areaBinding.lv.setItemAnimator(new DefaultItemAnimator());
        areaBinding.lv.addItemDecoration(new A2018_ListViewDecoration(R.dimen.px2, R.color.color_cc));

        final A2018A_List adapter = new A2018A_List();
        A2018A_List.OnItemClickListener listener;
        // One listener serves all three levels and uses nowSelect to decide which position and
        // label to update.
        adapter.setOnItemClickListener(listener = new A2018A_List.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (nowSelect[0] == 1) {
                    nowP[0] = position;
                    areaBinding.tvP.setText(sP.get(position));
                    // A new province makes the old city and district positions meaningless, so
                    // both are reset and their labels cleared.
                    nowC[0] = -1;
                    nowA[0] = -1;
                    areaBinding.tvC.setText("");
                    areaBinding.tvA.setText("");
                }
                if (nowSelect[0] == 2) {
                    nowC[0] = position;
                    areaBinding.tvC.setText(sC.get(position));
                    // A new city invalidates only the district, so the province choice is kept.
                    nowA[0] = -1;
                    areaBinding.tvA.setText("");
                }
                if (nowSelect[0] == 3) {
                    nowA[0] = position;
                    areaBinding.tvA.setText(sA.get(position));
                }
                areaBinding.lv.setVisibility(View.INVISIBLE);
            }
        });
        areaBinding.lv.setAdapter(adapter);

        // Replaces the title set a few lines above, before the dialog is shown.
        areaBinding.tvTitle.setText("选择区域");
        builder.setView(areaBinding.getRoot());
        builder.setCancelable(false);
        final AlertDialog dialog = builder.create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);

        // The province list is always available; the list scrolls to the current choice, or to the
        // top when there is none.
        areaBinding.tvP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nowSelect[0] = 1;
                adapter.setList(sP);
                adapter.setNowSelect(nowP[0]);
                adapter.notifyDataSetChanged();
                areaBinding.lv.setVisibility(View.VISIBLE);
                areaBinding.lv.smoothScrollToPosition(nowP[0] != -1 ? nowP[0] : 0);
            }
        });
        areaBinding.tvC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The city list is rebuilt only when a province is chosen, taking each city's name
                // from its first district record.
                if (nowP[0] != -1) {
                    nowSelect[0] = 2;
                    sC.clear();
                    for (List<KY_AreaDivision> c : KY_Comm.areas.get(nowP[0])) {
                        sC.add(c.get(0).getCity());
                    }
                    adapter.setList(sC);
                    adapter.setNowSelect(nowC[0]);
                    adapter.notifyDataSetChanged();
                    areaBinding.lv.setVisibility(View.VISIBLE);
                    areaBinding.lv.smoothScrollToPosition(nowC[0] != -1 ? nowC[0] : 0);
                }
            }
        });
        areaBinding.tvA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Districts need both a province and a city; otherwise the tap does nothing.
                if (nowP[0] != -1 && nowC[0] != -1) {
                    nowSelect[0] = 3;
                    sA.clear();
                    adapter.setNowSelect(-1);
                    for (KY_AreaDivision a : KY_Comm.areas.get(nowP[0]).get(nowC[0])) {
                        sA.add(a.getDistrict());
                    }
                    adapter.setList(sA);
                    adapter.setNowSelect(nowA[0]);
                    adapter.notifyDataSetChanged();
                    areaBinding.lv.setVisibility(View.VISIBLE);
                    areaBinding.lv.smoothScrollToPosition(nowA[0] != -1 ? nowA[0] : 0);
                }
            }
        });
        // Puts back the positions saved on entry, so a picker closed without confirming leaves the
        // form's area unchanged.
        areaBinding.imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nowP[0] = oldP;
                nowC[0] = oldC;
                nowA[0] = oldA;
                dialog.dismiss();
            }
        });
        areaBinding.btnGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirms only with all three levels set, joining the labels as
                // province-city-district.
                if (nowP[0] != -1 && nowC[0] != -1 && nowA[0] != -1) {
                    binding.tvArea.setText(String.format("%s-%s-%s", areaBinding.tvP.getText().toString(), areaBinding.tvC.getText().toString(), areaBinding.tvA.getText().toString()));
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Single-level version of the area picker, listing device names from KY_Comm.equipments; it
     * needs that list to be non-null when called.
     */
    private void selectModel() {
        final ArrayList<String> sM = new ArrayList<>();
        // Saved so closing without confirming restores the earlier device choice.
        final int oldM = nowM[0];

        for (KY_Equipment e : KY_Comm.equipments) {
            sM.add(e.getName());
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final DListSelectBinding selectBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.d_list_select, null, false);
        selectBinding.tvTitle.setText("选择设备");
        selectBinding.lv.setVisibility(View.INVISIBLE);
        selectBinding.layS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectBinding.lv.setVisibility(View.VISIBLE);
            }
        });
        // Prefills the summary row with the device chosen earlier, if any.
        if (nowM[0] != -1) {
            selectBinding.tvS.setText(KY_Comm.equipments.get(nowM[0]).getName());
        }
        selectBinding.lv.setLayoutManager(new LinearLayoutManager(this));
        selectBinding.lv.setHasFixedSize(true);
        selectBinding.lv.setItemAnimator(new DefaultItemAnimator());
        selectBinding.lv.addItemDecoration(new A2018_ListViewDecoration(R.dimen.px2, R.color.color_cc));
        final A2018A_List adapter = new A2018A_List();
        adapter.setList(sM);
        adapter.setNowSelect(nowM[0]);
        adapter.notifyDataSetChanged();
        selectBinding.lv.smoothScrollToPosition(nowM[0] == -1 ? 0 : nowM[0]);
        adapter.setOnItemClickListener(new A2018A_List.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                nowM[0] = position;
                selectBinding.tvS.setText(sM.get(position));
                selectBinding.lv.setVisibility(View.INVISIBLE);
            }
        });
        selectBinding.lv.setAdapter(adapter);
        builder.setView(selectBinding.getRoot());
        builder.setCancelable(false);
        final AlertDialog dialog = builder.create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);

        // Undoes any pick made in this dialog by restoring the saved position.
        selectBinding.imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nowM[0] = oldM;
                dialog.dismiss();
            }
        });
        selectBinding.btnGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no device chosen the confirm button does nothing and the dialog stays open.
                if (nowM[0] != -1) {
                    binding.tvModel.setText(KY_Comm.equipments.get(nowM[0]).getName());
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Same prompt pattern as inputAddress, writing a non-empty phone number into tvMobile.
     */
    private void inputMobile() {
        final DChangeTextBinding changeBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.d_change_text, null, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(changeBinding.getRoot());
        builder.setCancelable(false);
        final AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        changeBinding.tvTitle.setText("输入电话");
        changeBinding.edText.setHint("请输入您的联系电话");
        changeBinding.imgDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeBinding.edText.setText("");
            }
        });
        changeBinding.tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = changeBinding.edText.getText().toString();
                if (!TextUtils.isEmpty(s)) {
                    binding.tvMobile.setText(s);
                    dialog.dismiss();
                } else {
                    Snackbar.make(binding.btnGo, "电话号码不能为空", Snackbar.LENGTH_LONG).setDuration(5000).show();
                }
            }
        });
        changeBinding.tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Same prompt pattern as inputAddress, writing a non-empty contact name into tvName.
     */
    private void inputName() {
        final DChangeTextBinding changeBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.d_change_text, null, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(changeBinding.getRoot());
        builder.setCancelable(false);
        final AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        changeBinding.tvTitle.setText("输入姓名");
        changeBinding.edText.setHint("请输入您的姓名");
        changeBinding.imgDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeBinding.edText.setText("");
            }
        });
        changeBinding.tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = changeBinding.edText.getText().toString();
                if (!TextUtils.isEmpty(s)) {
                    binding.tvName.setText(s);
                    dialog.dismiss();
                } else {
                    Snackbar.make(binding.btnGo, "姓名不能为空", Snackbar.LENGTH_LONG).setDuration(5000).show();
                }
            }
        });
        changeBinding.tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Receives network replies through ky_handler once the base class has handled them; msg.what
     * is the tag given to XwhAPI.get.
     */
    @Override
    public void doMsg(Message msg) {
        super.doMsg(msg);
        KY_Result result = (KY_Result) msg.obj;
        // A null result is ignored, so the screen stays open with no message.
        if (result != null) {
            // A failed order shows a message anchored on the submit button and keeps the form, so
            // the user can retry.
            if (msg.what == 3 && !result.isSuccess()){
                KY_Comm.xwhMsg(3,binding.btnGo,"订单申请提交失败！");
                return;
            }
            // A successful order returns RESULT_OK to the screen that started this one and closes
            // the form.
            if (msg.what == 3) {
                setResult(RESULT_OK);
                finish();
            }
        }
    }
}
