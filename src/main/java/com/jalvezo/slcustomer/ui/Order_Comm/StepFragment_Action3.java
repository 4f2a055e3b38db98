/*
 * Records whether the order can be installed: the first option reveals a photo row and the second
 * reveals a reason row. A photo from KY_Comm.capPic_Q comes back in onActivityResult, is
 * compressed with Luban and previewed, and its compressed path is kept in item_luban_file. On
 * submit, a rejection sends the reason straight to the cancel endpoint via ky_handler. An approval
 * first uploads the compressed file to this fragment's handler, which then sends the install
 * request carrying the picture name from the upload reply. The local handler re-enables the submit
 * button only when the upload fails.
 */
package com.jalvezo.slcustomer.ui.Order_Comm;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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

import java.io.File;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/// 等待客户复核


public class StepFragment_Action3 extends KY_Step_Fragment implements View.OnClickListener {

    private View view_type;
    private View view_remark;
    private View view_pic;
    private TextView tv_type;
    private TextView tv_remark;
    private TextView tv_card;
    private Button step_action3_OK;
    private boolean isPass;
    private ImageView img_pic;
    /**
     * Request code handed to KY_Comm.capPic_Q and matched again in onActivityResult.
     */
    private int  RESULT_CAPTURE_IMAGE =  102;
    private int  RESULT_LOAD_IMAGE =  103;
    /**
     * Uri returned by capPic_Q. onActivityResult queries it for the file path of the captured
     * photo.
     */
    private Uri item_capture_uri;
    /**
     * Path of the last successfully compressed photo. It must be non-empty to submit an approval,
     * and it is cleared when compression fails.
     */
    private String item_luban_file;
    private Handler handler;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_step_action3, container, false);
        view_type = view.findViewById(R.id.view_type);
        view_remark = view.findViewById(R.id.view_remark);
        view_pic = view.findViewById(R.id.view_pic);
        tv_type = (TextView) view.findViewById(R.id.tv_type);
        tv_remark = (TextView) view.findViewById(R.id.tv_remark);
        img_pic = (ImageView) view.findViewById(R.id.img_pic);
        tv_card = (TextView) view.findViewById(R.id.tv_card);
        step_action3_OK = (Button) view.findViewById(R.id.step_action3_OK);
        view_type.setOnClickListener(this);
        view_remark.setOnClickListener(this);
        view_pic.setOnClickListener(this);
        step_action3_OK.setOnClickListener(this);
        // Handles only the photo upload reply. A failure re-enables the submit button and shows
        // the status code plus any error message. For example, status 500 with no error object
        // shows "错误:500" followed by an empty second line.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                KY_Result result = (KY_Result) msg.obj;
                if (!result.isSuccess()) {
                    step_action3_OK.setEnabled(true);
                    KY_Comm.xwhMsg(3,step_action3_OK,"错误:" + String.valueOf(result.getStatusCode()) + "\n" + (result.getError() == null || TextUtils.isEmpty(result.getError().getMessage()) ? "" : result.getError().getMessage()));
                    return;
                }
                // what == 2 is the upload sent at submit. Its reply carries the stored picture
                // name under result.name, which becomes the pic argument of the follow-up request.
                if (msg.what == 2) {
                    if (result.isSuccess()) {
                        HashMap<String, Object> p = new HashMap<String, Object>();
                        try {
                            ///图片地址
                            String pic = result.getJsonObject().getJSONObject("result").getString("name");
                            // The follow-up request reuses the order id and step index of the
                            // current step. It always goes to the install endpoint, whatever the
                            // order type, with its reply going to ky_handler.
                            p.put("id", order.getId());
                            p.put("stepIndex", order.getStepIndex());
                            JSONObject args = new JSONObject();
                            args.put("id", KY_Comm.user.getId());
                            args.put("name", KY_Comm.user.getUserName());
                            args.put("pic", pic);
                            p.put("args", args.toString());

                            XwhAPI.get("http://api.service.example:40000/api/UserEquipmentOrder/DisposeInstall.api", p, ky_handler, 2);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        };

        // The photo row starts hidden and is shown only after "可以安装" is chosen in SelectPass.
        view_pic.setVisibility(View.GONE);
        return view;
    }

    @Override
    public void onClick(View v) {
        if (v == view_type)
            SelectPass();
        if (v == view_remark)
            showRemark();
        // Opens the camera. The returned Uri must be stored because onActivityResult needs it to
        // find the saved photo.
        if (v == view_pic) {
            /////拍照
            item_capture_uri = KY_Comm.capPic_Q(this,  RESULT_CAPTURE_IMAGE);

        }

        if (v == step_action3_OK) {
            boolean flag = false;
            tv_type.setError(null);
            tv_remark.setError(null);

            /// 是否通过复核
            if (TextUtils.isEmpty(tv_type.getText().toString())) {
                // Only the approval choice is cleared and checked up front. The photo or remark
                // check then depends on the choice, so an approval never needs a remark and a
                // rejection never needs a photo.
                tv_type.setError("必填");
                flag = true;
            }
            if (isPass) {
                ///需要上传装机后的图片
                if (TextUtils.isEmpty(item_luban_file)) {
                    // Fails until compression has succeeded. A photo that was taken but is still
                    // compressing does not count yet.
                    tv_card.setError("必填");
                    flag = true;
                }
            } else {
                /// 拒绝时必须填写原因
                if (TextUtils.isEmpty(tv_remark.getText().toString())) {
                    flag = true;
                    tv_remark.setError("必填");
                }
            }
            if (flag)
                return;
            HashMap<String, Object> p = new HashMap<String, Object>();
            try {
                // Disabled for either branch. For an approval, only the local handler's failure
                // path re-enables it.
                step_action3_OK.setEnabled(false);
                p.put("id", order.getId());
                p.put("stepIndex", order.getStepIndex());
                JSONObject args = new JSONObject();
                // A rejection is a single request with the typed reason. An approval is two
                // requests: this upload to the local handler, and then the install call made
                // inside handleMessage.
                if (!isPass) {
                    args.put("id", KY_Comm.user.getId());
                    args.put("name", KY_Comm.user.getUserName());
                    args.put("reason", tv_remark.getText().toString());
                    p.put("args", args.toString());
                    XwhAPI.get("http://api.service.example:40000/api/UserEquipmentOrder/CancelInstall.api", p, ky_handler, 2);

                } else  {
                    ///通过需要接受图片信息
                    /// 上传照片
                    XwhAPI.postFile("http://api.service.example:40000/api/Assist/UploadPhotoBase64.api", item_luban_file, handler, 2);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    private void SelectPass() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("选择复核意见");
        final String single_list[] = {"可以安装", "无法安装"};
        // -1 starts with nothing preselected. Choosing index 0 sets isPass, shows the photo row
        // and hides the reason row. Index 1 does the reverse.
        builder.setSingleChoiceItems(single_list, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                tv_type.setText(single_list[which]);
                isPass = which == 0;
                view_pic.setVisibility(!isPass ? View.GONE : View.VISIBLE);
                view_remark.setVisibility(isPass ? View.GONE : View.VISIBLE);
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("取消", null);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    private void showRemark() {
        ///拒绝时填写拒绝理由
        final EditText ed = new EditText(getActivity());
        // The text is copied only on "确定"; cancelling keeps the previous remark.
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /// 拍照返回
        if (requestCode == RESULT_CAPTURE_IMAGE && resultCode == getActivity().RESULT_OK) {
            // Reads the file path from the "_data" column of the capture Uri and hands that file
            // to compression.
            String[] projection = {"_data"};
            Cursor cursor = getActivity().managedQuery(item_capture_uri, projection, null, null, null);
            int column_index = cursor                          // 返回：Cursor类的一个实例
                    .getColumnIndexOrThrow("_data");// 获得用户选择的图片的索引值
            if (!cursor.moveToFirst()) return;                  // 将光标移至开头 ，这个很重要，不小心很容易引起越界
            String imgPath = cursor.getString(column_index);
            compressAndShowPic(new File(imgPath));
        }
        /// 相册返回
        if (requestCode == RESULT_LOAD_IMAGE && resultCode == getActivity().RESULT_OK) {
            // Handles a photo picked from the gallery, reading its path from the "_data" column of
            // the returned Uri before compressing it.
            Uri uri = data.getData();
            String path = null;
            Cursor cursor = getActivity().getContentResolver().query(uri, null, null, null, null);
            cursor.moveToFirst();
            int idx = cursor.getColumnIndex("_data");
            path = cursor.getString(idx);
            cursor.close();
            compressAndShowPic(new File(path));
        }

    }

    /// luban 图片
    private void compressAndShowPic(File file) {
        // Compression runs asynchronously. item_luban_file is set on success and cleared on
        // error, so an earlier photo is never the one submitted.
        Luban.with(getActivity())
                .load(file)///传入要压缩的图片，可以一次多张
                .setCompressListener(new OnCompressListener() {
                    // The callbacks fire after launch() returns, so item_luban_file is unset until
                    // onSuccess runs.
                    @Override
                    public void onStart() {
                        ///压缩开始执行
                    }
                    @Override
                    public void onSuccess(File file) {
                        /// 压缩成功
                        item_luban_file = file.getPath();
                        // The preview is decoded from the compressed file, so it shows the same
                        // image that would be uploaded.
                        Bitmap b = BitmapFactory.decodeFile(item_luban_file);
                        img_pic.setImageBitmap(b);
                    }
                    @Override
                    public void onError(Throwable e) {
                        ///压缩失败
                        item_luban_file = null;
                        img_pic.setImageBitmap(null);
                        // The error is attached to the submit button's view, and a new photo must
                        // be taken before an approval can pass validation.
                        KY_Comm.xwhMsg(3, step_action3_OK, "图片压缩失败，请重新拍照");
                    }
                }).launch();///开始执行
    }
}
