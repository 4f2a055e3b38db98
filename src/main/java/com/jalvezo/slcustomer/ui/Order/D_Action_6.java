/*
 * Lets the user rate a finished service step with one to five stars and a written remark, then
 * sends both to the server for the order chosen by the "position" and "isEnd" intent extras. Star
 * taps only update score and the star images; nothing is sent until tvDo is pressed. sendScore
 * checks the input, disables tvDo, and posts to the endpoint matching the order's type. Success
 * closes the screen with RESULT_OK, and failure shows a message and re-enables tvDo through doMsg.
 */
package com.jalvezo.slcustomer.ui.Order;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvezo.slcustomer.KY_Comm;
import com.jalvezo.slcustomer.R;
import com.jalvezo.slcustomer.XwhAPI;
import com.jalvezo.slcustomer.bean.KY_Activity;
import com.jalvezo.slcustomer.bean.KY_Order;
import com.jalvezo.slcustomer.bean.KY_Result;
import com.jalvezo.slcustomer.bean.KY_Step;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class D_Action_6 extends KY_Activity {

    private LinearLayout step6;
    private TextView step6ItemUser;
    private TextView tv_score;
    private ImageView star1,star2,star3,star4,star5;
    private EditText edText;
    private TextView tvDo;
    private View jg1;
    private TextView tvCancel;

    /**
     * Stays 0 until a star is tapped, and 0 blocks submission.
     */
    private int score=0;
    private int position;
    private boolean isEnd;

    private KY_Order order;
    private KY_Step step;
    private int stepIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.d_step6);
        super.onCreate(savedInstanceState);
        step6 = findViewById(R.id.step_6);
        step6ItemUser = findViewById(R.id.step6_item_user);
        tv_score = findViewById(R.id.tv_score);
        star1 = findViewById(R.id.star1);star2 = findViewById(R.id.star2);
        star3 = findViewById(R.id.star3);
        star4 = findViewById(R.id.star4);
        star5 = findViewById(R.id.star5);
        edText = findViewById(R.id.ed_text);
        tvDo=findViewById(R.id.tv_do);
        jg1=findViewById(R.id.jg1);
        tvCancel = findViewById(R.id.tv_cancel);

        step6ItemUser.setText(KY_Comm.user.getUserName());

        Intent intent=getIntent();
        position=intent.getIntExtra("position",0);
        isEnd=intent.getBooleanExtra("isEnd",false);
        // For finished orders the separator and cancel link are hidden; INVISIBLE keeps their
        // layout space so the rest does not shift.
        if(isEnd) {
            order = KY_Comm.orders_over.get(position);
            jg1.setVisibility(View.INVISIBLE);
            tvCancel.setVisibility(View.INVISIBLE);
        }else{
            order=KY_Comm.orders.get(position);
        }
    }

    @Override
    public void onClick(View view){
        super.onClick(view);
        // Each star sets the score to its own rank, so tapping a lower star lowers the score and
        // tapping the same star again leaves it unchanged.
        if(view==star1){
            setScore(1);
        }
        if(view==star2){
            setScore(2);
        }
        if(view==star3){
            setScore(3);
        }
        if(view==star4){
            setScore(4);
        }
        if(view==star5){
            setScore(5);
        }
        if(view==tvDo){
            sendScore();
        }
        if(view==tvCancel){
           finish();
        }
    }

    /**
     * Both checks run before returning, so a missing score and an empty remark are flagged
     * together in one tap.
     */
    private void sendScore(){
        boolean cancel=false;
        if(score<1){
            tv_score.setError("必选");
            cancel=true;
        }
        if(TextUtils.isEmpty(edText.getText().toString())){
            edText.setError("必填字段");
            cancel=true;
        }
        if(cancel)
            return;

        try {
            // Disabled to block repeat submits while the request is pending; only the failure path
            // turns it back on, since success finishes the activity.
            tvDo.setEnabled(false);
            HashMap<String,Object> map=new HashMap<>();
            map.put("id",order.getId());
            map.put("stepIndex",order.getStepIndex());
            JSONObject j=new JSONObject();
            j.put("id",KY_Comm.user.getId());
            j.put("name",KY_Comm.user.getUserName());
            j.put("score",score);
            j.put("remark",edText.getText().toString());
            map.put("args",j.toString());

            String url="";
            // Order types 1 to 5 each choose their own endpoint; any other type leaves url as it
            // was initialised.
            if(order.getType()==1){
                url = "http://server.example:40000/api/UserEquipmentOrder/DisposeInstall.api";
            }
            if(order.getType()==2){
                url = "http://server.example:40000/api/UserEquipmentOrder/DisposeRelocation.api";
            }
            if(order.getType()==3){
                url = "http://server.example:40000/api/UserEquipmentOrder/DisposeRemove.api";
            }
            if(order.getType()==4){
                url = "http://server.example:40000/api/UserEquipmentOrder/DisposeRepair.api";
            }
            if(order.getType()==5){
                url = "http://server.example:40000/api/UserEquipmentOrder/DisposeRenewFilter.api";
            }

            // The reply comes to this callback rather than to doMsg, so success and failure are
            // handled here.
            XwhAPI.get(url, map, new XwhAPI.callback() {
                @Override
                public void action(KY_Result json) {
                    if(json.isSuccess()){
                        setResult(RESULT_OK);
                        finish();
                    }else{
                        // After the failure message, doMsg's case 0 re-enables tvDo so the user
                        // can retry.
                        KY_Comm.xwhMsg(2,tvCancel,"提交失败！");
                        ky_handler.sendEmpty(0,1);
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stars up to the score turn blue and the rest gray, e.g. setScore(3) lights star1 to star3
     * and grays star4 and star5.
     */
    private void setScore(int s) {
        score=s;
        star1.setImageResource(score>=1?R.drawable.start_blue:R.drawable.start_gray);
        star2.setImageResource(score>=2?R.drawable.start_blue:R.drawable.start_gray);
        star3.setImageResource(score>=3?R.drawable.start_blue:R.drawable.start_gray);
        star4.setImageResource(score>=4?R.drawable.start_blue:R.drawable.start_gray);
        star5.setImageResource(score>=5?R.drawable.start_blue:R.drawable.start_gray);
    }

    @Override
    public void doMsg(Message msg) {
        super.doMsg(msg);
        // Case 0 is the failure signal from sendScore's callback; other message codes only reach
        // the base class.
        switch(msg.what){
            case 0:
                tvDo.setEnabled(true);
                break;
        }
    }
}
