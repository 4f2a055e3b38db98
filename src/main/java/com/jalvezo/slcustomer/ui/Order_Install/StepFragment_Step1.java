/*
 * Shows the first step of an install order: the request details entered when the order was
 * created, plus the salesperson's contact card. Views are bound in onCreateView and filled in
 * onActivityCreated from the JSON args of the inherited step. It uses the same keys the create
 * screen writes (contact, mobile, machinename, areaname, address, share, and an optional remark).
 * The phone icons open the dialer with the shown number.
 */
package com.jalvezo.slcustomer.ui.Order_Install;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvezo.slcustomer.KY_Comm;
import com.jalvezo.slcustomer.R;
import com.jalvezo.slcustomer.bean.KY_Step_Fragment;

import org.json.JSONException;
import org.json.JSONObject;

public class StepFragment_Step1 extends KY_Step_Fragment implements View.OnClickListener{
    private View step_1;

    private TextView step1_item_no;
    private TextView step1_item_time;
    private TextView step1_item_user;
    private TextView step1_item_mobile;
    private TextView step1_item_model;
    private TextView step1_item_area;
    private TextView step1_item_addr;
    private TextView step1_item_remark;
    private TextView step1_item_sharecode;
    private ImageView img_call;

    private LinearLayout laySale;
    private TextView tvSale;
    private TextView tvSaleMobile;
    private ImageView imgSaleCall;
    private TextView tvSaleRemark;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_step1, container, false);
        step_1=view.findViewById(R.id.step_1);
        step1_item_no = view.findViewById(R.id.step1_item_no);
        step1_item_time = view.findViewById(R.id.step1_item_time);
        step1_item_user = view.findViewById(R.id.step1_item_user);
        step1_item_mobile = view.findViewById(R.id.step1_item_mobile);
        step1_item_model = view.findViewById(R.id.step1_item_model);
        step1_item_area = view.findViewById(R.id.step1_item_area);
        step1_item_addr = view.findViewById(R.id.step1_item_addr);
        step1_item_remark =view.findViewById(R.id.step1_item_remark);
        step1_item_sharecode=view.findViewById(R.id.step1_item_sharecode);
        img_call=view.findViewById(R.id.img_call);
        laySale=view.findViewById(R.id.lay_sale);
        tvSale=view.findViewById(R.id.tv_sale);
        tvSaleMobile=view.findViewById(R.id.tv_sale_mobile);
        imgSaleCall=view.findViewById(R.id.img_sale_call);
        tvSaleRemark=view.findViewById(R.id.tv_sale_remark);

        // Only engineers, approvers and sales users get the button to call the customer.
        if(KY_Comm.user.isEngineerUser()||KY_Comm.user.isApproverUser()||KY_Comm.user.isSalesUser()) {
            img_call.setVisibility(View.VISIBLE);
            img_call.setOnClickListener(this);
        }else{
            img_call.setVisibility(View.GONE);
        }

        laySale.setVisibility(View.VISIBLE);
        tvSale.setText(sale.getName());
        tvSaleMobile.setText(sale.getMobile());
        imgSaleCall.setOnClickListener(this);
        // String.format turns a null remark into the text "null" rather than an empty field.
        tvSaleRemark.setText(String.format("%s",sale.getRemark()));
        // Sales users do not get the button to call the salesperson.
        if(KY_Comm.user.isSalesUser()){
            imgSaleCall.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try{
            // Each getString throws if its key is absent, and the catch then leaves that field and
            // every later one unfilled; remark alone is optional.
            JSONObject jo = new JSONObject(step.getArgs());
            step1_item_no.setText(order.getNumber());
            // The stored start time string is parsed and reformatted through KY_Comm for display.
            step1_item_time.setText(KY_Comm.datetimeToStr(KY_Comm.strToDate(order.getStartDateTime())));
            step1_item_user.setText(jo.getString("contact"));
            step1_item_mobile.setText(jo.getString("mobile"));
            step1_item_model.setText(jo.getString("machinename"));
            step1_item_area.setText(jo.getString("areaname"));
            step1_item_addr.setText(jo.getString("address"));
            step1_item_sharecode.setText(jo.getString("share"));
            if(jo.has("remark"))
            step1_item_remark.setText(jo.getString("remark"));
            else
                step1_item_remark.setText("");
        }catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == img_call) {
            String sMobile = step1_item_mobile.getText().toString();
            // ACTION_DIAL only opens the dialer with the number filled in; the user still places
            // the call.
            Intent phone_intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + sMobile));
            phone_intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(phone_intent);
        }
        if(v==imgSaleCall){
            String sMobile = tvSaleMobile.getText().toString();
            Intent phone_intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + sMobile));
            phone_intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(phone_intent);
        }
    }
}
