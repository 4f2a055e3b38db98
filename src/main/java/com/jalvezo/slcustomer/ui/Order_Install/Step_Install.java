/*
 * Shows one order's steps as a horizontal step bar with a fragment for the chosen step. onCreate
 * takes the order from KY_Comm.orders or KY_Comm.orders_over by the intent's position and isEnd.
 * initStep then fills the bar with step names, sets needShowMenu from KY_Comm.sl_type and the
 * current step's type, and opens step 0. info opens only steps up to the order's stepIndex, and
 * picks a fragment by order type, step type and needShowMenu. doMsg handles message 2 by parsing a
 * fresh order, putting it back into the same shared list slot and rebuilding the screen.
 */
package com.jalvezo.slcustomer.ui.Order_Install;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.jalvezo.slcustomer.KY_Comm;
import com.jalvezo.slcustomer.R;
import com.jalvezo.slcustomer.bean.KY_Activity;
import com.jalvezo.slcustomer.bean.KY_Order;
import com.jalvezo.slcustomer.bean.KY_Result;
import com.jalvezo.slcustomer.bean.KY_Step;
import com.jalvezo.slcustomer.bean.KY_Step_Fragment;
import com.jalvezo.slcustomer.ui.Order_Comm.StepFragment_Action2;
import com.jalvezo.slcustomer.ui.Order_Comm.StepFragment_Action3;
import com.jalvezo.slcustomer.ui.Order_Comm.StepFragment_Action4;
import com.jalvezo.slcustomer.ui.Order_Comm.StepFragment_Action5;
import com.jalvezo.slcustomer.ui.Order_Comm.StepFragment_Action6;
import com.jalvezo.slcustomer.ui.Order_Comm.StepFragment_ActionCancel;
import com.jalvezo.slcustomer.ui.Order_Comm.StepFragment_ActionNone;
import com.jalvezo.slcustomer.ui.Order_Comm.StepFragment_Step16;
import com.jalvezo.slcustomer.ui.Order_Comm.StepFragment_Step2;
import com.jalvezo.slcustomer.ui.Order_Comm.StepFragment_Step3;
import com.jalvezo.slcustomer.ui.Order_Comm.StepFragment_Step4;
import com.jalvezo.slcustomer.ui.Order_Comm.StepFragment_Step5;
import com.jalvezo.slcustomer.ui.Order_Comm.StepFragment_Step6;
import com.jalvezo.slcustomer.ui.xHorizontalStepView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class Step_Install extends KY_Activity {
    private  int RESULT_LOAD_IMAGE = 103;
    private TextView tvTitle;
    private ProgressBar progressbar;
    private xHorizontalStepView xStep;
    private KY_Order order;
    private List<String> stepText = new ArrayList<String>();
    private KY_Step step;
    private boolean isPass;
    private boolean isEnd;
    /**
     * Step opened last by info; reset on every accepted tap.
     */
    private int index;
    /**
     * Index into the shared order list; doMsg reuses it to write a refreshed order back into the
     * same slot.
     */
    private int position;
    private ImageView imgBack;
    public static final int INT = 1;
    public static final int INT1 = 1;
    private FrameLayout fragmentContainer;
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    /**
     * True only when the order is not finished and KY_Comm.sl_type allows an action on the current
     * step type; info reads it to choose an action fragment.
     */
    private boolean needShowMenu = false;
    /**
     * Type of the current step (clamped as in initStep), used only to decide needShowMenu.
     */
    private int type_now;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_step);
        // No step fragment is restored: each holds only the step that set() gave it, and this
        // screen adds its own again.
        super.onCreate(null);
        initView();
        tvTitle.setText("详细信息");
        imgBack.setVisibility(View.VISIBLE);
        Intent intent = getIntent();
        // Defaults to 0 when no position extra is given, so the first order of the chosen list is
        // shown.
        position = intent.getIntExtra("position",0);
        isEnd = intent.getBooleanExtra("isEnd", false);
        if(isEnd){
            order = KY_Comm.orders_over.get(position);
        }else {
            order = KY_Comm.orders.get(position);
        }
        initStep();
    }
    private void initView(){
        imgBack = (ImageView) findViewById(R.id.imgBack);
        tvTitle = (TextView)findViewById(R.id.tvtitle);
        progressbar = (ProgressBar) findViewById(R.id.progressbar);
        xStep = (xHorizontalStepView) findViewById(R.id.x_step);
        fragmentContainer = (FrameLayout) findViewById(R.id.ll);
        fragmentManager = getSupportFragmentManager();
    }
    private void initStep(){
        int ind;
        // Recomputed from the order itself, so a finished order never gets the menu even if the
        // intent said otherwise.
        isEnd = order.isEnd();
        needShowMenu = false;

        if(!isEnd){
            // An out-of-range stepIndex falls back to step 0, e.g. stepIndex -1, or 5 with 5
            // steps, reads the type of step 0; the step list must not be empty.
            if(order.getStepIndex()< 0 || order.getStepIndex()>= order.getStepCount()){
                ind = 0;
            }else{
                ind = order.getStepIndex();
            }
            type_now = order.getXwh_steps().get(ind).getType();

            // Menu rule: sl_type 0 or 5 allows step type 6, sl_type 2 allows types 3 and 5,
            // sl_type 3 allows types 2 and 4, and any other sl_type never shows it.
            if(KY_Comm.sl_type == 0 || KY_Comm.sl_type == 5) {
                if (type_now == 6) {
                    needShowMenu = true;
                }
            }
            if(KY_Comm.sl_type == 2) {
                if(type_now == 3 || type_now == 5) {
                    needShowMenu = true;
                }
            }
            if(KY_Comm.sl_type == 3) {
                if(type_now == 2 || type_now == 4) {
                    needShowMenu = true;
                }
            }
        }
        stepText.clear();
        for (KY_Step s : order.getXwh_steps()){
            stepText.add(s.getName());
        }
        // The bar is given the raw stepIndex, not the clamped value used above.
        xStep.setStepViewTexts(stepText,order.getStepIndex());
        xStep.setOnItemClickListener(new xHorizontalStepView.OnItemClickListener() {
            @Override
            public void onClick(int index) {
                info(index);
            }
        });
        // The screen always opens on the first step, not on the current one.
        info(0);
    }
    private void info(int index) {
        KY_Step_Fragment stepFragment = null;
        // The keyboard is hidden before the range check, so even a rejected tap closes it.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(fragmentContainer.getWindowToken(), 0);
        // Steps after the current one cannot be opened; with stepIndex 2, tapping step 3 returns
        // and the shown fragment stays.
        if(index > order.getStepIndex()){
            return;
        }
        this.index = index;
        xStep.setmIndex(index);
        step = order.getXwh_steps().get(index);
        int step_type = step.getType();
        // Only orders of type 1 get step-specific fragments; every other order type ends up with
        // the ActionNone fragment.
        if(order.getType() == 1){
            // Finished steps get a read-only fragment chosen by step type; a type not listed
            // leaves the fragment null.
            if(index < order.getStepIndex()){
                if(step_type == 1) stepFragment = new StepFragment_Step1();
                if(step_type == 2) stepFragment = new StepFragment_Step2();
                if(step_type == 16) stepFragment = new StepFragment_Step16();
                if(step_type == 3) stepFragment = new StepFragment_Step3();
                if(step_type == 4) stepFragment = new StepFragment_Step4();
                if(step_type == 5) stepFragment = new StepFragment_Step5();
                if(step_type == 6) stepFragment = new StepFragment_Step6();
            }

            //下一步操作
            if(index == order.getStepIndex() && needShowMenu){
                // The current step gets an action fragment for types 2 to 6; types 1 and 16 fall
                // through to ActionNone.
                if(step_type == 2) stepFragment = new StepFragment_Action2();
                if(step_type == 3) stepFragment = new StepFragment_Action3();
                if(step_type == 4) stepFragment = new StepFragment_Action4();
                if(step_type == 5) stepFragment = new StepFragment_Action5();
                if(step_type == 6) stepFragment = new StepFragment_Action6();
            }

        }
        // Any case still without a fragment, including the current step when the menu is not
        // allowed, shows ActionNone.
        if(stepFragment == null){
            stepFragment = new StepFragment_ActionNone();
            ((StepFragment_ActionNone)stepFragment).setmCancel(new StepFragment_ActionNone.onCancelClick() {
                @Override
                public void onClick() {
                    // The callback reads the step field at click time, so the cancel fragment gets
                    // whatever step is open when cancel is pressed.
                    StepFragment_ActionCancel stepFragment_actionCancel = new StepFragment_ActionCancel();
                    stepFragment_actionCancel.set(order, step,null);
                    fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.replace(R.id.ll,stepFragment_actionCancel);
                    fragmentTransaction.commitAllowingStateLoss();
                }
            });

        }

        // The fragment gets its order and step before it is attached, because that is the only
        // data it holds.
        stepFragment.set(order, step,null);
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.ll,stepFragment);
        // commitAllowingStateLoss lets the swap happen even after the activity state has been
        // saved; the lost state is not needed since onCreate never restores fragments.
        fragmentTransaction.commitAllowingStateLoss();
    }
    @Override
    public void doMsg(Message msg) {
        super.doMsg(msg);
        KY_Result result = (KY_Result) msg.obj;
        // Any failed result shows the status code plus the error message, if present, and returns
        // before the switch, so case 2 runs only for successful results.
        if(!result.isSuccess()){
            String ret = "错误:"+String.valueOf(result.getStatusCode())+"\n";
            if(result.getError() != null && !TextUtils.isEmpty(result.getError().getMessage())){
                ret = ret+result.getError().getMessage();
            }
            KY_Comm.xwhMsg(3,fragmentContainer,ret);
            return;
        }
        switch (msg.what){
            case 2:
                if(result.isSuccess()) {
                    try {
                        // The "result" string is parsed into a new order; a null parse leaves the
                        // list and screen unchanged.
                        order = KY_Order.parse(result.getJsonObject().getString("result"));
                        if(order != null){
                            // Chooses the list from the intent extra, as onCreate did, so the
                            // order at the same position is replaced.
                            if(getIntent().getBooleanExtra("isEnd", false)){
                                KY_Comm.orders_over.set(position,order);
                            }else {
                                KY_Comm.orders.set(position,order);
                            }
                            // Rebuilds the bar and menu rule from the new order and reopens step
                            // 0.
                            initStep();
                        }
                    } catch (JSONException e) {
                        // A JSON error is only printed; the old order stays shown.
                        e.printStackTrace();
                    }
                }else{
                    initStep();
                }
                break;
        }
    }
}
