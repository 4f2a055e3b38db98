/*
 * Fills the engineer-visit card of a filter renewal. The step's args string is parsed as JSON. Its
 * name, mobile, datetime and address go into four text views, and its pic goes to ImageViewHelper.
 * Binding happens in onViewCreated because onCreateView inflates the layout without data binding.
 */
package com.jalvezo.slcustomer.ui.Order_RenewFilter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.jalvezo.slcustomer.R;
import com.jalvezo.slcustomer.bean.KY_Step_Fragment;
import com.jalvezo.slcustomer.databinding.LayoutStep15Binding;
import com.jalvezo.slcustomer.ui.ImageViewHelper;

import org.json.JSONException;
import org.json.JSONObject;

// 换滤芯：工程师上门服务
public class StepFragment_Step15 extends KY_Step_Fragment {

    private LayoutStep15Binding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_step15, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = DataBindingUtil.bind(view);

        try {
            // A missing key or malformed args stops the filling at that point. Fields already set
            // keep their text, later ones keep the layout's text, and the error is only printed.
            JSONObject obj = new JSONObject(step.getArgs());
            binding.step15ItemEngineer.setText(obj.getString("name"));
            binding.step15ItemMobile.setText(obj.getString("mobile"));
            binding.step15ItemDatetime.setText(obj.getString("datetime"));
            binding.step15ItemAddr.setText(obj.getString("address"));
            ImageViewHelper.loadImage(binding.step15ItemPic, obj.getString("pic"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
