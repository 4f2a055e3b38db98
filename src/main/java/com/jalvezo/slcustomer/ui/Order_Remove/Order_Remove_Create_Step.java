/*
 * Shows the read-only details of an order's opening step. The step's JSON arguments supply the
 * contact, mobile, machine, serial number, area and address, and the order supplies its number and
 * start time. An inherited sale record and the order's type-8 steps supply two name-and-phone
 * pairs. Views are bound in onCreateView and filled only in onActivityCreated, which the fragment
 * lifecycle runs afterwards. A call icon, shown only to engineer or approver users, opens the
 * dialer with the mobile number shown on screen.
 */
package com.jalvezo.slcustomer.ui.Order_Remove;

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
import com.jalvezo.slcustomer.bean.KY_Step;
import com.jalvezo.slcustomer.bean.KY_Step_Fragment;

import org.json.JSONException;
import org.json.JSONObject;

public class Order_Remove_Create_Step extends KY_Step_Fragment implements View.OnClickListener {
    private View step_1;
    private TextView step1_item_no   ;
    private TextView step1_item_time ;
    private TextView step1_item_user ;
    private TextView step1_item_mobile;
    private TextView step1_item_model ;
    private TextView step1_item_serial;
    private TextView step1_item_area ;
    private TextView step1_item_addr ;
    private ImageView img_call;
    private TextView step9_tv_xsxm;
    private TextView step9_tv_xsdh;
    private TextView step9_tv_xsbz;
    private TextView step9_tv_jsxm;
    private TextView step9_tv_jsdh;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.layout_remove_step_create,container,false);
        step_1 = v.findViewById(R.id.step_1);
        step1_item_no    = v.findViewById(R.id.step1_item_no) ;
        step1_item_time  = v.findViewById(R.id.step1_item_time) ;
        step1_item_user  = v.findViewById(R.id.step1_item_user);
        step1_item_mobile= v.findViewById(R.id.step1_item_mobile) ;
        step1_item_model = v.findViewById(R.id.step1_item_model) ;
        step1_item_serial= v.findViewById(R.id.step1_item_serial) ;
        step1_item_area  = v.findViewById(R.id.step1_item_area_old);
        step1_item_addr  = v.findViewById(R.id.step1_item_addr_old);
        img_call         = v.findViewById(R.id.img_call) ;
        // Users who are neither engineers nor approvers get no icon and no click listener, so
        // onClick never receives img_call for them.
        if(KY_Comm.user.isEngineerUser()||KY_Comm.user.isApproverUser()) {
            img_call.setVisibility(View.VISIBLE);
            img_call.setOnClickListener(this);
        }else{
            img_call.setVisibility(View.GONE);
        }

        step9_tv_xsxm = v.findViewById(R.id.step9_tv_xsxm);
        step9_tv_xsdh = v.findViewById(R.id.step9_tv_xsdh);
        step9_tv_xsbz = v.findViewById(R.id.step9_tv_xsbz);
        step9_tv_jsxm = v.findViewById(R.id.step9_tv_jsxm);
        step9_tv_jsdh = v.findViewById(R.id.step9_tv_jsdh);

        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            // step and order are inherited and must be set before this runs. getString throws when
            // a key is missing, so one absent key skips every later field, including the type-8
            // contact lookup, and leaves those views at their layout defaults.
            JSONObject jo = new JSONObject(step.getArgs());
            step1_item_no    .setText(order.getNumber());
            // The start time is parsed into a date and formatted back, so the screen shows
            // KY_Comm's display format rather than the raw string.
            step1_item_time  .setText(KY_Comm.datetimeToStr(KY_Comm.strToDate(order.getStartDateTime())));
            step1_item_user  .setText(jo.getString("contact"));
            step1_item_mobile.setText(jo.getString("mobile"));
            step1_item_model .setText(jo.getString("machinename"));
            step1_item_serial.setText(jo.getString("machineserialnumber"));
            step1_item_area  .setText(jo.getString("areaname"));
            step1_item_addr  .setText(jo.getString("address"));
            // machinename from the arguments is shown first and is replaced by the cached
            // equipment model's name only when machinemodelid is present and matches a known
            // model.
            if(jo.has("machinemodelid")) {
                KY_EquipmentModel mm = KY_Comm.findEquipmentModelById(jo.getInt("machinemodelid"));
                if(mm!=null) step1_item_model.setText(mm.getName());
            }

            if(sale!=null){
                step9_tv_xsxm.setText(sale.getName());
                step9_tv_xsdh.setText(sale.getMobile());
                step9_tv_xsbz.setText(sale.getRemark());
            }
            // Every step of type 8 is read in order, so if several exist, the last one holding a
            // name or mobile key sets that field.
            for(KY_Step s:order.getXwh_steps()){
                if(s.getType()==8){
                    JSONObject joo = new JSONObject(s.getArgs());
                    if(joo.has("name"))step9_tv_jsxm.setText(joo.getString("name"));
                    if(joo.has("mobile"))step9_tv_jsdh.setText(joo.getString("mobile"));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        if(v==img_call){
            String phone=step1_item_mobile.getText().toString();
            // ACTION_DIAL only opens the dialer with the number filled in and leaves placing the
            // call to the user.
            Intent intent=new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+phone));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);

        }
    }
}
