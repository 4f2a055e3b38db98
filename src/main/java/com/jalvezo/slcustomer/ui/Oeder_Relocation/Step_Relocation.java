/*
 * Shows the step-by-step detail of one relocation order and the fragment for whichever step the
 * user opens. initView picks the order out of KY_Comm.orders or KY_Comm.orders_over by the
 * "position" and "isEnd" intent extras. initStep then decides whether the current step gets an
 * action fragment, feeds the step names to the step bar and opens step 0. Each tap on the bar goes
 * through info, which swaps the matching fragment into R.id.ll. Server replies come back through
 * doMsg: message 2 replaces the stored order and rebuilds the screen, and message 31 turns an
 * upload result into a relocation request whose reply arrives as message 2.
 */
package com.jalvezo.slcustomer.ui.Oeder_Relocation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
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
import com.jalvezo.slcustomer.XwhAPI;
import com.jalvezo.slcustomer.bean.KY_Activity;
import com.jalvezo.slcustomer.bean.KY_Order;
import com.jalvezo.slcustomer.bean.KY_Result;
import com.jalvezo.slcustomer.bean.KY_Step;
import com.jalvezo.slcustomer.bean.KY_Step_Fragment;
import com.jalvezo.slcustomer.ui.Order_Comm.StepFragment_Action2;
import com.jalvezo.slcustomer.ui.Order_Comm.StepFragment_Action4;
import com.jalvezo.slcustomer.ui.Order_Comm.StepFragment_Action5;
import com.jalvezo.slcustomer.ui.Order_Comm.StepFragment_Action6;
import com.jalvezo.slcustomer.ui.Order_Comm.StepFragment_Action8;
import com.jalvezo.slcustomer.ui.Order_Comm.StepFragment_ActionCancel;
import com.jalvezo.slcustomer.ui.Order_Comm.StepFragment_ActionNone;
import com.jalvezo.slcustomer.ui.Order_Comm.StepFragment_Step16;
import com.jalvezo.slcustomer.ui.Order_Comm.StepFragment_Step2;
import com.jalvezo.slcustomer.ui.Order_Comm.StepFragment_Step4;
import com.jalvezo.slcustomer.ui.Order_Comm.StepFragment_Step5;
import com.jalvezo.slcustomer.ui.Order_Comm.StepFragment_Step6;
import com.jalvezo.slcustomer.ui.Order_Comm.StepFragment_Step8;
import com.jalvezo.slcustomer.ui.xHorizontalStepView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Step_Relocation extends KY_Activity {


    private ImageView imgBack;
    private TextView tvTitle;
    private ProgressBar progressbar;
    private xHorizontalStepView xStep;
    private FrameLayout ll;

    private FragmentManager fm;
    private FragmentTransaction ft;

    /**
     * Type of the order's current step, set only while the order is not finished; for a finished
     * order it keeps whatever value it had before.
     */
    int type_now;
    /**
     * When true, the current step shows an action fragment instead of the passive one; initStep
     * resets it on every call.
     */
    boolean needShowMenu = false;
    private int position;
    private KY_Order order;
    private boolean isEnd;
    private KY_Step step;

    /**
     * Reused on every initStep, so it is cleared before refilling to keep one name per step.
     */
    private List<String> stepText = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_step);
        // No step fragment is restored: each holds only the step that set() gave it, and this
        // screen adds its own again.
        super.onCreate(null);

        initView();
        initStep();
    }


    private void initView() {
        tvTitle = findViewById(R.id.tvtitle);
        progressbar = findViewById(R.id.progressbar);
        imgBack = findViewById(R.id.imgBack);
        xStep = findViewById(R.id.x_step);
        ll = findViewById(R.id.ll);

        tvTitle.setText("详细信息");
        imgBack.setVisibility(View.VISIBLE);

        fm = getSupportFragmentManager();

        Intent intent=getIntent();
        // Both extras default to position 0 of KY_Comm.orders when absent; the index must be valid
        // for whichever list isEnd selects.
        position=intent.getIntExtra("position",0);
        isEnd=intent.getBooleanExtra("isEnd",false);
        if(isEnd){
            order=KY_Comm.orders_over.get(position);
        }else{
            order=KY_Comm.orders.get(position);
        }
    }

    private void initStep() {
        // From here on the field follows the order's own state; the intent extra only decided
        // which list the order came from.
        isEnd=order.isEnd();
        needShowMenu=false;

        if(!isEnd){
            // An out-of-range step index falls back to step 0 for the type lookup only, e.g.
            // stepIndex 4 on a four-step order reads step 0's type, while the step bar still gets
            // the raw index.
            int index = order.getStepIndex() >= 0 && order.getStepIndex() < order.getStepCount() ? order.getStepIndex() : 0;
            type_now=order.getXwh_steps().get(index).getType();
            // Whether the current step is actionable depends on both the user kind and the step
            // type: sl_type 2 with type 8 shows the menu, while sl_type 3 with type 6 does not.
            if(KY_Comm.sl_type==0 || KY_Comm.sl_type==5){
                if(type_now==6)
                    needShowMenu=true;
            }
            if(KY_Comm.sl_type==2){
                if(type_now==8 || type_now==5)
                    needShowMenu=true;
            }
            if(KY_Comm.sl_type==3){
                if(type_now==2 || type_now==4)
                    needShowMenu=true;
            }

        }

        stepText.clear();
        for (KY_Step s : order.getXwh_steps()) {
            stepText.add(s.getName());
        }
        xStep.setStepViewTexts(stepText, order.getStepIndex());
        xStep.setOnItemClickListener(new xHorizontalStepView.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                info(position);
            }
        });

        // The screen always opens on the first step, not the current one; the user taps forward to
        // reach it.
        info(0);
    }

    /**
     * Picks and shows the fragment for step i: finished steps get a read-only view, the current
     * step gets an action view when needShowMenu allows it, and anything else falls back to
     * StepFragment_ActionNone.
     */
    private void info(int i) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        //得到InputMethodManager的实例
        imm.hideSoftInputFromWindow(ll.getWindowToken(), 0);

        // Steps after the current one cannot be opened; the tap is ignored and the shown fragment
        // stays.
        if (i > order.getStepIndex())
            return;

        xStep.setmIndex(i);
        step = order.getXwh_steps().get(i);
        int type = step.getType();
        KY_Step_Fragment f = null;
        // Past steps map type to a read-only fragment; a type not listed here falls through to the
        // fallback below.
        if (i < order.getStepIndex()) {
            if (type == 7) {
                f = new Order_Relocation_Create_Step();
            }
            if (type == 2) {
                f = new StepFragment_Step2();
            }

            if (type == 16) {
                f = new StepFragment_Step16();
            }
            if (type == 8) {
                f = new StepFragment_Step8();
            }
            if (type == 5) {
                f = new StepFragment_Step5();
            }
            if (type == 6) {
                f = new StepFragment_Step6();
            }
            if (type==4){
                f = new StepFragment_Step4();
            }

        }

        // Types 7 and 16 have no action fragment, so at the current step they always end up on the
        // fallback.
        if (i == order.getStepIndex()) {
            if(needShowMenu){
                if (type == 2) {
                    f = new StepFragment_Action2();
                }

                if (type == 6) {
                    f = new StepFragment_Action6();
                }
                if (type==4){
                    f = new StepFragment_Action4();
                }
                if (type == 8) {
                    f = new StepFragment_Action8();
                }
                if (type == 5) {
                    f = new StepFragment_Action5();
                }
            }
        }

        // The cancel callback reads the step field when clicked, so it acts on the step most
        // recently shown, which is this one because info replaces the fragment at the same time.
        if (f == null) {
            f = new StepFragment_ActionNone();
            ((StepFragment_ActionNone) f).setmCancel(new StepFragment_ActionNone.onCancelClick() {
                @Override
                public void onClick() {
                    KY_Step_Fragment f = new StepFragment_ActionCancel();
                    f.set(order, step, null);
                    ft = fm.beginTransaction();
                    ft.replace(R.id.ll, f);
                    ft.commitAllowingStateLoss();
                }
            });
        }

        // commitAllowingStateLoss lets the swap go through even after state is saved; a lost
        // transaction is acceptable because no fragments are restored on recreate.
        f.set(order, step, null);
        ft = fm.beginTransaction();
        ft.replace(R.id.ll, f);
        ft.commitAllowingStateLoss();
    }

    @Override
    public void doMsg(Message msg) {
        super.doMsg(msg);
        // Both handled cases assume msg.obj carries a KY_Result.
        KY_Result json = (KY_Result) msg.obj;
        switch (msg.what) {
            case 2:
                if(json.isSuccess()) {

                    try {
                        // The refreshed order arrives as JSON text under "result"; only a non-null
                        // parse is written back and redrawn.
                        order = KY_Order.parse(json.getJsonObject().getString("result"));
                        if (order != null) {
                            // The intent extra is read again because the isEnd field now mirrors
                            // the order's state and may no longer match the list the order was
                            // taken from.
                            if (getIntent().getBooleanExtra("isEnd", false)) {
                                KY_Comm.orders_over.set(position, order);
                            } else {
                                KY_Comm.orders.set(position, order);
                            }
                            initStep();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
                break;
            case 31:
                if(json.isSuccess()) {
                    try {
                        // The "result" value is itself JSON text, and its "name" becomes the
                        // picture reference sent with this step.
                        JSONObject j = new JSONObject(json.getJsonObject().getString("result"));

                        String url = j.getString("name");
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("id", order.getId());
                        map.put("stepIndex", order.getStepIndex());

                        try {
                            JSONObject jo = new JSONObject();
                            jo.put("id", KY_Comm.user.getId());
                            jo.put("name", KY_Comm.user.getUserName());
                            jo.put("pic",url);
                            map.put("args", jo.toString());

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // The reply is routed to ky_handler as message 2, so a successful submit
                        // refreshes the order through the case above.
                        XwhAPI.get("http://server.example:40000/api/UserEquipmentOrder/DisposeRelocation.api", map, ky_handler, 2);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
        }

    }
}
