/*
 * Shows one order step's details (engineer name, mobile number, time, an optional customer name
 * and a picture) parsed from the inherited step's JSON argument string, and opens the locally
 * downloaded picture in an external image viewer when it is tapped. onCreateView only looks up the
 * views and registers the click listener. onActivityCreated fills them, so every view exists
 * before any text is set. The picture's file name is kept in filename, which both the loading code
 * and the click handler use.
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

public class StepFragment_Step3 extends KY_Step_Fragment implements OnClickListener {

	private View step_3;

	private TextView step3_item_engineer;

	private TextView step3_item_mobile;

	private ImageView step3_item_pic;

	private TextView step3_item_datetime;
	
	private TextView step3_item_customername;
	
	/**
	 * Value of the "pic" key, used to load the thumbnail and to find the downloaded file under
	 * KYCloud/download when the picture is tapped.
	 */
	private String filename;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		View root=inflater.inflate(R.layout.layout_step3, container, false);
		
		step_3=root.findViewById(R.id.step_3);
		
		step3_item_engineer=(TextView)root.findViewById(R.id.step3_item_engineer);
		
		step3_item_mobile=(TextView)root.findViewById(R.id.step3_item_mobile);
		
		step3_item_pic=(ImageView)root.findViewById(R.id.step3_item_pic);
		
		step3_item_datetime=(TextView)root.findViewById(R.id.step3_item_datetime);
		
		step3_item_customername=(TextView)root.findViewById(R.id.step3_item_customername);
		
		step3_item_pic.setOnClickListener(this);
		return root;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		try {
			// getString throws JSONException for a missing key, so one absent required key skips
			// every later field and only prints the stack trace; fields set before it stay filled.
			JSONObject data=new JSONObject(step.getArgs());
			
			step3_item_engineer.setText(data.getString("name"));
			
			step3_item_mobile.setText(data.getString("mobile"));
			
			if(data.getString("datetime")!=null){
				
				step3_item_datetime.setText(data.getString("datetime"));
				
			}
			
			// The has check makes customername optional; without it, a missing key would throw and
			// the picture would never load.
			if(data.has("customername")&&data.getString("customername")!=null){
				step3_item_customername.setText(data.getString("customername"));
			}
			
			filename=data.getString("pic");
			
			if(filename!=null){
				ImageViewHelper.loadImage(step3_item_pic, filename);
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
	}

	@Override
	public void onClick(View v) {
		if(v==step3_item_pic){
			
			String SDPath = Environment.getExternalStorageDirectory()
					.getAbsolutePath();
			
			// 检查SD卡是否存在
			ExistSDCard();
			
			// For filename "a.jpg" this gives "<external storage root>/KYCloud/download/a.jpg".
			String path = SDPath + "/KYCloud/download/"+filename;
			
			File f=new File(path);

			// Returns quietly when nothing has been downloaded to that path or the path is a
			// directory.
			if(!f.isFile()){
				
				return;
				
			}
			
			
			Intent intent = new Intent();

			intent.setAction(android.content.Intent.ACTION_VIEW);

			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

			intent.addCategory(Intent.CATEGORY_DEFAULT);

			// The authority is the package name plus ".fileprovider" and must match the app's
			// declared FileProvider; getUriForFile throws IllegalArgumentException for a file
			// outside that provider's configured paths.
			Uri uri = FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".fileprovider", f);

			intent.setDataAndType(uri, "image/*");

			getActivity().startActivity(intent);
			
		}
		
	}

	/**
	 * True only when external storage reports the MEDIA_MOUNTED state.
	 */
	private boolean ExistSDCard() {
		if (Environment.getExternalStorageState().equals(
				android.os.Environment.MEDIA_MOUNTED)) {
			return true;
		} else
			return false;
	}
	
}
