/*
 * Shows the creation step of a repair order: order number, start time, and the contact, machine,
 * area, address and problem described in the step's JSON arguments. Engineers and call-center
 * users also get a call icon that opens the phone dialer with the contact's mobile number. Views
 * are cached in onCreateView and filled in onActivityCreated. The dial action reads the number
 * back from its text view, so it dials whatever that view shows.
 */
package com.jalvezo.slcustomer.ui.Order_Repair;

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

public class Order_Repair_Create_Step extends KY_Step_Fragment implements View.OnClickListener {

    private TextView step1_item_no;
    private TextView step1_item_time;
    private TextView item_user;
    private TextView item_mobile;
    private TextView item_model;
    private TextView item_serial;
    private TextView item_area;
    private TextView item_addr;
    private TextView item_problem;
    private ImageView img_call;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View parentView = inflater.inflate(R.layout.layout_repair_step_create, container, false);
        step1_item_no = (TextView) parentView.findViewById(R.id.step1_item_no);
        step1_item_time = (TextView) parentView.findViewById(R.id.step1_item_time);
        item_user = (TextView) parentView.findViewById(R.id.item_user);
        item_mobile = (TextView) parentView.findViewById(R.id.item_mobile);
        item_model = (TextView) parentView.findViewById(R.id.item_model);
        item_serial = (TextView) parentView.findViewById(R.id.item_serial);
        item_area = (TextView) parentView.findViewById(R.id.item_area);
        item_addr = (TextView) parentView.findViewById(R.id.item_addr);
        item_problem = (TextView) parentView.findViewById(R.id.item_problem);

        img_call = (ImageView) parentView.findViewById(R.id.img_call);
        // The call icon is shown and wired only for these two user roles; for everyone else it is
        // removed from the layout and gets no listener.
        if (KY_Comm.user.isEngineerUser() || KY_Comm.user.isCallCenterUser()) {
            img_call.setVisibility(View.VISIBLE);
            img_call.setOnClickListener(this);
        } else {
            img_call.setVisibility(View.GONE);
        }

        return parentView;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            JSONObject jsonObject = new JSONObject(step.getArgs());
            step1_item_no.setText(order.getNumber());
            // The start time string is parsed and then reformatted by the shared date helpers
            // before display.
            step1_item_time.setText(KY_Comm.datetimeToStr(KY_Comm.strToDate(order.getStartDateTime())));
            item_user.setText(jsonObject.getString("contact"));
            item_mobile.setText(jsonObject.getString("mobile"));

            // The machine name is only a first value for the model view; the lookup below replaces
            // it.
            item_model.setText(jsonObject.getString("machinename"));
            item_serial.setText(jsonObject.getString("machineserialnumber"));
            item_area.setText(jsonObject.getString("areaname"));
            item_addr.setText(jsonObject.getString("address"));
            item_problem.setText(jsonObject.getString("problem"));

            // The model is resolved from its numeric id through the shared model list. When no
            // model matches, setting null text clears the view. When machinemodelid is missing,
            // the JSONException skips this and the machine name stays.
            KY_EquipmentModel ky_equipmentModel = KY_Comm.findEquipmentModelById(jsonObject.getInt("machinemodelid"));
            item_model.setText(ky_equipmentModel != null ? ky_equipmentModel.getName() : null);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call, so no call permission is needed.
        if(view==img_call) {
            String num = item_mobile.getText().toString();
            Intent phoneIntent = new Intent("android.intent.action.DIAL",Uri.parse("tel:" + num));
            phoneIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(phoneIntent);

        }
    }
}
