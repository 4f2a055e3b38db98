/*
 * Collects an ID card number and photos of the card's two sides, then submits them for identity
 * certification and closes with RESULT_OK when the server accepts. Each photo comes from the
 * camera. Its file path is looked up from the capture URI and a compressed copy is kept.
 * Submitting chains three requests through the handler: upload the first photo, upload the second,
 * then send the number with both returned file names. Each response's message code picks the next
 * request, so the order is fixed and any failed response stops the chain.
 */
package com.jalvezo.slcustomer.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jalvezo.slcustomer.KY_Comm;
import com.jalvezo.slcustomer.R;
import com.jalvezo.slcustomer.XwhAPI;
import com.jalvezo.slcustomer.bean.KY_Activity;
import com.jalvezo.slcustomer.bean.KY_Result;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

@SuppressLint("SetTextI18n")
public class UserCertificate  extends KY_Activity {
    private ImageView imgBack, imgConfig;
    private TextView tvTitle;
    private ProgressBar progressbar;
    private View view_idcard,view_idcard1,view_idcard2;
    private TextView tv_idcard,tv_idcard1,tv_idcard2;
    private  Button btn_OK;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_user_certificate);
        super.onCreate(savedInstanceState);
        // Restores the capture URIs written by onSaveInstanceState; without them a photo taken
        // while the screen was recreated could not be resolved in onActivityResult.
        if (savedInstanceState != null) {
            item_capture_uri1 = savedInstanceState.getParcelable("item_capture_uri1");
            item_capture_uri2 = savedInstanceState.getParcelable("item_capture_uri2");
        }
        imgBack = findViewById(R.id.imgBack);
        imgConfig = findViewById(R.id.imgConfig);
        tvTitle = findViewById(R.id.tvtitle);
        progressbar = findViewById(R.id.progressbar);
        tvTitle.setText("用户身份验证");
        imgBack.setVisibility(View.VISIBLE);

        view_idcard =findViewById(R.id.view_idcard);
        tv_idcard= findViewById(R.id.tv_idcard);
        view_idcard1 =findViewById(R.id.view_idcard1);
        tv_idcard1= findViewById(R.id.tv_idcard1);
        view_idcard2 =findViewById(R.id.view_idcard2);
        tv_idcard2= findViewById(R.id.tv_idcard2);
        btn_OK=findViewById(R.id.btn_OK);
        view_idcard.setOnClickListener(this);
        view_idcard1.setOnClickListener(this);
        view_idcard2.setOnClickListener(this);
        btn_OK.setOnClickListener(this);
    }

    /**
     * Receives the result of every request, with msg.what being the code passed to XwhAPI (1, 2 or
     * 3). A null or failed result shows the error message and details near the button and returns
     * before the switch, so no later request is sent.
     */
    @Override
    public void doMsg(Message msg) {
        super.doMsg(msg);
        KY_Result result = (KY_Result)msg.obj;
        if (result == null || !result.isSuccess()){
            String err ="错误";
            if (result!=null && result.getError()!=null)
                err =result.getError().getMessage()+"\n"+result.getError().getDetails();
            KY_Comm.xwhMsg(3,btn_OK,err);
            return;
        }
        switch (msg.what) {
            case 1:   //上传第一张图片
                if (result.isSuccess()) {
                    try {
                        progressbar.setVisibility(View.VISIBLE);
                        JSONObject json = result.getJsonObject();
                       // The server's name for the uploaded front photo, kept until request 2
                       // succeeds so both names can be sent together.
                       upFilename1= json.getJSONObject("result").getString("name"); //正面
                        // Uploads the second compressed photo under code 2, so its reply comes
                        // back to this method as the next step.
                        XwhAPI.postFile("http://www.service.example:40000/api/Assist/UploadPhotoBase64.api",item_luban_file2, ky_handler,2);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        progressbar.setVisibility(View.INVISIBLE);
                        KY_Comm.xwhMsg(3,btn_OK,"上传图片失败");
                    }
                }
                break;
            case 2: //上传第二张图片
                if (result.isSuccess()) {
                    try {
                        progressbar.setVisibility(View.VISIBLE);
                        JSONObject json = result.getJsonObject();
                        upFilename2 = json.getJSONObject("result").getString("name"); //反面
                        // The certification request carries the ID number as shown in the field
                        // plus both server file names from requests 1 and 2.
                        HashMap<String, Object> map =new HashMap<>();
                        map.put("number",tv_idcard.getText().toString());
                        map.put("frontPic",upFilename1);
                        map.put("backPic",upFilename2);

                        XwhAPI.get("http://www.service.example:40000/api/Account/UserCertificate.api",map, ky_handler,3);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        progressbar.setVisibility(View.INVISIBLE);
                        KY_Comm.xwhMsg(3,btn_OK,"上传图片失败");
                    }
                }
                break;
            case 3: //身份证识别是否成功
                progressbar.setVisibility(View.INVISIBLE);
                if (result.isSuccess()) {
                    // Last step: the caller receives RESULT_OK and this screen closes.
                    setResult(RESULT_OK);
                    finish();
                }
                break;
            default:
                break;
        }

    }
    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view == view_idcard ){
            KY_Comm.showInput(this, "输入18位身份证号码", "", new KY_Comm.xInput() {
                @Override
                public void action(String txt) {
                    tv_idcard.setText(txt);
                    // An invalid number is still stored and shown, only flagged with an error;
                    // submit checks the field for emptiness only.
                    tv_idcard.setError(isIdcard(txt)?null:"错误");
                }
            });
        }
        if (view == view_idcard1 ){
            // Request code 101 ties the camera result to the front photo in onActivityResult; 102
            // below does the same for the back.
            item_capture_uri1=  KY_Comm.capPic_Q(this,101);
        }
        if (view == view_idcard2 ){
            item_capture_uri2=  KY_Comm.capPic_Q(this,102);
        }
        if (view ==btn_OK){
            // Despite its name, ok turns true when any required field is missing. Every empty
            // field gets its own error before the check, so the user sees all of them at once.
            boolean ok=false;
            if(TextUtils.isEmpty(tv_idcard.getText().toString())){
                tv_idcard.setError("必填");
                ok=true;
            }
            if(TextUtils.isEmpty(item_luban_file1)){
                tv_idcard1.setError("必填");
                ok=true;
            }
            if(TextUtils.isEmpty(item_luban_file2)){
                tv_idcard2.setError("必填");
                ok=true;
            }

            if(!ok)  {
                progressbar.setVisibility(View.VISIBLE);
                Map<String, Object> map = new HashMap<>();
                // Starts the chain with the first compressed photo under code 1; doMsg continues
                // from there.
                XwhAPI.postFile("http://www.service.example:40000/api/Assist/UploadPhotoBase64.api",item_luban_file1, ky_handler,1);
            }


        }
    }
    /**
     * Server-side names returned by the two photo uploads, filled in by doMsg cases 1 and 2.
     */
    private String upFilename1,upFilename2;
    /**
     * URIs handed to the camera for each photo, needed later to look up where the image was saved.
     */
    private Uri item_capture_uri1,item_capture_uri2;
    /**
     * Paths of the compressed copies. They stay null until compression succeeds, which is what
     * submit checks.
     */
    private String item_luban_file1,item_luban_file2;
    /**
     * 验证身份证号码
     * @param idCard 居民身份证号码15位或18位，最后一位可能是数字或字母
     * @return 验证成功返回true，验证失败返回false
     */
    private boolean isIdcard(String idCard) {
        // There are two alternatives. The 18-character form is six digits starting 1–9, a year
        // from 1800 to 3999, month 01–12, a day, three digits and a final digit or X. The
        // 15-character form uses a two-digit year and two digits before the final character. Only
        // the shape is checked: no check digit is computed and day 31 passes for any month.
        String regex = "(^[1-9]\\d{5}(18|19|([23]\\d))\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}[0-9Xx]$)|(^[1-9]\\d{5}\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{2}[0-9Xx]$)";
        return Pattern.compile(regex).matcher(idCard).matches();
    }
    // The camera's result can reach a screen recreated meanwhile, which needs the capture URIs.
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("item_capture_uri1", item_capture_uri1);
        outState.putParcelable("item_capture_uri2", item_capture_uri2);
    }
    /**
     * Acts only on successful camera results with codes 101 and 102; a cancelled capture leaves
     * any earlier photo in place.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 101 && resultCode == RESULT_OK){
            String [] filePathColumns = {MediaStore.Images.Media.DATA};
            // Resolves the capture URI to a file path through the MediaStore DATA column; if the
            // query returns no row, the photo is silently ignored.
            Cursor c = this.managedQuery(item_capture_uri1, filePathColumns, null, null, null);
            int columnIndex = c.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            if (!c.moveToFirst()) return;
            String imagePath = c.getString(columnIndex);
            compressPhoto(1,imagePath);
        }
        if(requestCode == 102 && resultCode == RESULT_OK){

            String [] filePathColumns = {MediaStore.Images.Media.DATA};
            Cursor c = this.managedQuery(item_capture_uri2, filePathColumns, null, null, null);
            int columnIndex = c.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            if (!c.moveToFirst()) return;
            String imagePath = c.getString(columnIndex);
            compressPhoto(2,imagePath);
        }

    }//onActivityResult
    /**
     * Compresses the photo with Luban and reports through the listener. Index 1 is the front photo
     * and 2 the back, matching the fields they fill.
     */
    private void compressPhoto(final int index, String imgPath){
        Luban.with(this)
                .load(new File(imgPath))//传入要压缩的图片
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {
                        // 压缩开始前调用
                    }
                    // Stores the compressed path where submit looks for it, marks the row as
                    // photographed and clears the required-field error submit may have set.
                    @Override
                    public void onSuccess(File file) {
                        if(index ==1){
                            item_luban_file1 = file.getPath();
                            Bitmap bmp = BitmapFactory.decodeFile(item_luban_file1);
                            tv_idcard1.setError(null);
                            tv_idcard1.setText("已拍照");
                        }
                        if(index ==2){
                            item_luban_file2 = file.getPath();
                            Bitmap bmp = BitmapFactory.decodeFile(item_luban_file2);
                            tv_idcard2.setError(null);
                            tv_idcard2.setText("已拍照");
                        }
                            }
                    @Override
                    public void onError(Throwable e) {    // 当压缩过程出现问题时调用
                        // The previous path, if any, stays in place, so the user must capture
                        // again to replace it.
                        KY_Comm.xwhMsg(3,btn_OK,"图片压缩失败，请重新拍照");
                    }
                }).launch();    //启动压缩
    }

}
