/*
 * Collects a 1–5 star rating and a remark for an order and submits them. A star click sets score
 * to that star's position, and every click redraws the stars from score; the remark comes from a
 * text dialog. On submit both are required. The user id, user name, score and remark then go as
 * the args JSON string to one of four requests chosen by order.getType(), and the answer goes to
 * the inherited ky_handler.
 */
package com.jalvezo.slcustomer.ui.Order_Comm;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.jalvezo.slcustomer.KY_Comm;
import com.jalvezo.slcustomer.R;
import com.jalvezo.slcustomer.XwhAPI;
import com.jalvezo.slcustomer.bean.KY_Step_Fragment;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Uses order and ky_handler inherited from KY_Step_Fragment, and listens to clicks on every star,
 * the remark row and the submit button.
 */
public class StepFragment_Action6 extends KY_Step_Fragment implements View.OnClickListener{

    private TextView tv00;
    private ImageView star1;
    private ImageView star2;
    private ImageView star3;
    private ImageView star4;
    private ImageView star5;
    /**
     * 0 means not yet rated; star clicks set it to a value from 1 to 5, and submit requires at
     * least 1.
     */
    private int score = 0;

    private View view_remark;
    private TextView tv_remark;

    private Button step_OK6;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v;
        v = inflater.inflate(R.layout.layout_step_action6, container, false);

        tv00 = (TextView) v.findViewById(R.id.tv00);
        star1 = (ImageView) v.findViewById(R.id.star1);
        star2 = (ImageView) v.findViewById(R.id.star2);
        star3 = (ImageView) v.findViewById(R.id.star3);
        star4 = (ImageView) v.findViewById(R.id.star4);
        star5 = (ImageView) v.findViewById(R.id.star5);

        star1.setOnClickListener(this);
        star2.setOnClickListener(this);
        star3.setOnClickListener(this);
        star4.setOnClickListener(this);
        star5.setOnClickListener(this);

        view_remark = v.findViewById(R.id.view_remark);
        tv_remark = (TextView) v.findViewById(R.id.tv_remark);

        view_remark.setOnClickListener(this);

        //确认
        step_OK6 = (Button) v.findViewById(R.id.step_OK6);
        step_OK6.setOnClickListener(this);

        return v;
    }

    @Override
    public void onClick(View v) {
        // Ratings are absolute, not toggles: clicking star 3 after star 5 gives score 3.
        if (v == star1){
            score = 1;
        }
        if (v == star2){
            score = 2;
        }
        if (v == star3){
            score = 3;
        }
        if (v == star4){
            score = 4;
        }
        if (v == star5){
            score = 5;
        }
        // Runs on every click, including remark and submit, and redraws from the current score;
        // with score 3, stars 1–3 show on and stars 4–5 show off.
        star1.setImageResource((score>=1)?android.R.drawable.btn_star_big_on:android.R.drawable.btn_star_big_off);
        star2.setImageResource((score>=2)?android.R.drawable.btn_star_big_on:android.R.drawable.btn_star_big_off);
        star3.setImageResource((score>=3)?android.R.drawable.btn_star_big_on:android.R.drawable.btn_star_big_off);
        star4.setImageResource((score>=4)?android.R.drawable.btn_star_big_on:android.R.drawable.btn_star_big_off);
        star5.setImageResource((score<5)?android.R.drawable.btn_star_big_off:android.R.drawable.btn_star_big_on);

        if (v == view_remark){
            showRemark();
        }

        // Both checks run before returning, so both errors can show together.
        if (v == step_OK6){//提交评分
            boolean isSubmit = false;
            if (score<1){
                tv00.setError("必选");
                isSubmit = true;
            }
            if (TextUtils.isEmpty(tv_remark.getText().toString())){
                tv_remark.setError("必填字段");
                isSubmit = true;
            }
            if (isSubmit){
                return;
            }
            try{
                // Disabled before the request to block a second submit.
                step_OK6.setEnabled(false);
                HashMap<String, Object> map;
                map = new HashMap<>();
                map.put("id", order.getId());
                map.put("stepIndex", order.getStepIndex());

                JSONObject oo;
                oo = new JSONObject();
                oo.put("id", KY_Comm.user.getId());
                oo.put("name", KY_Comm.user.getUserName());
                oo.put("score", score);
                oo.put("remark", tv_remark.getText().toString());
                map.put("args", oo.toString());

                // Types 1 to 4 each map to one request; for any other type no request is sent.
                if (order.getType() == 1){
                    XwhAPI.get("http://www.api-service.example:40000/api/UserEquipmentOrder/DisposeInstall.api", map, ky_handler, 2);
                }
                if (order.getType() == 2){
                    XwhAPI.get("http://www.api-service.example:40000/api/UserEquipmentOrder/DisposeRelocation.api", map, ky_handler, 2);
                }
                if (order.getType() == 3){
                    XwhAPI.get("http://www.api-service.example:40000/api/UserEquipmentOrder/DisposeRemove.api", map, ky_handler, 2);
                }
                if (order.getType() == 4){
                    XwhAPI.get("http://www.api-service.example:40000/api/UserEquipmentOrder/DisposeRepair.api", map, ky_handler, 2);
                }
            }catch (JSONException e){
                e.printStackTrace();
            }
        }
    }

    /**
     * The remark text is copied only when the positive button is pressed; cancelling keeps the
     * previous remark.
     */
    private void showRemark(){
        final EditText ed = new EditText(getActivity());
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("输入安装说明");
        builder.setView(ed);
        builder.setPositiveButton("确定", (dialogInterface, i) -> {
            tv_remark.setText(ed.getText().toString());
        });
        builder.setNegativeButton("取消", null);
        builder.create().show();
    }
}
