/*
 * Runs one order step in which the user records a disassembly result and submits it. selectType
 * stores the choice in isPass and shows the matching rows: serial number, address and photo for
 * the first option, or a reason for the second. On submit, onClick checks only the fields the
 * choice needs, then sends a cancel request straight to ky_handler, or first uploads the
 * compressed photo to the local handler. When that upload succeeds, the handler sends the
 * completion request using the returned file name. The photo travels from capPic_Q through
 * onActivityResult and compressAndShowPic into item_luban_file, which submit reads.
 */
package com.jalvezo.slcustomer.ui.Order_Comm;

import android.app.Activity;
import android.content.DialogInterface;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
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

public class StepFragment_Action8 extends KY_Step_Fragment implements View.OnClickListener {

    /**
     * Clickable row containers; onClick matches the clicked view against them by identity to open
     * the right dialog.
     */
    private View view_type, view_remark, view_sn, view_address, view_pic;
    private TextView tv_type, tv_remark, tv_sn, tv_address, tv_card;
    private ImageView img_pic;
    private Button step_action5_OK;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.order_relocation_dissassemble_action, container, false);
        view_type = view.findViewById(R.id.view_type);
        view_remark = view.findViewById(R.id.view_remark);
        view_sn = view.findViewById(R.id.view_sn);
        view_address = view.findViewById(R.id.view_address);
        view_pic = view.findViewById(R.id.view_pic);
        tv_type = (TextView) view.findViewById(R.id.tv_type);
        tv_remark = (TextView) view.findViewById(R.id.tv_remark);
        tv_sn = (TextView) view.findViewById(R.id.tv_sn);
        tv_address = (TextView) view.findViewById(R.id.tv_address);
        tv_card = (TextView) view.findViewById(R.id.tv_card);
        img_pic = (ImageView) view.findViewById(R.id.img_pic);
        step_action5_OK = (Button) view.findViewById(R.id.step_action5_OK);
        view_type.setOnClickListener(this);
        view_remark.setOnClickListener(this);
        view_sn.setOnClickListener(this);
        view_address.setOnClickListener(this);
        view_pic.setOnClickListener(this);
        step_action5_OK.setOnClickListener(this);

        // Receives the photo-upload result that onClick posts with what 2, and chains the
        // completion request from it.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                KY_Result result = (KY_Result) msg.obj;
                // Any failure shows the status code and, when present, the error message, then
                // re-enables the submit button so the user can retry; for example, status 500 with
                // no message shows "错误:500" followed by a newline.
                if (!result.isSuccess()) {
                    String str_msg = "错误:" + String.valueOf(result.getStatusCode()) + "\n";
                    if (result.getError() != null && !TextUtils.isEmpty(result.getError().getMessage()))
                        str_msg += result.getError().getMessage();
                    KY_Comm.xwhMsg(3, step_action5_OK, str_msg);
                    step_action5_OK.setEnabled(true);
                    return;
                }

                // The upload is posted with what 2, so a successful what 2 message here means the
                // photo is on the server.
                if (msg.what == 2 && result.isSuccess()) {
                    HashMap<String, Object> params = new HashMap<>();
                    try {
                        // The server's name for the uploaded photo, taken from the "result"
                        // object, is sent as the pic argument.
                        String path_name = result.getJsonObject().getJSONObject("result").getString("name");
                        params.put("id", order.getId());
                        params.put("stepIndex", order.getStepIndex());
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("id", KY_Comm.user.getId());
                        jsonObject.put("name", KY_Comm.user.getUserName());
                        jsonObject.put("serialnumber", tv_sn.getText().toString());
                        jsonObject.put("address", tv_address.getText().toString());
                        jsonObject.put("pic", path_name);
                        params.put("args", jsonObject.toString());
                        // KY_Comm.sl_type values 2 and 3 each select a different endpoint; both
                        // reply to ky_handler with what 2.
                        if (KY_Comm.sl_type == 2)
                            XwhAPI.get("http://www.server.example:40000/api/UserEquipmentOrder/DisposeRelocation.api", params, ky_handler, 2);
                        if (KY_Comm.sl_type == 3)
                            XwhAPI.get("http://www.server.example:40000/api/UserEquipmentOrder/DisposeRemove.api", params, ky_handler, 2);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        };

        // Every row except the result type starts hidden until selectType reveals the ones
        // matching the choice.
        view_remark.setVisibility(View.GONE);
        view_sn.setVisibility(View.GONE);
        view_address.setVisibility(View.GONE);
        view_pic.setVisibility(View.GONE);

        return view;
    }

    /**
     * True only after the first option of selectType is picked; it starts false, so submit follows
     * the cancel-reason branch until a choice is made.
     */
    private boolean isPass;

    @Override
    public void onClick(View v) {
        if (v == view_type) selectType();
        if (v == view_remark) showRemark();
        if (v == view_sn) showSn();
        if (v == view_address) showAddress();


        if (v == view_pic) {
            // The returned URI is kept so onActivityResult can look up the saved photo's file
            // path.
            item_capture_uri = KY_Comm.capPic_Q(this, RESULT_CAPTURE_IMAGE);
        }

        //提交按钮
        if (v == step_action5_OK) {
            // Counts missing fields, and every check runs before the early return, so each empty
            // required field gets its error marker at once.
            int eCount = 0;
            if (TextUtils.isEmpty(tv_type.getText().toString())) {
                eCount += 1;
                tv_type.setError("必填");
            }
            //选择 拆机完成
            if (isPass) {
                if (TextUtils.isEmpty(tv_sn.getText().toString())) {
                    eCount += 1;
                    tv_sn.setError("必填");
                }
                if (TextUtils.isEmpty(tv_address.getText().toString())) {
                    eCount += 1;
                    tv_address.setError("必填");
                }
                // The photo counts as present only once compression has succeeded and set
                // item_luban_file, not when the preview shows an image.
                if (TextUtils.isEmpty(item_luban_file)) {
                    eCount += 1;
                    tv_card.setError("必填");
                }
            } else {   //选择 取消拆机
                if (TextUtils.isEmpty(tv_remark.getText().toString())) {
                    eCount += 1;
                    tv_remark.setError("必填");
                }
            }
            if (eCount != 0) return;
            try {
                // Disabled to stop duplicate submits; the local handler re-enables it on upload
                // failure.
                step_action5_OK.setEnabled(false); // disable button
                HashMap<String, Object> params = new HashMap<>();
                params.put("id", order.getId());
                params.put("stepIndex", order.getStepIndex());
                JSONObject jsonObject = new JSONObject();

                //选择 取消拆机 直接提交
                if (!isPass) {
                    jsonObject.put("id", KY_Comm.user.getId());
                    jsonObject.put("name", KY_Comm.user.getUserName());
                    jsonObject.put("reason", tv_remark.getText().toString());
                    params.put("args", jsonObject.toString());
                    XwhAPI.get("http://www.server.example:40000/api/UserEquipmentOrder/CancelRelocation.api", params, ky_handler, 2);
                } else {
                    //选择 拆机完成  先传图片 返回图片地址 ID
                    XwhAPI.postFile("http://www.server.example:40000/api/Assist/UploadPhotoBase64.api", item_luban_file, handler, 2);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private Handler handler;

    //拍照和扫描结果回调
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RESULT_CAPTURE_IMAGE && resultCode == Activity.RESULT_OK) {
            String[] imageProjection = {MediaStore.Images.Media.DATA};
            // Queries the capture URI for its file-path column; if the cursor has no row, the
            // method returns without setting a photo.
            Cursor cursor = getActivity().managedQuery(item_capture_uri, imageProjection, null, null, null);
            int index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            if (!cursor.moveToFirst()) return;
            compressAndShowPic(cursor.getString(index));
        }

        // 101 is the request code that the scan button in showSn uses; the scanner returns its
        // text in the "result" extra.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            Bundle bundle = data.getExtras();
            //扫描所得到的字符串
            String data1 = bundle.getString("result");
            tv_sn.setText(data1);
        }
    }

    /**
     * Set by a successful compression and cleared on a failed one; submit requires it to be
     * non-empty in the first-option branch.
     */
    private String item_luban_file;// 已经完成了压缩图片的文件
    private int RESULT_CAPTURE_IMAGE = 102, RESULT_LOAD_IMAGE = 103;

    private Uri item_capture_uri;

    //压缩图片
    private void compressAndShowPic(String filename) {

        // Luban compresses asynchronously, so item_luban_file and the preview only change when a
        // callback runs.
        Luban.with(getActivity())
                .load(new File(filename))                     //传入要压缩的图片
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {
                        // 压缩开始前调用
                    }

                    @Override
                    public void onSuccess(File file) {
                        // 压缩成功后调用，返回压缩后的图片文件
                        item_luban_file = file.getPath();
                        // Decodes the compressed file, not the original, for the preview.
                        Bitmap bitmap = BitmapFactory.decodeFile(item_luban_file);
                        img_pic.setImageBitmap(bitmap);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 当压缩过程出现问题时调用
                        item_luban_file = null;
                        img_pic.setImageBitmap(null);
                        KY_Comm.xwhMsg(3, step_action5_OK, "图片压缩失败，请重新拍照");
                    }
                }).launch();    //启动压缩
    }

    //拆机结果选择对话框
    private void selectType() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("选择拆机结果");
        final String[] single_list = {"拆机完成", "取消拆机"};
        // -1 means no option is preselected; which 0 is the first option and sets isPass to true.
        builder.setSingleChoiceItems(single_list, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                tv_type.setText(single_list[which]);
                isPass = (which == 0);
                // The reason row and the three completion rows toggle in opposite directions, so
                // only one set is visible at a time.
                view_remark.setVisibility(isPass ? View.GONE : View.VISIBLE);
                view_sn.setVisibility(isPass ? View.VISIBLE : View.GONE);
                view_address.setVisibility(isPass ? View.VISIBLE : View.GONE);
                view_pic.setVisibility(isPass ? View.VISIBLE : View.GONE);
                dialog.dismiss();
            }
        });

        builder.setNegativeButton("取消", null);
        builder.create().show();
    }

    //复核内容编辑对话框
    private void showRemark() {
        // Only the positive button copies the text, so dismissing the dialog keeps the previous
        // value.
        final EditText ed = new EditText(getActivity());
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("输入复核内容");
        builder.setView(ed);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                tv_remark.setText(ed.getText().toString());
            }
        });
        builder.setNegativeButton("取消", null);
        builder.create().show();
    }

    //设备序列号编辑对话框
    private void showSn() {
        final EditText ed = new EditText(getActivity());
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("输入设备序列号");
        builder.setView(ed);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                tv_sn.setText(ed.getText().toString());
            }
        });
        builder.setNegativeButton("取消", null);
        // The scan button launches the scanner with request code 101; onActivityResult writes the
        // scanned text into tv_sn.
        builder.setNeutralButton("扫描", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(getActivity(), CaptureActivity.class);
                startActivityForResult(intent, 101);
            }
        });
        builder.create().show();
    }

    //详细地址编辑对话框
    private void showAddress() {
        final EditText ed = new EditText(getActivity());
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("输入详细地址");
        builder.setView(ed);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                tv_address.setText(ed.getText().toString());
            }
        });
        builder.setNegativeButton("取消", null);
        builder.create().show();
    }


}
