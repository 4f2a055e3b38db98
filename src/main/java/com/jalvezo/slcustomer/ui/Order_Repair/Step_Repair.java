/*
 * Shows one repair order as a row of named steps and puts a fragment for the chosen step into the
 * frame. onCreate takes the order from a shared list in KY_Comm, initStep works out whether the
 * current step gets an action screen and builds the step row, and info swaps in the fragment.
 * doMsg handles network replies: a refreshed order replaces the list entry and rebuilds everything
 * through initStep. An upload reply triggers a dispose request, whose reply comes back as a
 * refresh.
 */
package com.jalvezo.slcustomer.ui.Order_Repair;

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
import com.jalvezo.slcustomer.ui.Order_Comm.StepFragment_Action4;
import com.jalvezo.slcustomer.ui.Order_Comm.StepFragment_Action6;
import com.jalvezo.slcustomer.ui.Order_Comm.StepFragment_ActionCancel;
import com.jalvezo.slcustomer.ui.Order_Comm.StepFragment_ActionNone;
import com.jalvezo.slcustomer.ui.Order_Comm.StepFragment_Step16;
import com.jalvezo.slcustomer.ui.Order_Comm.StepFragment_Step4;
import com.jalvezo.slcustomer.ui.Order_Comm.StepFragment_Step6;
import com.jalvezo.slcustomer.ui.xHorizontalStepView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Step_Repair extends KY_Activity {


    private ImageView imgBack, imgConfig;
    private TextView tvTitle;
    private ProgressBar progressbar;
    private xHorizontalStepView xStep;
    /**
     * Step currently on screen, set only by info; never greater than the order's stepIndex.
     */
    private int index;
    private FrameLayout ll;
    private boolean isEnd;
    private boolean isPass;

    private List<String> stepText;
    private FragmentManager fm;
    private FragmentTransaction ft;
    private KY_Step step;
    private int position;
    private KY_Order order;

    public Step_Repair() {
        stepText = new ArrayList<>();
    }

    /**
     * True only when the order is open and the current step's type matches the user's sl_type.
     * Only then does the current step get an action fragment instead of the read-only fallback.
     */
    private boolean needShowMenu = false;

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
        // position indexes KY_Comm.orders_over when the isEnd extra is set, else KY_Comm.orders.
        // doMsg writes refreshed orders back to the same slot by the same test.
        position = intent.getIntExtra("position", 0);
        isEnd = intent.getBooleanExtra("isEnd", false);
        if (isEnd) {
            order = KY_Comm.orders_over.get(position);

        } else {
            order = KY_Comm.orders.get(position);
        }

        initStep();
        info(index);
    }

    private void initView() {
        imgBack = (ImageView) findViewById(R.id.imgBack);
        imgConfig = (ImageView) findViewById(R.id.imgConfig);
        tvTitle = (TextView) findViewById(R.id.tvtitle);
        progressbar = (ProgressBar) findViewById(R.id.progressbar);
        xStep = (xHorizontalStepView) findViewById(R.id.x_step);
        ll = (FrameLayout) findViewById(R.id.ll);
        fm = getSupportFragmentManager();
    }

    private int type_now;

    private void initStep() {
        // The order's own flag replaces the intent extra here, so a finished order never enables
        // the action menu.
        isEnd = order.isEnd();
        needShowMenu = false;

        if (!isEnd) {

            // An out-of-range stepIndex, for example -1 or one equal to the step count, falls back
            // to step 0. The list must still hold at least one step.
            int  current_step_index=0;
            if (order.getStepIndex() >= 0 && order.getStepIndex() < order.getStepCount())          {
                current_step_index = order.getStepIndex();
            }

            type_now = (order.getXwh_steps().get(current_step_index)).getType();

            // sl_type 0 or 5 acts on type 6, sl_type 2 on type 12, and sl_type 4 on type 11 or 4.
            if ((KY_Comm.sl_type == 0 || KY_Comm.sl_type == 5) && type_now == 6) {
                needShowMenu = true;
            }

            if (KY_Comm.sl_type == 2 && type_now == 12) {

                needShowMenu = true;
            }
            if (KY_Comm.sl_type == 4 && (type_now == 11||type_now==4)) {

                needShowMenu = true;
            }


        }

        stepText.clear();
        for (KY_Step step : order.getXwh_steps()) {
            String str = step.getName();
            stepText.add(str);
        }
        // The step row is marked up to the order's stepIndex.
        xStep.setStepViewTexts(stepText, order.getStepIndex());
        xStep.setOnItemClickListener(new xHorizontalStepView.OnItemClickListener() {
            @Override
            public void onClick(int index) {
                // Taps go through info, which ignores steps beyond stepIndex.
                info(index);
            }
        });
        // Each rebuild, including the one after a refresh in doMsg, returns the view to the first
        // step.
        info(0);
    }

    private void info(int index) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden before the guard, so even an ignored tap closes it.
        imm.hideSoftInputFromWindow(ll.getWindowToken(), 0);
        // Future steps cannot be opened. With stepIndex 2, a tap on index 3 returns without
        // changing index or the fragment.
        if (index > order.getStepIndex()) {
            return;
        }
        this.index = index;
        xStep.setmIndex(index);
        step = order.getXwh_steps().get(index);
        int type = step.getType();

        KY_Step_Fragment f = null;
        // Finished steps get a read-only fragment chosen by type: 10, 11, 16, 12, 6 or 4.
        if (index < order.getStepIndex()) {
            if (type == 10) {
                f = new Order_Repair_Create_Step();
            }
            if (type == 11) {
                f = new Order_Repair_Approve_Step();
            }

            if (type == 16) {
                f = new StepFragment_Step16();
            }

            if (type == 12) {
                f = new Order_Repair_Repair_Step();
            }
            if (type == 6) {
                f = new StepFragment_Step6();
            }
            if (type == 4) {
                f = new StepFragment_Step4();
            }

        }

        // The current step gets an action fragment only when needShowMenu is set. Types 10 and 16
        // have none here, so they fall through to the fallback.
        if (index == order.getStepIndex() && needShowMenu) {
            if (type == 11) {
                f = new Order_Repair_Approve_Action();
            }
            if (type == 12) {
                f = new Order_Repair_Repair_Action();
            }
            if (type == 6) {
                f = new StepFragment_Action6();
            }
            if (type == 4) {
                f = new StepFragment_Action4();
            }

        }
        // Fallback for other types, for the current step without the menu, and for any unmatched
        // type. Its cancel callback swaps in the cancel fragment for the same order and for the
        // step field as it stands at tap time.
        if (f == null) {
            f = new StepFragment_ActionNone();
            ((StepFragment_ActionNone) f).setmCancel(new StepFragment_ActionNone.onCancelClick() {
                @Override
                public void onClick() {
                    KY_Step_Fragment f_ = new StepFragment_ActionCancel();
                    f_.set(order, step, null);
                    ft = fm.beginTransaction();
                    ft.replace(R.id.ll, f_);
                    ft.commitAllowingStateLoss();
                }
            });
        }
        // The fragment gets its order and step before the transaction. replace removes whatever
        // fragment was in the frame.
        f.set(order, step, null);
        ft = fm.beginTransaction();
        ft.replace(R.id.ll, f);
        // commitAllowingStateLoss lets a swap made after the activity's state is saved go through
        // instead of throwing.
        ft.commitAllowingStateLoss();


    }


    @Override
    public void doMsg(Message msg) {
        super.doMsg(msg);
        // Every message's obj is taken to be a KY_Result, whatever its what code.
        KY_Result result = (KY_Result) msg.obj;
        // Any failed reply is shown through tvTitle before the switch. The text gets the error and
        // its details only when the error has a message.
        if (!result.isSuccess()) {
            String error = "错误";
            if (result.getError() != null && result.getError().getMessage() != null) {
                error = "错误\n" + result.getError() + "\n" + result.getError().getDetails();
            }
            KY_Comm.xwhMsg(3, tvTitle, error);
        }
        switch (msg.what) {
            case 2:
                if (result.isSuccess()) {
                    try {
                        // The reply's "result" string is parsed into a fresh order. It is written
                        // back to the slot chosen in onCreate, then initStep rebuilds the step row
                        // and fragment.
                        order = KY_Order.parse(result.getJsonObject().getString("result"));
                        if (order != null) {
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
            // The upload reply's "name" becomes the pic value. It is sent with the order id, the
            // current stepIndex and the user's id and name.
            case 31://upload
                if (result.isSuccess()) {
                    try {
                        JSONObject j = new JSONObject(result.getJsonObject().getString("result"));
                        String ids = j.getString("name");
                        HashMap<String, Object> m = new HashMap<>();
                        m.put("id", order.getId());
                        m.put("stepIndex", order.getStepIndex());

                        try {
                            JSONObject j1 = new JSONObject();
                            j1.put("id", KY_Comm.user.getId());
                            j1.put("name", KY_Comm.user.getUserName());
                            j1.put("pic", ids);
                            m.put("args", j1.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // The reply arrives as what 2 on ky_handler, which reloads the order and
                        // redraws the screen.
                        XwhAPI.get("http://www.service.example:40000/api/UserEquipmentOrder/DisposeRepair.api", m, ky_handler, 2);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;

        }
    }


}
