/*
 * Shows the finished repair step, all read from the step's JSON arguments while the view is
 * created: engineer name and mobile, time, serial number, address, fault reason and the repair
 * photo. The image helper fills the thumbnail from the stored picture name. Tapping the photo
 * opens it in another app, but only if a file with that name already exists in the
 * KYCloud/download folder of external storage.
 */
package com.jalvezo.slcustomer.ui.Order_Repair;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.jalvezo.slcustomer.R;
import com.jalvezo.slcustomer.bean.KY_Step_Fragment;
import com.jalvezo.slcustomer.ui.ImageViewHelper;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class Order_Repair_Repair_Step extends KY_Step_Fragment implements View.OnClickListener {
    private TextView item_engineer;
    private TextView item_mobile;
    private TextView item_datetime;
    private TextView item_sn;
    private TextView item_addr;
    private TextView item_reason;
    private ImageView step3_item_pic;

    private String filename;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View parentView = inflater.inflate(R.layout.order_repair_repair_step, container, false);
        item_engineer = (TextView) parentView.findViewById(R.id.item_engineer);
        item_mobile = (TextView) parentView.findViewById(R.id.item_mobile);
        item_datetime = (TextView) parentView.findViewById(R.id.item_datetime);
        item_sn = (TextView) parentView.findViewById(R.id.item_sn);
        item_addr = (TextView) parentView.findViewById(R.id.item_addr);
        item_reason = (TextView) parentView.findViewById(R.id.item_reason);
        step3_item_pic = (ImageView) parentView.findViewById(R.id.step3_item_pic);

        // Unlike the other step views, this one parses the arguments in onCreateView, so the
        // inherited step must be set before the view is created.
        try {
            JSONObject jsonObject = new JSONObject(step.getArgs());
            item_engineer.setText(jsonObject.getString("name"));
            item_mobile.setText(jsonObject.getString("mobile"));
            item_datetime.setText(jsonObject.getString("datetime"));
            item_sn.setText(jsonObject.getString("serialnumber"));
            item_addr.setText(jsonObject.getString("address"));
            item_reason.setText(jsonObject.getString("reason"));
            // Kept for the click handler, which maps this stored name to a local file path.
            filename = jsonObject.getString("pic");
            ImageViewHelper.loadImage(step3_item_pic, jsonObject.getString("pic"));

        } catch (JSONException e) {
            // A missing key stops filling at that point and leaves filename unset if pic was not
            // reached.
            e.printStackTrace();
        }


        step3_item_pic.setOnClickListener(this);
        return parentView;
    }


    @Override
    public void onClick(View v) {
        if (v == step3_item_pic) {
            // For a stored name such as a.jpg, the path becomes the external storage root followed
            // by /KYCloud/download/a.jpg.
            String filepath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/KYCloud/download/" + filename;
            File filetmp = new File(filepath);
            // Without a local copy, the tap does nothing.
            if (filetmp.isFile()) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                // The read-grant flag lets the receiving viewer open the content URI. FileProvider
                // turns the file into that URI under the authority built from the package name
                // plus .fileprovider, since a raw file URI cannot be shared with another app on
                // recent Android versions.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".fileprovider", filetmp), "image/*");
                getActivity().startActivity(intent);
            }
        }
    }
}
