/*
 * Shows an order's steps as a horizontal step bar and swaps a fragment into the frame for
 * whichever step is selected. The order is taken from the shared cached lists using the intent's
 * position and ended flag, and the bar labels come from the order's step names. The user's sl_type
 * and the current step's type decide whether the current step gets an action page. Earlier steps
 * open read-only pages, and later steps cannot be selected. doMsg either replaces the cached order
 * with a reloaded copy and rebuilds the screen, or, after a picture upload, sends the picture name
 * on for the order's current step.
 */
package com.jalvezo.slcustomer.ui.Order_Remove;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import com.jalvezo.slcustomer.ui.Order_Comm.StepFragment_Action6;
import com.jalvezo.slcustomer.ui.Order_Comm.StepFragment_Action8;
import com.jalvezo.slcustomer.ui.Order_Comm.StepFragment_ActionCancel;
import com.jalvezo.slcustomer.ui.Order_Comm.StepFragment_ActionNone;
import com.jalvezo.slcustomer.ui.Order_Comm.StepFragment_Step16;
import com.jalvezo.slcustomer.ui.Order_Comm.StepFragment_Step2;
import com.jalvezo.slcustomer.ui.Order_Comm.StepFragment_Step4;
import com.jalvezo.slcustomer.ui.Order_Comm.StepFragment_Step6;
import com.jalvezo.slcustomer.ui.Order_Comm.StepFragment_Step8;
import com.jalvezo.slcustomer.ui.xHorizontalStepView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Step_Remove extends KY_Activity {
    private int index;
    private KY_Order order;
    private KY_Step step;
    private ImageView imgBack;
    private ImageView imgConfig;
    private TextView tvTitle;

    private xHorizontalStepView xStep;
    private List<String> stepText = new ArrayList<>();

    private FragmentManager fm;
    private FragmentTransaction ft;
    private FrameLayout ll;

    /**
     * True when the order's current step should open its action page instead of the default page;
     * it is computed in initStep.
     */
    private boolean needShowMenu = false;
    private boolean isEnd;
    private int type_now    ;

    /**
     * Index of this order in KY_Comm.orders or KY_Comm.orders_over, used both to read the order
     * and to write a reloaded copy back.
     */
    private int position;
    private boolean isPass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_step);
        // No step fragment is restored: each holds only the step that set() gave it, and this
        // screen adds its own again.
        super.onCreate(null);
        initView();
        tvTitle.setText("详细信息");

        imgBack.setVisibility(View.VISIBLE);
        imgConfig.setVisibility(View.VISIBLE);
        imgConfig.setImageResource(R.drawable.menu_menu);
        imgConfig.setOnClickListener(this);

        Intent intent = getIntent();
        position = intent.getIntExtra("position",0);
        isEnd    = intent.getBooleanExtra("isEnd",false);
        if(isEnd){
            order = KY_Comm.orders_over.get(position);
        }else{
            order = KY_Comm.orders.get(position);
        }
        initStep();
        info(index);

    }

    private void initView() {
        imgBack   = findViewById(R.id.imgBack   );
        imgConfig = findViewById(R.id.imgConfig );
        tvTitle   = findViewById(R.id.tvtitle);
        xStep = (xHorizontalStepView)findViewById(R.id.x_step);
        ll = (FrameLayout)findViewById(R.id.ll);
        fm = this.getSupportFragmentManager();
    }

    private void initStep() {
        // The order's own ended flag replaces the intent extra, and an ended order never gets an
        // action page because needShowMenu stays false.
        isEnd = order.isEnd();
        needShowMenu = false;

        if(!isEnd){
            int index = order.getStepIndex();
            // An out-of-range step index falls back to step 0 only for choosing type_now; the step
            // bar below still receives the raw index.
            if(index<0||index>=order.getStepCount()) index=0;
            type_now  = order.getXwh_steps().get(index).getType();
            // Example: with sl_type 2 and a current step of type 8, the flag is set and info()
            // shows StepFragment_Action8 for that step. A current type 5 also sets the flag, but
            // info() has no action page for type 5 and shows the default page.
            if ((KY_Comm.sl_type == 0 || KY_Comm.sl_type == 5) && type_now == 6) {
                needShowMenu = true;
            }
            if (KY_Comm.sl_type == 2 && (type_now == 8 || type_now == 5)) {
                needShowMenu = true;
            }
            if (KY_Comm.sl_type == 3 && (type_now == 2 || type_now == 4)) {
                needShowMenu = true;
            }
        }

        // Clearing first stops a rebuild after a reload from appending the step names a second
        // time.
        stepText.clear();
        for (KY_Step s:order.getXwh_steps()){
            stepText.add(s.getName());
        }

        xStep.setStepViewTexts(stepText,order.getStepIndex());

        xStep.setOnItemClickListener(new xHorizontalStepView.OnItemClickListener() {
            @Override
            public void onClick(int i) {
                info(i);
            }
        });

        // Every build, including the one after a reload, returns the view to the first step.
        info(0);
    }

    private void info(int i) {

        // The keyboard is hidden before the step check, so tapping a later step still dismisses it
        // even though nothing else changes.
        InputMethodManager imm     = (InputMethodManager) Step_Remove.this.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(Step_Remove.this.ll.getWindowToken(), 0);
        if(i>order.getStepIndex()) return;
        index = i;
        xStep.setmIndex(i);

        KY_Step_Fragment fr = null;

        step = order.getXwh_steps().get(i);
        int st_type      = step.getType();
        // Example: with the current step at index 3, tapping index 1 of type 9 shows
        // Order_Remove_Create_Step. An earlier step of a type not listed here gets the default
        // page.
        if (i < order.getStepIndex()) {
            //如果步骤小于已完成的，显示只读的步骤
            if(st_type==9   ) fr = new Order_Remove_Create_Step();
            if(st_type==2   ) fr = new StepFragment_Step2();
            if(st_type==16  ) fr = new StepFragment_Step16();
            if(st_type==8   ) fr = new StepFragment_Step8 ();
            if(st_type==6   ) fr = new StepFragment_Step6 ();
            if(st_type==4   ) fr = new StepFragment_Step4 ();
        }

        if(i==order.getStepIndex()&&needShowMenu){
            //如果步骤等于已完成的，且需要显示菜单
            if(st_type==2   ) fr = new StepFragment_Action2();
            if(st_type==4   ) fr = new StepFragment_Action4();
            if(st_type==6   ) fr = new StepFragment_Action6();
            if(st_type==8   ) fr = new StepFragment_Action8();
        }

        if (fr == null) {
            //其他情况显示默认页面
            fr = new StepFragment_ActionNone();
            ((StepFragment_ActionNone) fr).setmCancel(new StepFragment_ActionNone.onCancelClick() {
                @Override
                public void onClick() {
                    KY_Step_Fragment fr2 = new StepFragment_ActionCancel();
                    fr2.set(order,step,null);
                    ft = fm.beginTransaction();
                    ft.replace(R.id.ll,fr2);
                    ft.commitAllowingStateLoss();
                }
            });
        }

        // Every path ends here, so each fragment receives the order and step before it is
        // committed. commitAllowingStateLoss avoids the exception a plain commit throws after the
        // state is saved, but the change can be lost on restore.
        fr.set(order,step,null);
        ft = fm.beginTransaction();
        ft.replace(R.id.ll,fr);
        ft.commitAllowingStateLoss();
    }

    @Override
    public void doMsg(Message msg) {
        super.doMsg(msg);
        KY_Result info = (KY_Result)msg.obj;
        switch (msg.what){
            case 2:
                if (info.isSuccess()) {
                    try {
                        order =KY_Order.parse(info.getJsonObject().getString("result"));
                        if (order != null) {
                            // The reloaded order replaces the cached entry at the same position in
                            // KY_Comm.orders (orders_over when opened as ended), then the step bar
                            // is rebuilt.
                            if (getIntent().getBooleanExtra("isEnd", false)) {
                                KY_Comm.orders_over.set(position, order);
                            } else {
                                KY_Comm.orders.set(position, order);
                            }
                            // Rebuilding recomputes needShowMenu from the new current step and
                            // shows step 0 again.
                            initStep();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 31: // 上传图片
                if (info.isSuccess()){
                    try {
                        JSONObject jo = new JSONObject(info.getJsonObject().getString("result"));
                        // The name field of the upload reply is sent on, together with the user's
                        // id and name, as the args of the order's current step.
                        String picName = jo.getString("name");
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("id", order.getId());
                        params.put("stepIndex", order.getStepIndex());
                        try {
                            JSONObject json = new JSONObject();
                            json.put("id", KY_Comm.user.getId());
                            json.put("name", KY_Comm.user.getUserName());
                            json.put("pic", picName);
                            params.put("args", json.toString());
                        } catch (JSONException e) {
                            // If building args fails, the request is still sent, only without an
                            // args parameter.
                            e.printStackTrace();
                        }
                        // The request is tagged with message code 2, the code whose success branch
                        // above reloads the order from the reply and rebuilds the screen.
                        XwhAPI.get("http://api.example:40000/api/UserEquipmentOrder/DisposeRemove.api", params, ky_handler, 2);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                break;
        }
    }
}
