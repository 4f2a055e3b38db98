/*
 * Shows one filter-renewal step as read-only fields. It parses the step's `args` JSON and copies
 * each value into its bound text view. The price and the two filter flags are turned into display
 * text before they are shown. `getString` throws on a missing key, so every field after the first
 * missing key stays blank and only a stack trace is printed.
 */
package com.jalvezo.slcustomer.ui.Order_RenewFilter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.jalvezo.slcustomer.R;
import com.jalvezo.slcustomer.bean.KY_Step_Fragment;
import com.jalvezo.slcustomer.databinding.LayoutStep14Binding;

import org.json.JSONException;
import org.json.JSONObject;

public class StepFragment_Step14 extends KY_Step_Fragment {

    private LayoutStep14Binding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_step14, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // `onCreateView` inflates the layout without binding, so the binding is attached to the
        // created view here, before any field is set.
        binding = DataBindingUtil.bind(view);

        try {
            // `step` is inherited from `KY_Step_Fragment` and must already hold the step whose
            // `args` is a JSON object string.
            JSONObject obj = new JSONObject(step.getArgs());
            binding.step14ItemContact.setText(obj.getString("contact"));
            binding.step14ItemMobile.setText(obj.getString("mobile"));
            binding.step14ItemAreaname.setText(obj.getString("areaname"));
            binding.step14ItemAddress.setText(obj.getString("address"));
            binding.step14ItemMachinename.setText(obj.getString("machinename"));
            binding.step14ItemSerialnumber.setText(obj.getString("machineserialnumber"));
            // A price of "0" shows the free label, and any other value gets the yuan suffix; for
            // example "128" becomes "128元".
            binding.step14ItemPrice.setText(obj.getString("price").equals("0") ? "免费":obj.getString("price") + "元");
            // Only the exact string "1" shows 是, and any other value, such as "0" or "true", shows
            // 否; the same rule applies to the next line.
            binding.step14ItemRofilter.setText(obj.getString("rofilter").equals("1") ? "是" : "否");
            binding.step14ItemNormalfilter.setText(obj.getString("normalfilter").equals("1") ? "是" : "否");
            binding.step14ItemRemark.setText(obj.getString("remark"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


}
