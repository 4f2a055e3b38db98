/*
 * Shows the opening step of a relocation order. The order number and start time come from the
 * order, while contact, phone, device model, serial number and both areas and addresses are read
 * from the step's JSON args, using the same keys the create screen sends. Engineers and approvers
 * also get a call icon that opens the dialer with the shown phone number.
 */
package com.jalvezo.slcustomer.ui.Oeder_Relocation;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvezo.slcustomer.KY_Comm;
import com.jalvezo.slcustomer.R;
import com.jalvezo.slcustomer.bean.KY_EquipmentModel;
import com.jalvezo.slcustomer.bean.KY_Step_Fragment;

import org.json.JSONException;
import org.json.JSONObject;

public class Order_Relocation_Create_Step extends KY_Step_Fragment implements View.OnClickListener {

    private View step_1;
    private TextView step1_item_no;
    private TextView step1_item_time;
    private TextView step1_item_user;
    private TextView step1_item_mobile;
    private ImageView img_call;
    private TextView step1_item_model;
    private TextView step1_item_serial;
    private TextView step1_item_area_old;
    private TextView step1_item_addr_old;
    private TextView step1_item_area_new;
    private TextView step1_item_addr_new;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.layout_relocation_step_create, container, false);
        step_1 = v.findViewById(R.id.step_1);
        step1_item_no = (TextView) v.findViewById(R.id.step1_item_no);
        step1_item_time = (TextView) v.findViewById(R.id.step1_item_time);
        step1_item_user = (TextView) v.findViewById(R.id.step1_item_user);
        step1_item_mobile = (TextView) v.findViewById(R.id.step1_item_mobile);
        step1_item_model = (TextView) v.findViewById(R.id.step1_item_model);
        step1_item_serial = (TextView) v.findViewById(R.id.step1_item_serial);
        step1_item_area_old = (TextView) v.findViewById(R.id.step1_item_area_old);
        step1_item_addr_old = (TextView) v.findViewById(R.id.step1_item_addr_old);
        step1_item_area_new = (TextView) v.findViewById(R.id.step1_item_area_new);
        step1_item_addr_new = (TextView) v.findViewById(R.id.step1_item_addr_new);
        img_call = (ImageView)v.findViewById(R.id.img_call);
        // Only these two user kinds get the call icon and its listener; for everyone else it is
        // removed from the layout.
        if (KY_Comm.user.isEngineerUser() || KY_Comm.user.isApproverUser()) {
            img_call.setVisibility(View.VISIBLE);
            img_call.setOnClickListener(this);
        } else {
            img_call.setVisibility(View.GONE);
        }
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // step and order come from KY_Step_Fragment and must be set before this runs; a missing
        // key throws at that read, so the fields after it stay unset.
        try {
            JSONObject jsonObject = new JSONObject(step.getArgs());
            step1_item_no.setText(order.getNumber());
            step1_item_time.setText(KY_Comm.datetimeToStr(KY_Comm.strToDate(order.getStartDateTime())));
            step1_item_user.setText(jsonObject.getString("contact"));
            step1_item_mobile.setText(jsonObject.getString("mobile"));
            // The model name is looked up by the stored id in KY_Comm rather than read from args,
            // which carry only the id.
            KY_EquipmentModel model = KY_Comm.findEquipmentModelById(jsonObject.getInt("machinemodelid"));
            step1_item_model.setText(model.getName());
            step1_item_serial.setText(jsonObject.getString("machineserialnumber"));
            step1_item_area_old.setText(jsonObject.getString("oldareaname"));
            step1_item_addr_old.setText(jsonObject.getString("oldaddress"));
            step1_item_area_new.setText(jsonObject.getString("newareaname"));
            step1_item_addr_new.setText(jsonObject.getString("newaddress"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // The number is read back from the shown text, so it is whatever args held under "mobile";
        // ACTION_DIAL only fills in the dialer, and the user still places the call.
        if (v == img_call) {
            String mobile = step1_item_mobile.getText().toString();
            Intent ii = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile));
            ii.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(ii);
        }
    }
}
