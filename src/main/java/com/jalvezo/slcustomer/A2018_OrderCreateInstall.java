/*
 * Runs an installation-request form: each field on the page opens its own dialog, and the dialog
 * writes the user's entry or pick back into the page. The province, city, district and model picks
 * are kept as list indexes in the shared nowP, nowC, nowA and nowM fields. The area and model
 * pickers build their lists from the static caches KY_Comm.areas and KY_Comm.equipmentModels,
 * which onCreate starts loading. newOrder checks the page, resolves the indexes and label text
 * into codes and ids, and sends one request. doMsg closes the activity with RESULT_OK when that
 * request succeeds.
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
import com.jalvezo.slcustomer.bean.KY_EquipmentModel;
import com.jalvezo.slcustomer.bean.KY_Result;
import com.jalvezo.slcustomer.databinding.AOrderCreateinstallBinding;
import com.jalvezo.slcustomer.databinding.DChangeTextBinding;
import com.jalvezo.slcustomer.databinding.DListAreaSelectBinding;
import com.jalvezo.slcustomer.databinding.DListSelectBinding;
import com.jalvezo.slcustomer.ui.A2018_ListViewDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class A2018_OrderCreateInstall extends KY_Activity {

    private AOrderCreateinstallBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be set before anything else runs, because onClick, newOrder and every
        // dialog read and write its views.
        binding = DataBindingUtil.setContentView(this, R.layout.a_order_createinstall);//挂载
        binding.layTitle.tvTitle.setText("装机申请");
        // Loading starts here so the caches are likely filled before a picker opens; each picker
        // reads its cache only at the moment it is opened.
        getArea();
        getModel();
    }

    /**
     * Tries ky_comm.loadAreaDivision first and asks the server only if KY_Comm.areas is still null
     * afterwards; the server reply goes to ky_handler with what = 2.
     */
    private void getArea() {
        if (KY_Comm.areas == null) {
            ky_comm.loadAreaDivision(this);
        }
        if (KY_Comm.areas == null) {
            XwhAPI.get("http://www.service.example:40000/api/Assist/GetAllAreaDivisions.api", null, ky_handler, 2);
        }
    }

    /**
     * Same pattern as getArea, for KY_Comm.equipmentModels; the server reply comes back with what
     * = 1.
     */
    private void getModel() {
        if (KY_Comm.equipmentModels == null) {
            ky_comm.loadEquipmentModel(this);
        }
        if (KY_Comm.equipmentModels == null) {
            XwhAPI.get("http://www.service.example:40000/api/Equipment/EquipmentModel.api", null, ky_handler, 1);
        }
    }


    @Override
    public void onClick(View v) {
        // super.onClick runs first. Each branch compares view identity, and the views are
        // distinct, so a click triggers at most one action.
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

        if (v == binding.tvSharecode) {
            inputSharecode();
        }

        if (v == binding.btnGo) {
            newOrder();
        }

    }

    /**
     * Each holds -1 until a pick is made. nowP, nowC and nowA index the province, city and
     * district levels of KY_Comm.areas. nowM indexes the filtered list of sales models built in
     * selectModel, not KY_Comm.equipmentModels itself.
     */
    final int[] nowP = {-1};
    final int[] nowC = {-1};
    final int[] nowA = {-1};
    final int[] nowM = {-1};

    private void newOrder() {
        // Errors from an earlier attempt are cleared, so only the failures of this attempt are
        // marked.
        binding.tvName.setError(null);
        binding.tvMobile.setError(null);
        binding.tvModel.setError(null);
        binding.tvArea.setError(null);
        binding.tvAddress.setError(null);

        String name = binding.tvName.getText().toString();
        String mobile = binding.tvMobile.getText().toString();
        String address = binding.tvAddress.getText().toString();
        String sharecode = binding.tvSharecode.getText().toString();

        boolean error = false;

        // Every check runs before the single return, so all empty fields get their error mark at
        // once.
        if (TextUtils.isEmpty(name)) {
            binding.tvName.setError("必填");
            error = true;
        }
        if (TextUtils.isEmpty(mobile)) {
            binding.tvMobile.setError("必填");
            error = true;
        }
        if (TextUtils.isEmpty(address)) {
            binding.tvAddress.setError("必填");
            error = true;
        }
        if (nowM[0] == -1) {
            binding.tvModel.setError("必填");
            error = true;
        }
        // The area counts as chosen only when all three levels are set; a province without a
        // district fails.
        if (nowP[0] == -1 || nowC[0] == -1 || nowA[0] == -1) {
            binding.tvArea.setError("必填");
            error = true;
        }

        if (error) {
            return;
        }

        // The indexes walk the nested lists; for example nowP 1, nowC 0, nowA 2 reads
        // KY_Comm.areas[1][0][2] for both the code and the name.
        String areacode = KY_Comm.areas.get(nowP[0]).get(nowC[0]).get(nowA[0]).getCode();
        String areaname = KY_Comm.areas.get(nowP[0]).get(nowC[0]).get(nowA[0]).getName();
        // These stay 0 and null if no sales model's name equals the model label text.
        int machineid = 0;
        String machinename = null;

        // The model is found again by its displayed name, not by nowM. If several sales models
        // share a name, the last one wins.
        for (KY_EquipmentModel m : KY_Comm.equipmentModels) {
            if (m.isSales()) {
                if (m.getName().equals(binding.tvModel.getText().toString())) {
                    machineid = m.getId();
                    machinename = m.getName();
                }
            }
        }

        HashMap<String, Object> args = new HashMap<>();
        JSONObject o = new JSONObject();
        // An exception here is only printed, so the request still goes out with whatever keys were
        // already put.
        try {
            o.put("contact", name);
            o.put("mobile", mobile);
            o.put("areacode", areacode);
            o.put("areaname", areaname);
            o.put("address", address);
            o.put("machineid", machineid);
            o.put("machinename", machinename);
            o.put("share", sharecode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The whole JSON object travels as one string parameter named "args". The reply reaches
        // doMsg with what = 3.
        args.put("args", o.toString());
        XwhAPI.get("http://www.service.example:40000/api/UserEquipmentOrder/CreateInstall.api", args, ky_handler, 3);

    }

    /**
     * The four text-input dialogs share one pattern. The dialog cannot be cancelled by back or by
     * an outside touch, so only tvYes with non-empty text or tvNo closes it. The field starts
     * empty each time, with only a hint.
     */
    private void inputSharecode() {
        DChangeTextBinding dlg = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.d_change_text, null, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dlg.getRoot());
        builder.setCancelable(false);
        AlertDialog show = builder.create();
        show.setCanceledOnTouchOutside(false);

        dlg.tvTitle.setText("输入分享码");
        dlg.edText.setHint("请输入对方分享给您的分享码");

        dlg.imgDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.edText.setText("");
            }
        });

        dlg.tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = dlg.edText.getText().toString();
                if (!TextUtils.isEmpty(name)) {
                    binding.tvSharecode.setText(name);
                    show.dismiss();
                } else {
                    // Empty input keeps the dialog open. setDuration(5000) replaces LENGTH_LONG,
                    // so the message shows for five seconds, anchored on btnGo.
                    Snackbar.make(binding.btnGo, "分享码不能为空", Snackbar.LENGTH_LONG).setDuration(5000).show();
                }
            }
        });


        dlg.tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show.dismiss();
            }
        });

        show.show();

    }

    /**
     * Same dialog pattern as inputSharecode, writing into tvAddress. Only emptiness is checked.
     */
    private void inputAddress() {
        DChangeTextBinding dlg = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.d_change_text, null, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dlg.getRoot());
        builder.setCancelable(false);
        AlertDialog show = builder.create();
        show.setCanceledOnTouchOutside(false);

        dlg.tvTitle.setText("输入地址");
        dlg.edText.setHint("请输入您安装位置的详细地址");

        dlg.imgDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.edText.setText("");
            }
        });

        dlg.tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = dlg.edText.getText().toString();
                if (!TextUtils.isEmpty(name)) {
                    binding.tvAddress.setText(name);
                    show.dismiss();
                } else {
                    Snackbar.make(binding.btnGo, "地址不能为空", Snackbar.LENGTH_LONG).setDuration(5000).show();
                }
            }
        });


        dlg.tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show.dismiss();
            }
        });

        show.show();
    }

    /**
     * Three-level picker in one dialog. Tapping tvP, tvC or tvA fills the shared list with that
     * level. Picking a row writes straight into nowP, nowC or nowA. The close button rolls those
     * indexes back, and btnGo commits the text to the page only when all three levels are set.
     */
    private void selectArea() {
        final ArrayList<String> sP = new ArrayList<>();
        final ArrayList<String> sC = new ArrayList<>();
        final ArrayList<String> sA = new ArrayList<>();
        final int[] nowSelect = {-1};
        // A snapshot taken on open, so closing the dialog can undo picks made inside it.
        final int[] oldPCA = {nowP[0], nowC[0], nowA[0]};
        // With no area data the province list stays empty and nothing can be picked. tvC and tvA
        // then never open, because nowP stays -1.
        if (KY_Comm.areas != null) {
            for (List<List<KY_AreaDivision>> ps : KY_Comm.areas) {
                // A province's name is read from the first district of its first city, which
                // requires every province and city list to be non-empty.
                sP.add(ps.get(0).get(0).getProvince());
            }
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        DListAreaSelectBinding dlg = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.d_list_area_select, null, false);
        dlg.lv.setVisibility(View.INVISIBLE);
        // Labels are prefilled from the last committed or uncancelled pick, so reopening the
        // dialog shows the current choice.
        if (nowP[0] != -1) {
            dlg.tvP.setText(KY_Comm.areas.get(nowP[0]).get(0).get(0).getProvince());
        }
        if (nowC[0] != -1) {
            dlg.tvC.setText(KY_Comm.areas.get(nowP[0]).get(nowC[0]).get(0).getCity());
        }
        if (nowA[0] != -1) {
            dlg.tvA.setText(KY_Comm.areas.get(nowP[0]).get(nowC[0]).get(nowA[0]).getDistrict());
        }


        LinearLayoutManager llm = new LinearLayoutManager(this);
        dlg.lv.setLayoutManager(llm);
        dlg.lv.setHasFixedSize(true);
        dlg.lv.setItemAnimator(new DefaultItemAnimator());
        A2018_ListViewDecoration d = new A2018_ListViewDecoration(R.dimen.px2, R.color.color_cc);
        dlg.lv.addItemDecoration(d);

        // One adapter serves all three levels. nowSelect says which one it shows (1 province, 2
        // city, 3 district) and stays -1 until a label is tapped, so a row click before then
        // changes nothing.
        final A2018A_List areaList = new A2018A_List();

        areaList.setOnItemClickListener(new A2018A_List.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

                // A new province resets city and district, because their indexes belong to the old
                // province's lists. For example, province 0, city 3, district 1, then province 2
                // leaves nowC and nowA at -1.
                if (nowSelect[0] == 1) {
                    nowP[0] = position;
                    dlg.tvP.setText(sP.get(position));
                    nowC[0] = -1;
                    nowA[0] = -1;
                    dlg.tvC.setText("");
                    dlg.tvA.setText("");
                }
                // A new city likewise resets only the district.
                if (nowSelect[0] == 2) {
                    nowC[0] = position;
                    dlg.tvC.setText(sC.get(position));
                    nowA[0] = -1;
                    dlg.tvA.setText("");
                }
                if (nowSelect[0] == 3) {
                    nowA[0] = position;
                    dlg.tvA.setText(sA.get(position));
                }

                // The list hides after any pick until a label is tapped again.
                dlg.lv.setVisibility(View.INVISIBLE);

            }
        });

        dlg.lv.setAdapter(areaList);
        dlg.tvTitle.setText("选择区域");

        builder.setView(dlg.getRoot());
        builder.setCancelable(false);
        final AlertDialog show = builder.create();
        show.show();
        show.setCanceledOnTouchOutside(false);


        dlg.tvP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nowSelect[0] = 1;
                //点击就显示省份
                areaList.setList(sP);
                areaList.setNowSelect(nowP[0]);
                areaList.notifyDataSetChanged();
                dlg.lv.setVisibility(View.VISIBLE);
                dlg.lv.smoothScrollToPosition(nowP[0] != -1 ? nowP[0] : 0);

            }
        });

        dlg.tvC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The city list opens only after a province is set. sC is rebuilt each time from
                // the current province, so it never keeps another province's cities.
                if (nowP[0] != -1) {
                    nowSelect[0] = 2;
                    //点击就显示市
                    sC.clear();
                    for (List<KY_AreaDivision> cs : KY_Comm.areas.get(nowP[0])) {
                        sC.add(cs.get(0).getCity());
                    }
                    areaList.setList(sC);
                    areaList.setNowSelect(nowC[0]);
                    areaList.notifyDataSetChanged();
                    dlg.lv.setVisibility(View.VISIBLE);
                    dlg.lv.smoothScrollToPosition(nowC[0] != -1 ? nowC[0] : 0);
                }
            }
        });

        dlg.tvA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (nowP[0] != -1 && nowC[0] != -1) {
                    nowSelect[0] = 3;
                    //点击就显示区
                    sA.clear();
                    areaList.setNowSelect(-1);
                    for (KY_AreaDivision as : KY_Comm.areas.get(nowP[0]).get(nowC[0])) {
                        sA.add(as.getDistrict());
                    }
                    areaList.setList(sA);
                    // The adapter highlights the current district, or none when nowA is -1, and
                    // the list scrolls to it or to the top.
                    areaList.setNowSelect(nowA[0]);
                    areaList.notifyDataSetChanged();
                    dlg.lv.setVisibility(View.VISIBLE);
                    dlg.lv.smoothScrollToPosition(nowA[0] != -1 ? nowA[0] : 0);
                }
            }
        });

        dlg.imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The rolled-back indexes are enough, since the dialog and its labels are
                // discarded.
                nowP[0] = oldPCA[0];
                nowC[0] = oldPCA[1];
                nowA[0] = oldPCA[2];
                show.dismiss();
            }
        });

        dlg.btnGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a level missing, the click does nothing and the dialog stays open. The page
                // text is the three label texts joined by hyphens, such as "P-C-A".
                if (nowP[0] != -1 && nowC[0] != -1 && nowA[0] != -1) {
                    String location = String.format("%s-%s-%s",
                            dlg.tvP.getText().toString(),
                            dlg.tvC.getText().toString(),
                            dlg.tvA.getText().toString()
                    );
                    binding.tvArea.setText(location);
                    show.dismiss();

                }
            }
        });


    }

    /**
     * Single-list picker. It works like selectArea: a tapped row writes nowM at once, close
     * restores the old value, and btnGo commits the name to tvModel.
     */
    private void selectModel() {

        final int oldM = nowM[0];
        final ArrayList<String> sM = new ArrayList<>();

        // models may still be loading from the server
        if (KY_Comm.equipmentModels != null) {
            // Only models with isSales are listed, which is why nowM is a position in sM and
            // newOrder matches by name instead.
            for (KY_EquipmentModel em : KY_Comm.equipmentModels) {
                if (em.isSales()) {
                    sM.add(em.getName());
                }
            }
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final DListSelectBinding dlg = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.d_list_select, null, false);
        dlg.lv.setVisibility(View.INVISIBLE);
        dlg.layS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.lv.setVisibility(View.VISIBLE);
            }
        });

        // Prefills the last pick. This relies on sM having the same order and length as when nowM
        // was set.
        if (nowM[0] != -1) {
            dlg.tvS.setText(sM.get(nowM[0]));
        }

        LinearLayoutManager llm = new LinearLayoutManager(this);
        dlg.lv.setLayoutManager(llm);
        dlg.lv.setHasFixedSize(true);
        dlg.lv.setItemAnimator(new DefaultItemAnimator());
        A2018_ListViewDecoration d = new A2018_ListViewDecoration(R.dimen.px2, R.color.color_cc);
        dlg.lv.addItemDecoration(d);

        final A2018A_List areaList = new A2018A_List();

        areaList.setList(sM);
        areaList.setNowSelect(nowM[0]);//默认选中
        areaList.notifyDataSetChanged();
        // The current pick is highlighted and scrolled to, or the list scrolls to the top when
        // nothing is picked yet.
        dlg.lv.smoothScrollToPosition(nowM[0] == -1 ? 0 : nowM[0]);

        areaList.setOnItemClickListener(new A2018A_List.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The pick takes effect at once in the shared field; only tvS and the list change
                // until btnGo is pressed.
                nowM[0] = position;
                dlg.tvS.setText(sM.get(position));
                dlg.lv.setVisibility(View.INVISIBLE);
            }
        });

        dlg.lv.setAdapter(areaList);

        builder.setView(dlg.getRoot());
        builder.setCancelable(false);

        final AlertDialog show = builder.create();
        show.show();
        show.setCanceledOnTouchOutside(false);


        dlg.imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nowM[0] = oldM;
                show.dismiss();
            }
        });

        dlg.btnGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a pick, btnGo does nothing and the dialog stays open.
                if (nowM[0] != -1) {
                    binding.tvModel.setText(sM.get(nowM[0]));
                    show.dismiss();
                }
            }
        });

    }

    /**
     * Same dialog pattern as inputSharecode, writing into tvMobile. Any non-empty text is
     * accepted, with no format check.
     */
    private void inputMobile() {
        DChangeTextBinding dlg = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.d_change_text, null, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dlg.getRoot());
        builder.setCancelable(false);
        AlertDialog show = builder.create();
        show.setCanceledOnTouchOutside(false);

        dlg.tvTitle.setText("输入电话");
        dlg.edText.setHint("请输入您的联系电话");

        dlg.imgDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.edText.setText("");
            }
        });

        dlg.tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = dlg.edText.getText().toString();
                if (!TextUtils.isEmpty(name)) {
                    binding.tvMobile.setText(name);
                    show.dismiss();
                } else {
                    Snackbar.make(binding.btnGo, "电话号码不能为空", Snackbar.LENGTH_LONG).setDuration(5000).show();
                }
            }
        });


        dlg.tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show.dismiss();
            }
        });

        show.show();
    }

    /**
     * Same dialog pattern as inputSharecode, writing into tvName.
     */
    private void inputName() {
        DChangeTextBinding dlg = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.d_change_text, null, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dlg.getRoot());
        builder.setCancelable(false);
        AlertDialog show = builder.create();
        show.setCanceledOnTouchOutside(false);

        dlg.tvTitle.setText("输入姓名");
        dlg.edText.setHint("请输入您的姓名");

        dlg.imgDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.edText.setText("");
            }
        });

        dlg.tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = dlg.edText.getText().toString();
                if (!TextUtils.isEmpty(name)) {
                    binding.tvName.setText(name);
                    show.dismiss();
                } else {
                    Snackbar.make(binding.btnGo, "姓名不能为空", Snackbar.LENGTH_LONG).setDuration(5000).show();
                }
            }
        });


        dlg.tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show.dismiss();
            }
        });

        show.show();
    }


    @Override
    public void doMsg(Message msg) {
        // super.doMsg runs first for every reply. Below, msg.obj is assumed to be a KY_Result, and
        // a null result is ignored.
        super.doMsg(msg);

        KY_Result result = (KY_Result) msg.obj;


        if (result != null) {

            // Only a failed order submission (what = 3) is reported to the user. Failed model or
            // area loads return here without a message.
            if (!result.isSuccess()) {
                if (msg.what == 3) {
                    KY_Comm.xwhMsg(3, binding.btnGo, "订单申请提交失败！");
                }
                return;
            }

            if (msg.what == 3) {
                // On success the activity finishes with RESULT_OK, so the screen that started it
                // can tell an order was created. Successful replies for what 1 and 2 need nothing
                // more in this method.
                setResult(RESULT_OK);
                finish();
            }

        }
    }
}
