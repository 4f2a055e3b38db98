/*
 * Lets a customer fill in and submit a request to remove a machine. On start it makes sure area
 * divisions and equipment models are present. It uses KY_Comm's loaded data first, and otherwise
 * makes API calls whose replies come back through ky_handler; then it opens the equipment picker
 * at once. Name, mobile and address come from small text dialogs. The area comes from a
 * three-level province/city/district picker and the machine from a list picker; both store the
 * choice as indices in one-element int arrays that the dialogs and newOrder share. newOrder checks
 * every field, packs the values into a JSON string and sends it with request code 3, and doMsg
 * closes the screen with RESULT_OK once that call succeeds.
 */
package com.jalvezo.slcustomer;

import android.annotation.SuppressLint;
import android.app.Activity;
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
import com.jalvezo.slcustomer.databinding.AOrderCreateremoveBinding;
import com.jalvezo.slcustomer.databinding.DChangeTextBinding;
import com.jalvezo.slcustomer.databinding.DListAreaSelectBinding;
import com.jalvezo.slcustomer.databinding.DListSelectBinding;
import com.jalvezo.slcustomer.ui.A2018_ListViewDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class A2018_OrderCreateRemove extends KY_Activity {

    private AOrderCreateremoveBinding binding;

    /**
     * Chosen province, city and district as indices into KY_Comm.areas, each held in slot 0, where
     * -1 means nothing chosen. They nest: nowC picks a city inside province nowP, and nowA picks a
     * district inside that city. So whenever a higher level changes, the levels below must go back
     * to -1 or they would point into the wrong list.
     */
    final int[] nowP = {-1};
    final int[] nowC = {-1};
    final int[] nowA = {-1};

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        binding= DataBindingUtil.setContentView(this,R.layout.a_order_createremove);
        binding.layTitle.tvTitle.setText("拆机申请");

        // Area data is loaded before model data, and both loads run before the model picker is
        // built.
        getArea();
        getModel();

        // The equipment picker opens as soon as the screen appears, before the user taps anything.
        selectModel();
    }

    /**
     * Fills KY_Comm.areas: it tries the local load first, and only if areas is still null does it
     * start an API request tagged with request code 2.
     */
    private void getArea()
    {
        //先加载地区资源
        if (KY_Comm.areas==null) ky_comm.loadAreaDivision(this);
        if (KY_Comm.areas==null)
            //从API提取地区资源
            XwhAPI.get("http://api.example:40000/api/Assist/GetAllAreaDivisions.api",null,ky_handler,2);
    }
    /**
     * Same two-step pattern for equipment models: a local load, then an API request with code 1
     * only if nothing was loaded.
     */
    private void getModel()
    {
        //再加载机器型号
        if (KY_Comm.equipmentModels==null) ky_comm.loadEquipmentModel(this);
        if (KY_Comm.equipmentModels==null)
            XwhAPI.get("http://api.example:40000/api/Equipment/EquipmentModel.api",null,ky_handler,1);
    }


    @Override
    public void onClick(View view) {
        // The base class handles the click first; the checks below are separate ifs, so each view
        // matches at most one branch.
        super.onClick(view);
        if (view==binding.tvName)
            inputName();
        if (view==binding.tvMobile)
            inputMobile();
        if (view==binding.tvModel)
            selectModel();
        if (view==binding.tvArea)
            selectArea();
        if (view==binding.tvAddress)
            inputAddress();
        if (view==binding.btnGo)
            newOrder();
    }

    /**
     * Checks every input, builds the request body from the chosen area and machine, and sends the
     * removal request.
     */
    private void newOrder()
    {
        // Clears the error marks from an earlier attempt so that only fields still missing are
        // flagged this time.
        binding.tvName.setError(null);
        binding.tvMobile.setError(null);
        binding.tvModel.setError(null);
        binding.tvArea.setError(null);
        binding.tvAddress.setError(null);

        String name=binding.tvName.getText().toString();
        String mobile=binding.tvMobile.getText().toString();
        String address=binding.tvAddress.getText().toString();

        // Every check runs before the return, so all empty fields get marked in a single tap
        // rather than one per tap.
        boolean cancel = false;
        if (TextUtils.isEmpty(name)) {
            binding.tvName.setError("必填");
            cancel = true;
        }
        if (TextUtils.isEmpty(mobile)) {
            binding.tvMobile.setError("必填");
            cancel = true;
        }
        if (TextUtils.isEmpty(address)) {
            binding.tvAddress.setError("必填");
            cancel = true;
        }
        // A machine counts as chosen only once nowM holds an index other than -1.
        if (nowM[0]==-1) {
            binding.tvModel.setError("必填");
            cancel = true;
        }
        // The area is valid only when all three levels are set; a province alone, or a province
        // and city, is rejected.
        if (nowP[0]==-1 || nowC[0]==-1 || nowA[0]==-1) {
            binding.tvArea.setError("必填");
            cancel = true;
        }
        if (cancel) return;

        // Walks the nested lists with the three indices. For example, nowP=0, nowC=2, nowA=1
        // selects the second district of the third city of the first province.
        String areaCode = KY_Comm.areas.get(nowP[0]).get(nowC[0]).get(nowA[0]).getCode();
        String areaName = KY_Comm.areas.get(nowP[0]).get(nowC[0]).get(nowA[0]).getName();
        
        // nowM indexes KY_Comm.equipments directly, which works because selectModel builds its
        // name list in the same order as that list.
        long machine_id=KY_Comm.equipments.get(nowM[0]).getId();
        String machine_name=KY_Comm.equipments.get(nowM[0]).getName();
        String machine_sn=KY_Comm.equipments.get(nowM[0]).getFactorySerialNumber();
        int machine_modelId=KY_Comm.equipments.get(nowM[0]).getEquipmentModelId();

        // Contact data, area and machine details go into one JSON object under these lowercase
        // keys.
        JSONObject args=new JSONObject();
        try
        {
            args.put("contact",name);
            args.put("mobile",mobile);
            args.put("areacode",areaCode);
            args.put("areaname",areaName);
            args.put("address",address);
            args.put("machineid",machine_id);
            args.put("machinename",machine_name);
            args.put("machineserialnumber",machine_sn);
            args.put("machinemodelid",machine_modelId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The whole JSON object is sent as a single string parameter named args; the reply is
        // tagged with request code 3, which doMsg checks.
        HashMap<String, Object> params=new HashMap<>();
        params.put("args",args.toString());
        XwhAPI.get("http://api.example:40000/api/UserEquipmentOrder/CreateRemove.api",params,ky_handler,3);
    }

    /**
     * Opens a text dialog for the address and copies a non-empty entry into tvAddress.
     */
    private void inputAddress()
    {
        DChangeTextBinding dialogBinding=DataBindingUtil.inflate(LayoutInflater.from(this),R.layout.d_change_text,null,false);
        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        builder.setView(dialogBinding.getRoot());
        // Back-press and outside touches are both turned off, so only the confirm or cancel button
        // closes the dialog.
        builder.setCancelable(false);
        final AlertDialog dialog=builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialogBinding.tvTitle.setText("输入地址");
        dialogBinding.edText.setHint("请输入您安装位置的详细地址");
        dialogBinding.imgDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogBinding.edText.setText("");
            }
        });
        dialogBinding.tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String address=dialogBinding.edText.getText().toString();
                // Empty input keeps the dialog open, so tvAddress never receives an empty value
                // from here.
                if (!TextUtils.isEmpty(address))
                {
                    binding.tvAddress.setText(address);
                    dialog.dismiss();
                }
                else
                {
                    // setDuration(5000) replaces the LENGTH_LONG duration, so the warning stays up
                    // for five seconds.
                    Snackbar.make(binding.btnGo,"地址不能为空",Snackbar.LENGTH_LONG).setDuration(5000).show();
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
     * Shows the three-level area picker. Picks write straight into nowP, nowC and nowA while the
     * dialog is open; the close button puts back the values from before the dialog opened.
     */
    private void selectArea()
    {
        final ArrayList<String> provinces=new ArrayList<>();
        final ArrayList<String> cities=new ArrayList<>();
        final ArrayList<String> districts=new ArrayList<>();
        // Which level the shared list is showing: 1 for provinces, 2 for cities, 3 for districts,
        // -1 before any label is tapped.
        final int[] nowSelect = {-1};
        // Snapshot of the choice before the dialog opens, restored if the user closes without
        // confirming.
        final int oldP = nowP[0], oldC = nowC[0], oldA = nowA[0];
        //加载所有省份
        if (KY_Comm.areas!=null)
        {
            // A province's name is read from the first district of its first city. If areas is
            // null the list stays empty.
            for (List<List<KY_AreaDivision>> home:KY_Comm.areas)
            {
                provinces.add(home.get(0).get(0).getProvince());
            }
        }

        final AlertDialog.Builder builder=new AlertDialog.Builder(this);
        final DListAreaSelectBinding dialogBinding= DataBindingUtil.inflate(LayoutInflater.from(this),R.layout.d_list_area_select,null,false);

        // The list stays hidden until a level label is tapped. The labels are first filled from
        // any earlier choice, and only for levels that are set.
        dialogBinding.lv.setVisibility(View.INVISIBLE);
        //初始化地区选取
        if (nowP[0] !=-1)
            dialogBinding.tvP.setText(KY_Comm.areas.get(nowP[0]).get(0).get(0).getProvince());
        if (nowC[0] !=-1)
            dialogBinding.tvC.setText(KY_Comm.areas.get(nowP[0]).get(nowC[0]).get(0).getCity());
        if (nowA[0] !=-1)
            dialogBinding.tvA.setText(KY_Comm.areas.get(nowP[0]).get(nowC[0]).get(nowA[0]).getDistrict());

        dialogBinding.lv.setLayoutManager(new LinearLayoutManager(this));
        dialogBinding.lv.setHasFixedSize(true);
        dialogBinding.lv.setItemAnimator(new DefaultItemAnimator());
        dialogBinding.lv.addItemDecoration(new A2018_ListViewDecoration(R.dimen.px2, R.color.color_cc));

        final A2018A_List adapter=new A2018A_List();
        adapter.setOnItemClickListener(new A2018A_List.OnItemClickListener()
        {
            @Override
            public void onItemClick(int position)
            {
                // Choosing a province clears city and district. For example, going from nowP=1,
                // nowC=3, nowA=0 to province 4 gives nowP=4, nowC=-1, nowA=-1 with blank city and
                // district labels.
                if (nowSelect[0]==1)
                {
                    nowP[0] =position;
                    dialogBinding.tvP.setText(provinces.get(position));
                    nowC[0] =-1;
                    nowA[0] =-1;
                    dialogBinding.tvC.setText("");
                    dialogBinding.tvA.setText("");
                }
                if (nowSelect[0]==2)
                {
                    nowC[0] =position;
                    dialogBinding.tvC.setText(cities.get(position));
                    nowA[0] =-1;
                    dialogBinding.tvA.setText("");
                }
                if (nowSelect[0]==3)
                {
                    nowA[0]=position;
                    dialogBinding.tvA.setText(districts.get(position));
                }
                // The list hides after each pick, so the user must tap a label again to choose the
                // next level.
                dialogBinding.lv.setVisibility(View.INVISIBLE);
            }
        });
        dialogBinding.lv.setAdapter(adapter);

        dialogBinding.tvTitle.setText("选择区域");
        builder.setView(dialogBinding.getRoot());
        builder.setCancelable(false);
        final AlertDialog dialog = builder.create();
        // The dialog is shown before the label and button listeners are attached below; those only
        // run on later taps.
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);

        //省切换
        dialogBinding.tvP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches the shared adapter to provinces, marks the current pick, and scrolls to
                // it, or to the top when nothing is chosen.
                nowSelect[0] =1;
                adapter.setList(provinces);
                adapter.setNowSelect(nowP[0]);
                adapter.notifyDataSetChanged();
                dialogBinding.lv.setVisibility(View.VISIBLE);
                dialogBinding.lv.smoothScrollToPosition(nowP[0] !=-1? nowP[0] :0);
            }
        });

        //市切换
        dialogBinding.tvC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cities can only be listed once a province is chosen. The list is rebuilt from
                // that province on each tap, with each name taken from the city's first district.
                if (nowP[0] !=-1) {
                    nowSelect[0] =2;
                    cities.clear();
                    List<List<KY_AreaDivision>> province = KY_Comm.areas.get(nowP[0]);
                    for (List<KY_AreaDivision> area : province) {
                        cities.add(area.get(0).getCity());
                    }
                    adapter.setList(cities);
                    adapter.setNowSelect(nowC[0]);
                    adapter.notifyDataSetChanged();
                    dialogBinding.lv.setVisibility(View.VISIBLE);
                    dialogBinding.lv.smoothScrollToPosition(nowC[0] !=-1? nowC[0] :0);
                }
            }
        });

        //区切换
        dialogBinding.tvA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Districts need both province and city. The district list holds every entry of
                // the chosen city in order, so its positions match nowA.
                if (nowP[0] !=-1 && nowC[0] !=-1) {
                    nowSelect[0] =3;
                    districts.clear();
                    adapter.setNowSelect(-1);
                    List<List<KY_AreaDivision>> province = KY_Comm.areas.get(nowP[0]);
                    List<KY_AreaDivision> districts1 = province.get(nowC[0]);
                    for (KY_AreaDivision d : districts1) {
                        districts.add(d.getDistrict());
                    }
                    adapter.setList(districts);
                    adapter.setNowSelect(nowA[0]);
                    adapter.notifyDataSetChanged();
                    dialogBinding.lv.setVisibility(View.VISIBLE);
                    dialogBinding.lv.smoothScrollToPosition(nowA[0] !=-1? nowA[0] :0);
                }
            }
        });

        dialogBinding.imgClose.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Undoes picks made in this dialog. For example, if oldP was 1 and the user tapped
                // province 4, nowP goes back to 1 and the cleared city and district come back too.
                nowP[0] = oldP;
                nowC[0] = oldC;
                nowA[0] = oldA;
                dialog.dismiss();
            }
        });

        dialogBinding.btnGo.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Confirm does nothing until all three levels are chosen.
                if (nowP[0] !=-1 && nowC[0] !=-1 && nowA[0] !=-1)
                {
                    // Joins the three label texts with dashes, for example province A, city B and
                    // district C give "A-B-C".
                    binding.tvArea.setText(String.format("%s-%s-%s",dialogBinding.tvP.getText().toString(),dialogBinding.tvC.getText().toString(),dialogBinding.tvA.getText().toString()));
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Index of the chosen machine in KY_Comm.equipments, in slot 0, where -1 means none chosen.
     */
    final int[] nowM={-1};
    private void selectModel()
    {
        final ArrayList<String> models=new ArrayList<>();
        // Saved so that the close button can undo a pick made in this dialog.
        final int oldM = nowM[0];
        // Names are added in list order, so a list position equals an index into
        // KY_Comm.equipments.
        for (KY_Equipment e:KY_Comm.equipments) {
            models.add(e.getName());
        }
        final AlertDialog.Builder builder=new AlertDialog.Builder(this);
        final DListSelectBinding dialogBinding=DataBindingUtil.inflate(LayoutInflater.from(this),R.layout.d_list_select,null,false);
        dialogBinding.tvTitle.setText("选择设备");
        // The list stays hidden until the selection row layS is tapped, and it hides again after
        // each pick.
        dialogBinding.lv.setVisibility(View.INVISIBLE);
        dialogBinding.layS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogBinding.lv.setVisibility(View.VISIBLE);
            }
        });

        if (nowM[0] !=-1)
            dialogBinding.tvS.setText(KY_Comm.equipments.get(nowM[0]).getName());

        dialogBinding.lv.setLayoutManager(new LinearLayoutManager(this));
        dialogBinding.lv.setHasFixedSize(true);
        dialogBinding.lv.setItemAnimator(new DefaultItemAnimator());
        dialogBinding.lv.addItemDecoration(new A2018_ListViewDecoration(R.dimen.px2, R.color.color_cc));
        final A2018A_List adapter=new A2018A_List();
        adapter.setList(models);
        // Marks the current machine, if any, and scrolls to it, or to the top when nowM is -1.
        adapter.setNowSelect(nowM[0]);
        adapter.notifyDataSetChanged();
        dialogBinding.lv.smoothScrollToPosition(nowM[0] ==-1? 0: nowM[0]);

        adapter.setOnItemClickListener(new A2018A_List.OnItemClickListener()
        {
            @Override
            public void onItemClick(int position)
            {
                // The pick is stored at once; it only reaches tvModel after confirm, and close
                // reverts it to oldM.
                nowM[0] =position;
                dialogBinding.tvS.setText(models.get(position));
                dialogBinding.lv.setVisibility(View.INVISIBLE);
            }
        });
        dialogBinding.lv.setAdapter(adapter);
        builder.setView(dialogBinding.getRoot());
        builder.setCancelable(false);
        final AlertDialog dialog = builder.create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);

        dialogBinding.imgClose.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                nowM[0] = oldM;
                dialog.dismiss();
            }
        });

        dialogBinding.btnGo.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Confirm does nothing until a machine is chosen; it then shows that machine's
                // name in the form.
                if (nowM[0] !=-1)
                {
                    binding.tvModel.setText(KY_Comm.equipments.get(nowM[0]).getName());
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Same dialog pattern as inputAddress, for the phone number; the only check is that the entry
     * is not empty.
     */
    private void inputMobile()
    {
        final DChangeTextBinding dialogBinding=DataBindingUtil.inflate(LayoutInflater.from(this),R.layout.d_change_text,null,false);
        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        builder.setView(dialogBinding.getRoot());
        builder.setCancelable(false);
        final AlertDialog dialog=builder.create();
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
                String mobile=dialogBinding.edText.getText().toString();
                if (!TextUtils.isEmpty(mobile))
                {
                    binding.tvMobile.setText(mobile);
                    dialog.dismiss();
                }
                else
                {
                    Snackbar.make(binding.btnGo,"电话号码不能为空",Snackbar.LENGTH_LONG).setDuration(5000).show();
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
     * Same dialog pattern again, for the contact name, with the same non-empty check.
     */
    private void inputName()
    {
        final DChangeTextBinding dialogBinding=DataBindingUtil.inflate(LayoutInflater.from(this),R.layout.d_change_text,null,false);
        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        builder.setView(dialogBinding.getRoot());
        builder.setCancelable(false);
        final AlertDialog dialog=builder.create();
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
                String name=dialogBinding.edText.getText().toString();
                if (!TextUtils.isEmpty(name))
                {
                    binding.tvName.setText(name);
                    dialog.dismiss();
                }
                else
                {
                    Snackbar.make(binding.btnGo,"姓名不能为空",Snackbar.LENGTH_LONG).setDuration(5000).show();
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
     * Handles API replies after the base class has seen them; this override acts only on request
     * code 3, the order submission.
     */
    @Override
    public void doMsg(Message msg)
    {
        super.doMsg(msg);
        KY_Result result=(KY_Result) msg.obj;
        // A message without a KY_Result is ignored.
        if (result==null) return;
        // A failed submission shows an error near the submit button and leaves the form as it is,
        // so the user can try again.
        if (msg.what == 3 && !result.isSuccess())
        {
            KY_Comm.xwhMsg(3,binding.btnGo,"订单申请提交失败！");
            return;
        }
        switch (msg.what)
        {
            case 3:
                // Success reports RESULT_OK to the calling screen and closes this one.
                setResult(Activity.RESULT_OK);
                finish();
                break;
        }
    }
}
