/*
 * Collects the result of a repair visit (device serial number, address, fault reason and a photo)
 * and submits it in two network calls. Each text field is filled through an input dialog. The
 * photo is taken with the camera, its file path is read back from the media store, and it is
 * compressed asynchronously into a file whose path is kept in item_luban_file. Pressing OK
 * validates all four inputs and uploads the compressed photo; on a successful upload, the local
 * handler sends the stored file name with the text fields to the repair-disposal endpoint. The
 * button is re-enabled here only when the upload reply reports failure.
 */
package com.jalvezo.slcustomer.ui.Order_Repair;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvezo.slcustomer.KY_Comm;
import com.jalvezo.slcustomer.R;
import com.jalvezo.slcustomer.XwhAPI;
import com.jalvezo.slcustomer.bean.KY_Result;
import com.jalvezo.slcustomer.bean.KY_Step_Fragment;

import java.io.File;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class Order_Repair_Repair_Action extends KY_Step_Fragment implements View.OnClickListener {
    private View view_sn;
    private View view_address;
    private View view_reason;
    private View view_pic;
    private TextView tv_sn;
    private TextView tv_address;
    private TextView tv_reason;
    private TextView tv_card;
    private Button item_OK;
    private ImageView img_pic;
    private Uri item_capture_uri;
    private String item_luban_file;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View parentView = inflater.inflate(R.layout.order_repair_repair_action, container, false);
        view_sn = parentView.findViewById(R.id.view_sn);
        view_address = parentView.findViewById(R.id.view_address);
        view_reason = parentView.findViewById(R.id.view_reason);
        view_pic = parentView.findViewById(R.id.view_pic);
        tv_sn = (TextView) parentView.findViewById(R.id.tv_sn);
        tv_address = (TextView) parentView.findViewById(R.id.tv_address);
        tv_reason = (TextView) parentView.findViewById(R.id.tv_reason);
        tv_card = (TextView) parentView.findViewById(R.id.tv_card);
        img_pic = (ImageView) parentView.findViewById(R.id.img_pic);
        item_OK = (Button) parentView.findViewById(R.id.item_OK);
        view_sn.setOnClickListener(this);
        view_address.setOnClickListener(this);
        view_reason.setOnClickListener(this);
        view_pic.setOnClickListener(this);
        item_OK.setOnClickListener(this);

        // Created here, so it exists before onClick can hand it to the upload call; it receives
        // the upload reply under message code 2.
        handler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Any failed reply, whatever its code, is reported as the status code followed by
                // the server message when there is one; for example, status 500 with message
                // timeout gives the fixed prefix, 500, a newline and timeout.
                KY_Result result = (KY_Result) msg.obj;
                if(!result.isSuccess()){
                    String error = "错误:"+String.valueOf(result.getStatusCode())+"\n";
                    if(result.getError()!=null){
                        if(!TextUtils.isEmpty(result.getError().getMessage())){
                            error+=result.getError().getMessage();
                        }
                    }
                    KY_Comm.xwhMsg(3,item_OK,error);
                    // Re-enabling lets the user retry after a failed upload.
                    item_OK.setEnabled(true);
                }else{
                    if (msg.what == 2) {
                        if (result.isSuccess()) {
                            HashMap<String, Object> params = new HashMap<>();
                            try {
                                // The upload reply carries the stored file name under result.name,
                                // and that server-side name, not the local path, is what the
                                // disposal request records as the picture.
                                JSONObject jsonObjectPic = result.getJsonObject();
                                JSONObject jsonObjectPic2 = jsonObjectPic.getJSONObject("result");
                                String filename =jsonObjectPic2.getString("name");

                                params.put("id",order.getId());
                                params.put("stepIndex",order.getStepIndex());
                                JSONObject args =new JSONObject();
                                args.put("id",KY_Comm.user.getId());
                                args.put("name",KY_Comm.user.getUserName());
                                args.put("serialnumber",tv_sn.getText().toString());
                                args.put("address",tv_address.getText().toString());
                                args.put("reason",tv_reason.getText().toString());
                                args.put("pic",filename);
                                params.put("args",args.toString());
                                // The disposal reply goes to the inherited ky_handler, not to this
                                // handler, so the button is not re-enabled here.
                                XwhAPI.get("http://api.example:40000/api/UserEquipmentOrder/DisposeRepair.api", params, ky_handler, 2);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        };

        return parentView;
    }


    @Override
    public void onClick(View view) {
        if (view ==view_sn) {
            // The serial-number dialog takes the fragment itself rather than its activity; the
            // code-101 branch of onActivityResult also writes into this field.
            KY_Comm.showSn(this,"请输入设备序列号","",new KY_Comm.xInput() {
                @Override
                public void action(String input) {
                    tv_sn.setText(input);
                }
            });
        }
        if (view ==view_address) {
            KY_Comm.showInput(this.getActivity(), "请输入维修详细地址", "", new KY_Comm.xInput() {
                @Override
                public void action(String input) {
                    tv_address.setText(input);
                }
            });
        }
        if (view ==view_reason) {
            KY_Comm.showInput(this.getActivity(), "请输入故障原因", "", new KY_Comm.xInput() {
                @Override
                public void action(String input) {
                    tv_reason.setText(input);
                }
            });
        }
        if (view ==view_pic) {
            // The returned capture URI is kept because onActivityResult reads the captured file's
            // path back from it.
            item_capture_uri = KY_Comm.capPic_Q(this,RESULT_CAPTURE_IMAGE);
        }
        if (view ==item_OK) {
            boolean cancel = false;

            // All four checks run before deciding, so every missing input is marked at once
            // instead of stopping at the first one.
            if (TextUtils.isEmpty(tv_sn.getText().toString())) {
                cancel = true;
                tv_sn.setError("必填");
            }
            if (TextUtils.isEmpty(tv_address.getText().toString())) {
                cancel = true;
                tv_address.setError("必填");
            }
            if (TextUtils.isEmpty(tv_reason.getText().toString())) {
                cancel = true;
                tv_reason.setError("必填");
            }
            // The photo counts only once compression has succeeded, since only onSuccess sets this
            // path; a failed compression clears it again.
            if (TextUtils.isEmpty(item_luban_file)) {
                cancel = true;
                tv_card.setError("必填");
                // A placeholder image marks the missing photo in the preview.
                img_pic.setImageResource(R.mipmap.delete);
            }


            if (!cancel) {
                // Disabled before the upload so a second tap cannot start a parallel upload and
                // submission.
                item_OK.setEnabled(false);
                XwhAPI.postFile("http://api.example:40000/api/Assist/UploadPhotoBase64.api",item_luban_file,handler,2);
            }
        }
    }

    /**
     * Request codes for camera capture and gallery pick; instance field initializers run before
     * any lifecycle method, so these values are set by the time onClick uses them.
     */
    private int RESULT_CAPTURE_IMAGE = 102;
    private int RESULT_LOAD_IMAGE = 103;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == RESULT_CAPTURE_IMAGE && resultCode == Activity.RESULT_OK) {
            String filePath = null;
            String[] projection = {MediaStore.Images.Media.DATA};
            // The file path of the captured image is read from the media store's DATA column for
            // the saved capture URI; if the cursor is empty, the method returns and the previous
            // photo stays.
            Cursor cursor = getActivity().managedQuery(item_capture_uri, projection, null, null, null);
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            if (!cursor.moveToFirst()) return;
            filePath = cursor.getString(column_index);
            compressPicture(filePath);
        }
        // A picked image's path is read the same way from the returned content URI, and this
        // cursor is closed after use.
        if (requestCode == RESULT_LOAD_IMAGE && resultCode == Activity.RESULT_OK) {
            Uri selectedImage = data.getData();
            String[] filePathColumn = {MediaStore.Images.Media.DATA};

            Cursor cursor = getActivity().getContentResolver().query(selectedImage, null, null, null, null);
            cursor.moveToFirst();

            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            String filePath = cursor.getString(columnIndex);
            cursor.close();
            compressPicture(filePath);
        }
        // Request code 101 returns text under the extra named result, which replaces the serial
        // number.
        if (requestCode == 101) {
            if (resultCode == Activity.RESULT_OK) {
                String result = data.getExtras().getString("result");
                tv_sn.setText(result);
            }
        }
    }

    private void compressPicture(String filePath) {

        // Compression runs asynchronously and reports through the listener; until onSuccess runs,
        // item_luban_file keeps its previous value, so tapping OK during compression validates
        // against the older photo or none.
        Luban.with(getActivity())
                .load(new File(filePath))                     //传人要压缩的图片
                .setCompressListener(new OnCompressListener() { //设置回调

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        item_luban_file = file.getPath();
                        Bitmap bitmap = BitmapFactory.decodeFile(item_luban_file);
                        img_pic.setImageBitmap(bitmap);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Clearing the path and the preview means the user must retake the photo
                        // before OK passes validation.
                        item_luban_file = null;
                        img_pic.setImageBitmap(null);
                        KY_Comm.xwhMsg(3, item_OK, "图片压缩失败，请重新拍照");
                    }
                }).launch();    //启动压缩
    }
    private Handler handler;
}
