/*
 * Inflates layout_relocation_step_dissassemble and fills it with an engineer name, mobile, time,
 * serial number, address and a picture, reusing the step 5 view ids. Data comes from the inherited
 * step's JSON argument string, parsed in onCreateView. Tapping the picture opens the file of the
 * same name under KYCloud/download in an external image viewer.
 */
package com.jalvezo.slcustomer.ui.Order_Comm;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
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

public class StepFragment_Step8 extends KY_Step_Fragment implements
		OnClickListener {

	private TextView step5_item_engineer;

	private TextView step5_item_mobile;

	private TextView step5_item_datetime;

	private TextView step5_item_sn;

	private TextView step5_item_addr;

	private ImageView step3_item_pic;

	/**
	 * The "pic" value, shared between the parsing in onCreateView and the lookup in onClick.
	 */
	private String filename;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View root = inflater.inflate(
				R.layout.layout_relocation_step_dissassemble, container, false);

		step5_item_engineer = (TextView) root
				.findViewById(R.id.step5_item_engineer);

		step5_item_mobile = (TextView) root.findViewById(R.id.step5_item_mobile);

		step5_item_datetime = (TextView) root
				.findViewById(R.id.step5_item_datetime);

		step5_item_sn = (TextView) root.findViewById(R.id.step5_item_sn);

		step5_item_addr = (TextView) root.findViewById(R.id.step5_item_addr);

		step3_item_pic = (ImageView) root.findViewById(R.id.step3_item_pic);

		step3_item_pic = (ImageView) root.findViewById(R.id.step3_item_pic);

		step3_item_pic.setOnClickListener(this);
		// All keys are required here: the first missing key throws and leaves the later fields and
		// the picture unset.
		try {
			JSONObject data = new JSONObject(step.getArgs());

			step5_item_engineer.setText(data.getString("name"));

			step5_item_mobile.setText(data.getString("mobile"));

			step5_item_datetime.setText(data.getString("datetime"));

			step5_item_sn.setText(data.getString("serialnumber"));

			step5_item_addr.setText(data.getString("address"));

			filename = data.getString("pic");

			// getString either returns a string or throws, so filename is never null when this
			// line runs.
			ImageViewHelper.loadImage(step3_item_pic, filename);

		} catch (JSONException e) {
			e.printStackTrace();
		}

		return root;
	}

	@Override
	public void onClick(View v) {

		if (v == step3_item_pic) {

			String SDPath = Environment.getExternalStorageDirectory()
					.getAbsolutePath();

			// For filename "c.jpg" this gives "<external storage root>/KYCloud/download/c.jpg".
			String path = SDPath + "/KYCloud/download/" + filename;

			File f = new File(path);

			// Returns quietly when the picture has not been downloaded to that path.
			if (!f.isFile()) {

				return;

			}

			Intent intent = new Intent();

			intent.setAction(android.content.Intent.ACTION_VIEW);

			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

			// The authority must match the app's declared FileProvider, and getUriForFile throws
			// IllegalArgumentException for a file outside its configured paths. The read grant
			// lets the viewer open the URI.
			Uri uri = FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".fileprovider", f);

			intent.setDataAndType(uri, "image/*");

			getActivity().startActivity(intent);

		}

	}

}
