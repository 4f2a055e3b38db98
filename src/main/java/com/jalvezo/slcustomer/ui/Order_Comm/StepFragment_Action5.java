/*
 * Drives the installation step of an order: the user picks one of two outcomes, fills in the
 * fields that outcome shows, and submits. Choosing the first outcome in SelectPass sets isPass and
 * reveals the serial number, phone, address, house type and photo rows; the second reveals only a
 * remark row. A photo is taken through KY_Comm.capPic_Q, comes back in onActivityResult, is
 * compressed by Luban, and its path is kept in item_luban_file. On submit, a failed install sends
 * the remark straight to the CancelInstall request. A completed install first uploads the photo
 * through the local handler, and only when that answer arrives does it send DisposeInstall with
 * the server's file name; both final requests report to the inherited ky_handler.
 */
package com.jalvezo.slcustomer.ui.Order_Comm;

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
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.jalvezo.slcustomer.KY_Comm;
import com.jalvezo.slcustomer.R;
import com.jalvezo.slcustomer.XwhAPI;
import com.jalvezo.slcustomer.bean.KY_Result;
import com.jalvezo.slcustomer.bean.KY_Step_Fragment;
import com.zxing.activity.CaptureActivity;

import java.io.File;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Uses order and ky_handler, which are inherited from KY_Step_Fragment, and acts as the single
 * click listener for every row and the submit button, telling them apart by identity in onClick.
 */
public class StepFragment_Action5 extends KY_Step_Fragment implements View.OnClickListener {

    /**
     * Clickable rows; all but view_type start hidden, and SelectPass shows or hides them according
     * to the chosen outcome.
     */
    private View view_type;
    private View view_remark;
    private View view_sn;
    private View view_mobile;
    private View view_address;
    private View view_houseremark;
    private View view_pic;

    /**
     * Their text is what the submit check tests and what is sent; they are filled only through the
     * dialogs, the scanner result or the outcome list, while tv_card only carries the
     * missing-photo error.
     */
    private TextView tv_type;
    private TextView tv_remark;
    private TextView tv_sn;
    private TextView tv_mobile;
    private TextView tv_address;
    private TextView tv_houseremark;
    private TextView tv_card;
    private ImageView img_pic;

    /**
     * True once the first outcome is chosen and false by default, so before any choice the submit
     * check runs the failed-install branch, which requires a remark.
     */
    boolean isPass;

    private Button step_action5_OK;
    /**
     * Request code for the camera intent started by capPic_Q, matched in onActivityResult.
     */
    private int RESULT_CAPTURE_IMAGE = 102;
    /**
     * URI the camera is asked to write to; it is set on each photo-row click and queried when the
     * camera result returns.
     */
    private Uri item_capture_uri;
    /**
     * Request code for a gallery pick, handled in onActivityResult.
     */
    private int RESULT_LOAD_IMAGE = 103;
    /**
     * Local path of the Luban-compressed photo; it is null until a compression succeeds and is
     * reset to null on a compression error, so the submit check then flags the photo as missing.
     */
    private String item_luban_file;

    /**
     * Receives only the photo-upload answer; the final submit answers go to ky_handler instead.
     */
    private Handler handler;


    /**
     * Binds all rows, registers this fragment as their click listener, builds the upload handler,
     * and hides every outcome-dependent row until an outcome is chosen.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v;
        v = inflater.inflate(R.layout.layout_step_action5, container, false);
        view_type=v.findViewById(R.id.view_type);
        view_remark=v.findViewById(R.id.view_remark);
        view_sn=v.findViewById(R.id.view_sn);
        view_mobile=v.findViewById(R.id.view_mobile);
        view_address=v.findViewById(R.id.view_address);
        view_houseremark=v.findViewById(R.id.view_houseremark);
        view_pic=v.findViewById(R.id.view_pic);

        tv_type = (TextView) v.findViewById(R.id.tv_type);
        tv_remark = (TextView) v.findViewById(R.id.tv_remark);
        tv_sn = (TextView) v.findViewById(R.id.tv_sn);
        tv_mobile = (TextView) v.findViewById(R.id.tv_mobile);
        tv_address = (TextView) v.findViewById(R.id.tv_address);
        tv_houseremark = (TextView) v.findViewById(R.id.tv_houseremark);
        tv_card = (TextView) v.findViewById(R.id.tv_card);
        img_pic = (ImageView) v.findViewById(R.id.img_pic);

        view_type.setOnClickListener(this);
        view_remark.setOnClickListener(this);
        view_sn.setOnClickListener(this);
        view_mobile.setOnClickListener(this);
        view_address.setOnClickListener(this);
        view_houseremark.setOnClickListener(this);
        view_pic.setOnClickListener(this);

        step_action5_OK = (Button) v.findViewById(R.id.step_action5_OK);
        step_action5_OK.setOnClickListener(this);

        handler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                KY_Result ky_result;
                ky_result = (KY_Result) msg.obj;
                // On any failure the message is built from the prefix, the status code, a newline
                // and, if present and non-empty, the error message; for example, status 500 with
                // message x gives the prefix, then 500, a newline and x.
                if (!ky_result.isSuccess()) {
                    String sHint;
                    sHint = "错误:" + String.valueOf(ky_result.getStatusCode()) + "\n";
                    if (ky_result.getError() != null) {
                        if (!TextUtils.isEmpty(ky_result.getError().getMessage())) {
                            sHint = sHint + ky_result.getError().getMessage();
                        }
                    }
                    KY_Comm.xwhMsg(3, step_action5_OK, sHint);
                    // Re-enables the submit button that onClick disabled, so the user can retry.
                    step_action5_OK.setEnabled(true);
                }else {
                    // 2 is the code passed to postFile, so only the upload answer is parsed here.
                    if (msg.what == 2){//上传图片完成
                        if (ky_result.isSuccess()) {
                            HashMap<String, Object>   map = new HashMap<>();
                            JSONObject result;
                            String fName;
                            try {
                                // The upload answer carries the stored name under result.name; if
                                // that key is missing, JSONException is thrown and only printed,
                                // so no install request is sent and the button stays disabled.
                                result = ky_result.getJsonObject().getJSONObject("result");
                                fName = result.getString("name");
                                // Same top-level keys as the cancel path; the outcome-specific
                                // data travels as a JSON string under args.
                                map.put("id", order.getId());
                                map.put("stepIndex", order.getStepIndex());
                                JSONObject oo = new JSONObject();
                                oo.put("id", KY_Comm.user.getId());
                                oo.put("name", KY_Comm.user.getUserName());
                                oo.put("serialnumber", tv_sn.getText().toString());
                                oo.put("otherphone", tv_mobile.getText().toString());
                                oo.put("houseremark", tv_houseremark.getText().toString());
                                oo.put("address", tv_address.getText().toString());
                                // DisposeInstall receives the server-side name from the upload,
                                // not the local path.
                                oo.put("pic", fName);
                                map.put("args", oo.toString());
                                // Its answer goes to ky_handler with code 2, not back to this
                                // handler.
                                XwhAPI.get("http://www.api-service.example:40000/api/UserEquipmentOrder/DisposeInstall.api", map, ky_handler, 2);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        };
        // Matches the state where no outcome has been chosen; SelectPass toggles these later.
        view_remark.setVisibility(View.GONE);
        view_sn.setVisibility(View.GONE);
        view_mobile.setVisibility(View.GONE);
        view_address.setVisibility(View.GONE);
        view_houseremark.setVisibility(View.GONE);
        view_pic.setVisibility(View.GONE);

        return v;
    }

    /**
     * Each branch compares the clicked view by identity, so at most one branch matches per click.
     */
    @Override
    public void onClick(View v) {
        if (v == view_pic) {
            // Starts the camera and keeps the target URI; the result comes back in
            // onActivityResult under RESULT_CAPTURE_IMAGE.
            item_capture_uri = KY_Comm.capPic_Q(StepFragment_Action5.this, RESULT_CAPTURE_IMAGE);
        }
        if (v == view_type){
            SelectPass();
        }
        if (v == view_remark){
            showRemark();
        }
        if (v == view_sn){
            showSn();
        }
        if (v == view_mobile){
            showMobile();
        }
        if (v == view_address){
            showAddress();
        }
        if (v == view_houseremark){
            //选择私有/租赁
        SelectHouseremark();
        }
        // Checks every field the current outcome needs and marks each empty one with an error,
        // returning only after all checks so every error shows at once; isSubmit is true when
        // something is missing.
        if (v == step_action5_OK){//同意/拒绝
            boolean isSubmit = false;
            if (TextUtils.isEmpty(tv_type.getText().toString())){
                tv_type.setError("必填");
                isSubmit = true;
            }
            //如果选择不通过
            if (!isPass) {
                if (TextUtils.isEmpty(tv_remark.getText().toString())) {
                    tv_remark.setError("必填");
                    isSubmit = true;
                }
            } else {
                //通过的情况下
                if (TextUtils.isEmpty(tv_sn.getText().toString())) {
                    tv_sn.setError("必填");
                    isSubmit = true;
                }
                if (TextUtils.isEmpty(tv_mobile.getText().toString())) {
                    tv_mobile.setError("必填");
                    isSubmit = true;
                }
                if (TextUtils.isEmpty(tv_address.getText().toString())) {
                    tv_address.setError("必填");
                    isSubmit = true;
                }
                if (TextUtils.isEmpty(tv_houseremark.getText().toString())) {
                    tv_houseremark.setError("必填");
                    isSubmit = true;
                }
                // The photo counts as present only after compression has succeeded; the error goes
                // on tv_card because an ImageView has no setError.
                if (TextUtils.isEmpty(item_luban_file)){
                    tv_card.setError("必填");
                    isSubmit = true;
                }
            }
            if (isSubmit){
                return;
            }
            HashMap<String, Object> map;
            JSONObject oo;
            map = new HashMap<>();
            try {
                // Disabled before sending to block a second submit; the upload handler re-enables
                // it on failure.
                step_action5_OK.setEnabled(false);
                map.put("id", order.getId());
                map.put("stepIndex", order.getStepIndex());
                oo = new JSONObject();
                // Failed install: one request carrying the user id, the user name and the remark
                // as reason.
                if (!isPass) {
                    oo.put("id", KY_Comm.user.getId());
                    oo.put("name", KY_Comm.user.getUserName());
                    oo.put("reason", tv_remark.getText().toString());
                    map.put("args", oo.toString());
                    XwhAPI.get("http://www.api-service.example:40000/api/UserEquipmentOrder/CancelInstall.api", map, ky_handler, 2);
                } else {
                    // Completed install: the compressed file is uploaded first, and the install
                    // data is sent from the handler once the upload answer supplies the stored
                    // file name.
                    XwhAPI.postFile("http://www.api-service.example:40000/api/Assist/UploadPhotoBase64.api", item_luban_file, handler, 2);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Handles three kinds of result: a camera photo, a gallery pick and scanner text; any result
     * that is not RESULT_OK is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //拍照返回
        if (requestCode == RESULT_CAPTURE_IMAGE && resultCode == Activity.RESULT_OK) {
            String[] proj = {MediaStore.Images.Media.DATA};
            // Resolves the capture URI to a file path through the MediaStore DATA column; if the
            // cursor has no row, nothing is compressed.
            Cursor actualimagecursor = getActivity().managedQuery(item_capture_uri, proj, null, null, null);
            int actual_image_column_index = actualimagecursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            if (!actualimagecursor.moveToFirst()) return;
            String img_path = actualimagecursor.getString(actual_image_column_index);
            //压缩图片
            compressPic(img_path);
        }
        // Gallery pick: queries all columns of the returned URI and reads the DATA column to get
        // the file path before compressing.
        if (requestCode == RESULT_LOAD_IMAGE && resultCode == Activity.RESULT_OK) {
            Uri selectedImage = data.getData();
            String[] filePathColumn = {MediaStore.Images.Media.DATA};
            // 获取游标
            Cursor cursor = getActivity().getContentResolver().query(selectedImage, null, null, null, null);
            cursor.moveToFirst();
            // 获取图片路径的列索引
            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            // 获取图片路径
            String pics = cursor.getString(columnIndex);
            cursor.close();
            //压缩图片
            compressPic(pics);
        }
        // 101 is the scanner request code from showSn; the scanned text replaces the serial
        // number.
        if (requestCode==101 && resultCode== Activity.RESULT_OK){
            Bundle bundle = data.getExtras();
            String scanResult = bundle.getString("result");
            tv_sn.setText(scanResult);
        }
    }

    //压缩图片
    private void compressPic(String str){
        // Compresses asynchronously. On success it stores the compressed path and shows that file
        // as the preview; on failure it clears both and asks for a new photo, which keeps
        // item_luban_file in step with the preview.
        Luban.with(getActivity())
                .load(new File(str))
                .setCompressListener(new OnCompressListener() {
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
                        item_luban_file = null;
                        img_pic.setImageBitmap(null);
                        KY_Comm.xwhMsg(3, step_action5_OK, "图片压缩失败，请重新拍照");
                    }
                }).launch();
    }

    /**
     * Offers two outcomes with nothing preselected; picking one dismisses the dialog at once, and
     * cancelling leaves the previous choice and visibility unchanged.
     */
    private void SelectPass(){
        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("选择审批意见");
        final String[] single_list = {"安装完成", "无法安装"};
        //设置圆形单选按钮
        builder.setSingleChoiceItems(single_list, -1,
                (dialog, which) -> {
                    tv_type.setText(single_list[which]);
                    // Only index 0 counts as passed; for example, which 1 gives isPass false,
                    // which shows the remark row and hides the five install rows.
                    isPass = (which == 0);
                    // Hiding a row keeps its text, but submit checks and sends only the fields of
                    // the current outcome, so values left on hidden rows are ignored.
                    view_remark.setVisibility((isPass) ? View.GONE : View.VISIBLE);
                    view_sn.setVisibility((isPass) ? View.VISIBLE : View.GONE);
                    view_mobile.setVisibility((isPass) ? View.VISIBLE : View.GONE);
                    view_address.setVisibility((isPass) ? View.VISIBLE : View.GONE);
                    view_houseremark.setVisibility((isPass) ? View.VISIBLE : View.GONE);
                    view_pic.setVisibility((isPass) ? View.VISIBLE : View.GONE);
                    dialog.dismiss();
                });
        builder.setNegativeButton("取消", null);
        builder.create().show();
    }

    /**
     * Sets the house type from two fixed options; the chosen label itself is what is sent as
     * houseremark.
     */
    private void SelectHouseremark(){
        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("选择房屋类型");
        final String[] single_list = {"私有", "租赁"};
        //设置圆形单选按钮
        builder.setSingleChoiceItems(single_list, -1,
                (dialog, which) -> {
                    tv_houseremark.setText(single_list[which]);
                    dialog.dismiss();
                });
        builder.setNegativeButton("取消", null);
        builder.create().show();
    }

    /**
     * The typed text is copied to tv_remark only when the positive button is pressed, so
     * cancelling keeps the old value.
     */
    private void showRemark(){
        final EditText ed = new EditText(getActivity());
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("输入安装说明");
        builder.setView(ed);
        builder.setPositiveButton("确定", (dialogInterface, i) -> {
                    tv_remark.setText(ed.getText().toString());
        });
        builder.setNegativeButton("取消", null);
        builder.create().show();
    }

    /**
     * Same pattern as showRemark but with a phone keypad; at submit the value is only checked for
     * being non-empty.
     */
    private void showMobile(){
        final EditText ed = new EditText(getActivity());
        ed.setInputType(InputType.TYPE_CLASS_PHONE);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("输入紧急联系电话");
        builder.setView(ed);
        builder.setPositiveButton("确定", (dialogInterface, i) -> {
            tv_mobile.setText(ed.getText().toString());
        });
        builder.setNegativeButton("取消", null);
        builder.create().show();
    }

    private void showSn(){
        final EditText ed = new EditText(getActivity());
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("输入设备序列号");
        builder.setView(ed);
        builder.setPositiveButton("确定", (dialogInterface, i) -> {
            tv_sn.setText(ed.getText().toString());
        });
        builder.setNegativeButton("取消", null);
        //对设备扫描二维码
        builder.setNeutralButton("扫描", (dialog, which) -> {
            // Scanning returns through onActivityResult with code 101 and overwrites whatever was
            // typed as the serial number.
            Intent intent=new Intent(getActivity(), CaptureActivity.class);
            startActivityForResult(intent,101);
        });
        builder.create().show();
    }

    /**
     * Same pattern for the address text that is sent under the address key.
     */
    private void showAddress(){
        final EditText ed = new EditText(getActivity());
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("输入详细地址");
        builder.setView(ed);
        builder.setPositiveButton("确定", (dialogInterface, i) -> {
            tv_address.setText(ed.getText().toString());
        });
        builder.setNegativeButton("取消", null);
        builder.create().show();
    }

}
