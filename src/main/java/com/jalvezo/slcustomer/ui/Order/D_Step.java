/*
 * Shows the progress of one order, picked from a shared list, as a horizontal step bar with a
 * fragment for the selected step below it. onCreate chooses the order from the ended or open list
 * using the intent's position and labels its steps. It then asks the server for the customer's
 * sales data, and doMsg parses that reply; only then is the first fragment put in place. Tapping a
 * step up to the current one swaps the fragment through showNowStep, which hands it the order, the
 * step and the sales data. A cancel dialog sends the chosen reason to an endpoint picked by order
 * type and closes the screen with RESULT_OK on success.
 */
package com.jalvezo.slcustomer.ui.Order;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvezo.slcustomer.KY_Comm;
import com.jalvezo.slcustomer.R;
import com.jalvezo.slcustomer.XwhAPI;
import com.jalvezo.slcustomer.bean.KY_Activity;
import com.jalvezo.slcustomer.bean.KY_CustomerSale;
import com.jalvezo.slcustomer.bean.KY_Order;
import com.jalvezo.slcustomer.bean.KY_Result;
import com.jalvezo.slcustomer.bean.KY_Step;
import com.jalvezo.slcustomer.bean.KY_Step_Fragment;
import com.jalvezo.slcustomer.bean.StepBean;
import com.jalvezo.slcustomer.ui.A2018_ListViewDecoration;
import com.jalvezo.slcustomer.ui.A_List;
import com.jalvezo.slcustomer.ui.HorizontalStepView;
import com.jalvezo.slcustomer.ui.HorizontalStepsViewIndicator;
import com.jalvezo.slcustomer.ui.Oeder_Relocation.Order_Relocation_Create_Step;
import com.jalvezo.slcustomer.ui.Order_Comm.StepFragment_0;
import com.jalvezo.slcustomer.ui.Order_Comm.StepFragment_Step16;
import com.jalvezo.slcustomer.ui.Order_Comm.StepFragment_Step2;
import com.jalvezo.slcustomer.ui.Order_Comm.StepFragment_Step3;
import com.jalvezo.slcustomer.ui.Order_Comm.StepFragment_Step4;
import com.jalvezo.slcustomer.ui.Order_Comm.StepFragment_Step5;
import com.jalvezo.slcustomer.ui.Order_Comm.StepFragment_Step6;
import com.jalvezo.slcustomer.ui.Order_Comm.StepFragment_Step8;
import com.jalvezo.slcustomer.ui.Order_Install.StepFragment_Step1;
import com.jalvezo.slcustomer.ui.Order_Remove.Order_Remove_Create_Step;
import com.jalvezo.slcustomer.ui.Order_RenewFilter.StepFragment_Step14;
import com.jalvezo.slcustomer.ui.Order_RenewFilter.StepFragment_Step15;
import com.jalvezo.slcustomer.ui.Order_Repair.Order_Repair_Approve_Step;
import com.jalvezo.slcustomer.ui.Order_Repair.Order_Repair_Create_Step;
import com.jalvezo.slcustomer.ui.Order_Repair.Order_Repair_Repair_Step;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class D_Step extends KY_Activity{
    /**
     * Parsed from the sales reply in doMsg and passed to each step fragment; it stays null until
     * then, or if parsing fails.
     */
    private KY_CustomerSale customerSale=null;
    private HorizontalStepView stepView;
    private FrameLayout frame;
    private TextView tvExit,tvCancel;
    /**
     * Taken from KY_Comm.orders or KY_Comm.orders_over in onCreate, so the position extra must be
     * a valid index into whichever list isEnd selects.
     */
    private KY_Order order;
    private View jg1;
    /**
     * Reused for each fragment swap; a new transaction is begun every time.
     */
    private FragmentTransaction ft;
    private FragmentManager fm;
    /**
     * Copy of the order's step index taken in initStep; the touch listener opens only steps at or
     * before it.
     */
    private int stepIndex;
    private KY_Step step;
    /**
     * True when the order came from the ended list; it hides the cancel controls, blocks
     * cancelling and lets every step show its detail fragment.
     */
    private boolean isEnd;
    /**
     * Index into the chosen order list, read from the intent extra with a default of 0.
     */
    private int position;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // No step fragment is restored: each holds only the step that set() gave it, and this
        // screen adds its own again.
        super.onCreate(null);
        setContentView(R.layout.d_step);
        stepView=findViewById(R.id.step_view);
        frame=findViewById(R.id.frame);
        tvExit=findViewById(R.id.tv_exit);
        jg1=findViewById(R.id.jg1);
        tvCancel=findViewById(R.id.tv_cancel);
        fm=getSupportFragmentManager();
        Intent intent=getIntent();
        position=intent.getIntExtra("position",0);
        isEnd=intent.getBooleanExtra("isEnd",false);
        // For ended orders the cancel controls are made invisible here; initStep later sets them
        // to GONE when the order has steps, so INVISIBLE only remains if the step list is null.
        if(isEnd){
            order=KY_Comm.orders_over.get(position);
            jg1.setVisibility(View.INVISIBLE);
            tvCancel.setVisibility(View.INVISIBLE);
        }else{
            order=KY_Comm.orders.get(position);
        }
        // Steps are labelled before any fragment exists; the first fragment is added by doMsg once
        // the sales request returns.
        initStep();
        stepView.setTouch(new HorizontalStepsViewIndicator.OnTouchListener() {
            @Override
            public void ontouch(int position) {
                // The parameter shadows the position field. Steps after the current one cannot be
                // opened: with stepIndex 2, taps on 0, 1 and 2 switch the fragment and a tap on 3
                // is ignored.
                if(position<=stepIndex){
                    showNowStep(position);
                }
            }
        });
        HashMap<String,Object> params=new HashMap<>();
        params.put("customerId",order.getOwnerUserId());
        // The reply reaches doMsg through ky_handler with what set to 3.
        XwhAPI.get("http://server.example:40000/api/UserEquipmentOrder/GetCustomerSales.api",params,ky_handler,3);
    }
    /**
     * Picks the fragment for the step at position by order type and step type, then replaces
     * whatever is in the frame. Each type block runs only for steps already passed, or for any
     * step of an ended order. Every other case, including the current step of an open order and
     * any pairing not listed, falls back to StepFragment_0.
     */
    private void showNowStep(int position){
        stepView.setNowSelect(position);
        KY_Step_Fragment fragment=null;
        step= order.getXwh_steps().get(position);
        int t=step.getType();
        // Example: an order of type 1 with stepIndex 3, at position 1 with step type 2, gives
        // StepFragment_Step2; the same order at position 3 gives StepFragment_0 unless it has
        // ended.
        if (order.getType()==1 && (isEnd||position<order.getStepIndex())){
            if (t==1){
                fragment=new StepFragment_Step1();
            }
            if (t==2){
                fragment=new StepFragment_Step2();
            }
            if (t==3){
                fragment=new StepFragment_Step3();
            }
            if (t==4){
                fragment=new StepFragment_Step4();
            }
            if (t==5){
                fragment=new StepFragment_Step5();
            }
            if (t==6){
                fragment=new StepFragment_Step6();
            }
            if (t==16){
                fragment=new StepFragment_Step16();
            }
        }
        if (order.getType()==4 && (isEnd||position<order.getStepIndex())){
            if (t==10){
                    fragment=new Order_Repair_Create_Step();
            }
            if (t==11){
                    fragment=new Order_Repair_Approve_Step();
            }
            if (t==12){
                    fragment=new Order_Repair_Repair_Step();
            }
            if (t==6){
                fragment=new StepFragment_Step6();
            }
            if (t==4){
                fragment=new StepFragment_Step4();
            }
            if (t==16){
                fragment=new StepFragment_Step16();
            }
            // Step type 13 reuses the same fragment class as step type 4.
            if (t==13){
                fragment=new StepFragment_Step4();
            }
        }
        if (order.getType()==2 && (isEnd||position<order.getStepIndex())){
            if (t==7){
                fragment=new Order_Relocation_Create_Step();
            }
            if (t==2){
                fragment=new StepFragment_Step2();
            }
            if (t==8){
                fragment=new StepFragment_Step8();
            }
            if (t==5){
                fragment=new StepFragment_Step5();
            }
            if (t==6){
                fragment=new StepFragment_Step6();
            }
            if (t==4){
                fragment=new StepFragment_Step4();
            }
            if (t==16){
                fragment=new StepFragment_Step16();
            }
        }
        if (order.getType()==3 && (isEnd||position<order.getStepIndex())){
            if (t==9){
                fragment=new Order_Remove_Create_Step();
            }
            if (t==2){
                fragment=new StepFragment_Step2();
            }
            if (t==8){
                fragment=new StepFragment_Step8();
            }
            if (t==6){
                fragment=new StepFragment_Step6();
            }
            if (t==4){
                fragment=new StepFragment_Step4();
            }
            if (t==16){
                fragment=new StepFragment_Step16();
            }
        }
        if (order.getType()==5 && (isEnd||position<order.getStepIndex())){
            if (t==14){
                fragment=new StepFragment_Step14();
            }
            if (t==2){
                fragment=new StepFragment_Step2();
            }
            if (t==15){
                fragment=new StepFragment_Step15();
            }
            if (t==6){
                fragment=new StepFragment_Step6();
            }
            if (t==4){
                fragment=new StepFragment_Step4();
            }
            if (t==16){
                fragment=new StepFragment_Step16();
            }
        }
        if(fragment==null){
            fragment=new StepFragment_0();
        }
        // customerSale is still null if a step is tapped before the sales reply has been parsed,
        // and the fragment receives it as is.
        fragment.set(order,step,customerSale);
        ft=fm.beginTransaction();
        ft.replace(R.id.frame,fragment);
        // commitAllowingStateLoss lets this run from the network reply even after the activity's
        // state has been saved, where commit would throw IllegalStateException; the swap may then
        // be lost if the activity is recreated.
        ft.commitAllowingStateLoss();
    }
    /**
     * Builds one status label per step from the order's step index and decides whether cancelling
     * is offered.
     */
    private void initStep(){
        stepIndex=order.getStepIndex();
        if(order.getXwh_steps()!=null){
            List<StepBean> list=new ArrayList<>();
            int index=0;
            for(KY_Step step:order.getXwh_steps()){
                // 1 = done, 0 = current, -1 = not yet reached
                int type;
                if(index<stepIndex){
                    type=1;
                }else if(index==stepIndex){
                    type=0;
                }else{
                    type=-1;
                }
                // Example: four steps with stepIndex 2 give statuses 1, 1, 0, -1.
                list.add(new StepBean(step.getName(),type));
                index++;
            }
            stepView.setStepViewTexts(list);
            // isEnd is tested first, so ended orders never look up the current step; for open
            // orders the step index must be a valid index into the step list. Cancel is also
            // hidden when the current step has type 4 or 13.
            if(isEnd||order.getXwh_steps().get(order.getStepIndex()).getType()==4||order.getXwh_steps().get(order.getStepIndex()).getType()==13){
                jg1.setVisibility(View.GONE);
                tvCancel.setVisibility(View.GONE);
            }
        }
    }
    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Cancel is only offered for open orders, in line with the controls hidden in onCreate and
        // initStep.
        if (!isEnd && view==tvCancel){
            showCancel();
        }
    }
    /**
     * Shows a dialog listing four cancel reasons in an A_List adapter; the confirm button sends
     * nothing until a reason is selected.
     */
    private void showCancel(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.d_list, null, false);
        TextView tv_title=view.findViewById(R.id.tv_title);
        RecyclerView lv=view.findViewById(R.id.lv);
        TextView tv_select=view.findViewById(R.id.tv_select);
        view.findViewById(R.id.jg1);
        TextView tv_cancel=view.findViewById(R.id.tv_cancel);
        tv_title.setText("您取消的理由？");
        tv_select.setText("取消订单");
        tv_cancel.setText("不取消");
        lv.setLayoutManager(new LinearLayoutManager(this));
        lv.setHasFixedSize(true);
        lv.setItemAnimator(new DefaultItemAnimator());
        lv.addItemDecoration(new A2018_ListViewDecoration(R.dimen.px2,R.color.color_transparent));
        final A_List adapter=new A_List();
        final ArrayList<String> list=new ArrayList<String>(){
            {
                add("不需要服务了");
                add("信息错误重新申请");
                add("订单长时间未通过");
                add("其它原因");
            }
        };
        adapter.setList(list);
        lv.setAdapter(adapter);
        builder.setView(view);
        final AlertDialog dialog=builder.create();
        // With both flags off, only the two buttons close the dialog.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        tv_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int nowSelect=adapter.getNowSelect();
                // getNowSelect gives -1 when no reason is picked; the user is then asked to choose
                // one and the dialog stays open.
                if(nowSelect!=-1){
                    try {
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("id", order.getId());
                        // The server gets the order id, its current step index and a JSON string
                        // holding the user's id, name and the chosen reason text.
                        params.put("stepIndex", order.getStepIndex());
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("id", KY_Comm.user.getId());
                        jsonObject.put("name", KY_Comm.user.getUserName());
                        jsonObject.put("reason", adapter.getStrings().get(adapter.getNowSelect()));
                        params.put("args",jsonObject.toString());
                        String api="";
                        // Order types 1 to 5 each map to their own cancel endpoint.
                        if(order.getType()==1){
                            api= "http://server.example:40000/api/UserEquipmentOrder/CancelInstall.api";
                        }
                        if(order.getType()==2){
                            api="http://server.example:40000/api/UserEquipmentOrder/CancelRelocation.api";
                        }
                        if (order.getType()==3){
                            api="http://server.example:40000/api/UserEquipmentOrder/CancelRemove.api";
                        }
                        if (order.getType()==4){
                            api="http://server.example:40000/api/UserEquipmentOrder/CancelRepair.api";
                        }
                        if (order.getType()==5){
                            api="http://server.example:40000/api/UserEquipmentOrder/CancelRenewFilter.api";
                        }
                        XwhAPI.get(api, params, new XwhAPI.callback() {
                            @Override
                            public void action(KY_Result result) {
                                // On success the caller gets RESULT_OK and this screen closes; on
                                // failure a message is shown next to the cancel control and the
                                // screen stays open.
                                if(result.isSuccess()){
                                    setResult(RESULT_OK);
                                    finish();
                                }else{
                                    KY_Comm.xwhMsg(2,tvCancel, "提交失败！");
                                }
                            }
                        });
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The dialog closes right after the request is sent, before its reply arrives,
                    // and also after a JSONException.
                    dialog.dismiss();
                }else{
                    KY_Comm.xwhMsg(2,tv_select,"请选择一项取消原因，谢谢！");
                }
            }
        });
    }
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Window window = getWindow();
        int px24=(int)getResources().getDimension(R.dimen.px24);
        int px200=(int)getResources().getDimension(R.dimen.px200);
        window.getDecorView().setPadding(px24,px200,px24,px200);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = -1;
        lp.height =  -1;
        lp.gravity = Gravity.TOP;
        window.setAttributes(lp);
    }
    @Override
    public void doMsg(Message msg) {
        super.doMsg(msg);
        KY_Result result=(KY_Result)msg.obj;
        if (!result.isSuccess()){
            String str = "错误:" + result.getStatusCode() + "\n";
            if (result.getError()!=null && !TextUtils.isEmpty(result.getError().getMessage())) {
                str += result.getError().getMessage();
            }
            KY_Comm.xwhMsg(3,stepView,str);
            return;
        }
        switch (msg.what){
            case 3:
                if (result.isSuccess()){
                    try {
                        // If the result field cannot be read, customerSale stays null and the step
                        // is still shown.
                        customerSale= KY_CustomerSale.parse(result.getJsonObject().getString("result"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Open orders show their current step, which by showNowStep's rules is
                // StepFragment_0; ended orders start at the first step.
                if (!isEnd){
                    showNowStep(order.getStepIndex());
                }else {
                    showNowStep(0);
                }
                break;
        }
    }
}
