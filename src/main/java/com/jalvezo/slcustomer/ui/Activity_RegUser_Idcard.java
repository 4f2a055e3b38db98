/*
 * Runs the ID-card registration screen: it checks the form, requests an SMS code, has both sides
 * of an ID card photographed and compressed, then drives a chain of server calls. Each XwhAPI call
 * passes ky_handler and a code, and doMsg switches on that code to start the next step: register
 * (2), upload front photo (3), upload back photo (4), log in (5), submit the certificate (6). Form
 * values copied by Reg, and the file names returned by the uploads, are state that later steps
 * read. Camera and scanner results return through onActivityResult, and an SMS receiver fills in
 * the code field from a matching message.
 */
package com.jalvezo.slcustomer.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.telephony.SmsMessage;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;
import com.jalvezo.slcustomer.KY_Comm;
import com.jalvezo.slcustomer.R;
import com.jalvezo.slcustomer.XwhAPI;
import com.jalvezo.slcustomer.bean.KY_Activity;
import com.jalvezo.slcustomer.bean.KY_Result;
import com.zxing.activity.CaptureActivity;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Ends with RESULT_OK and the mobile number and password as extras once registration has passed
 * its first server step. A failed registration or invalid input keeps the screen open.
 */
public class Activity_RegUser_Idcard extends KY_Activity {
    protected ImageView imgBack;
    protected ImageView imgConfig;
    protected TextView tvTitle;
    protected ProgressBar progressbar;

    // UI references.
    private EditText mMobileView;
    private EditText mPasswordView1;
    private EditText mPasswordView2;
    private EditText mMsmView;
    private EditText ed_idcard;
    private EditText ed_salescode;

    private Button MsmButton;
    private View mRegFormView;
    private Button mRegButton;

    private ImageView img_salescode;
    private View view_idcard1;
    private View view_idcard2;
    private TextView tv_idcard1;
    private TextView tv_idcard2;

    private String item_luban_file1;//压缩后保存路径
    private String item_luban_file2;//压缩后保存路径

    private Uri item_capture_Uri1;
    private Uri item_capture_Uri2;

    /**
     * Server-side names taken from the upload responses in cases 3 and 4, later sent as frontPic
     * and backPic in case 5.
     */
    private String upFilename1; // 正面照
    private String upFilename2; // 反面照

    private RadioButton rb0;
    private RadioButton rb5;

    private TextView tv_rule;
    private CheckBox cb_rule;

    /**
     * Account type sent to both the register and login calls. It starts as KY_Comm.sl_type and
     * changes only through the radio buttons, which are shown only when sl_type is 0.
     */
    private int regType = KY_Comm.sl_type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_reg_idcard);
        super.onCreate(savedInstanceState);
        // The capture Uris are restored here so that compressCapturedPhoto can still query them
        // when the camera result reaches a recreated screen.
        if (savedInstanceState != null) {
            item_capture_Uri1 = savedInstanceState.getParcelable("item_capture_Uri1");
            item_capture_Uri2 = savedInstanceState.getParcelable("item_capture_Uri2");
        }

        imgBack = (ImageView) findViewById(R.id.imgBack);
        imgConfig = (ImageView) findViewById(R.id.imgConfig);
        tvTitle= (TextView) findViewById(R.id.tvtitle);
        progressbar = (ProgressBar)findViewById(R.id.progressbar);

        // Set up the registration form.
        mMobileView = (EditText) findViewById(R.id.mobile);
        mPasswordView1 = (EditText) findViewById(R.id.password1);
        mPasswordView2 = (EditText) findViewById(R.id.password2);
        mMsmView= (EditText) findViewById(R.id.msm);

        mRegFormView = findViewById(R.id.reg_form);
        MsmButton = (Button) findViewById(R.id.msm_button);
        mRegButton = (Button) findViewById(R.id.reg_button);

        ed_idcard = (EditText) findViewById(R.id.ed_idcard);
        view_idcard1 = findViewById(R.id.view_idcard1);
        view_idcard2 = findViewById(R.id.view_idcard2);
        tv_idcard1 = (TextView) findViewById(R.id.tv_idcard1);
        tv_idcard2 = (TextView) findViewById(R.id.tv_idcard2);

        ed_salescode = (EditText) findViewById(R.id.ed_salescode);
        img_salescode= (ImageView) findViewById(R.id.img_salescode);
        img_salescode.setOnClickListener(this);

        view_idcard1.setOnClickListener(this);
        view_idcard2.setOnClickListener(this);

        MsmButton.setOnClickListener(this);
        mRegButton.setOnClickListener(this);

        tvTitle.setText("用户注册");
        imgBack.setVisibility(View.VISIBLE);

        mPasswordView1.setOnTouchListener(myTouch);
        mPasswordView2.setOnTouchListener(myTouch);

        rb0 = (RadioButton) findViewById(R.id.rb0);
        rb5 = (RadioButton) findViewById(R.id.rb5);

        tv_rule = (TextView) findViewById(R.id.tv_rule);
        tv_rule.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_rule.getPaint().setAntiAlias(true);
        tv_rule.setText(Html.fromHtml("<u>我已阅读并同意相关服务条款和隐私政策</u>"));

        cb_rule = (CheckBox) findViewById(R.id.cb_rule);
        // Registration can be sent only while the terms box is ticked, because the button's
        // enabled state follows the box.
        cb_rule.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                mRegButton.setEnabled(b);
            }
        });

        // INVISIBLE rather than GONE keeps the buttons' space in the layout. When they are hidden,
        // Reg skips the type check, and regType keeps its starting value.
        if (KY_Comm.sl_type==0)
        {
            rb0.setVisibility(View.VISIBLE);
            rb5.setVisibility(View.VISIBLE);
        }else{
            rb0.setVisibility(View.INVISIBLE);
            rb5.setVisibility(View.INVISIBLE);
        }

        // These listeners fire on both check and uncheck. Reg reads isChecked again before
        // sending, so the value sent does not depend on the order in which they fire.
        rb0.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                regType=0;
                rb0.setError(null);
                rb5.setError(null);
            }
        });

        rb5.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                regType=5;
                rb0.setError(null);
                rb5.setError(null);
            }
        });

        // The receiver fills in the SMS code automatically. It is registered here and unregistered
        // in onDestroy, so the two calls stay paired over the screen's lifetime.
        IntentFilter filter = new IntentFilter();
        filter.setPriority(1000);
        filter.addAction("android.provider.Telephony.SMS_RECEIVED");
        messageReceiver = new MessageReceiver();
        registerReceiver(messageReceiver , filter);
    }

    private MessageReceiver messageReceiver;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(messageReceiver);
    }

    /**
     * Snapshot of the form taken by Reg (mobile is also set when an SMS code is requested). The
     * later chained steps and goLogin read these values instead of the live fields, so edits made
     * during the chain are not sent.
     */
    String mobile;
    String password1;
    String password2;
    String msm;
    String idcard;
    String salesCode;

    @Override
    public void doMsg(Message msg) {
        super.doMsg(msg);
        progressbar.setVisibility(View.GONE);

        KY_Result result= (KY_Result) msg.obj;
        switch (msg.what){
            case 0:// 定时获取短信验证码
                // Trace: case 1 sets tick to 60, and the first tick shows 59. Each tick
                // reschedules itself after one second until tick reaches 0 and shows "(00)". The
                // next tick takes it to -1, resets it to 0 and re-enables the button, so the
                // button stays locked for about 61 seconds.
                tick--;
                if (tick<0)
                {
                    tick=0;
                    MsmButton.setEnabled(true);
                    MsmButton.setText("获取短信码");
                }else {
                    // The tag holds the outcome text set in case 1, so the label reads, for
                    // example, "获取成功(59)".
                    String tag = (String) MsmButton.getTag();
                    MsmButton.setText(String.format(Locale.CHINA,"%s(%02d)",tag,tick));
                    ky_handler.sendEmptyMessageDelayed(0,1000);
                }
                break;
            case 1:// 获取短信验证码
                if (result.isSuccess())// 获取短信验证码成功
                {
                    MsmButton.setText("获取成功");
                    MsmButton.setTag("获取成功");
                }else {
                    MsmButton.setText("获取失败");
                    MsmButton.setTag("获取失败");

                    String errMsg="获取验证码失败\n";
                    if (result.getError()!=null)
                    {
                        errMsg+=result.getError().getMessage();
                        errMsg+="\n"+result.getError().getDetails();
                    }
                    Snackbar.make(mRegFormView,errMsg, 5000).show();
                }

                // The button is locked and the countdown restarted whether the request succeeded
                // or failed. removeMessages drops any pending tick so that two countdown chains
                // never run at once.
                MsmButton.setEnabled(false);
                tick=60;
                ky_handler.removeMessages(0);
                ky_handler.sendEmptyMessageDelayed(0,1000);
                break;
            case 2:// 注册账户
                if (result.isSuccess())// 注册信息成功
                {
                    Snackbar.make(mRegFormView,"注册用户成功\n", 3000).show();
                    String url = "http://server.example:40000/api/Assist/UploadPhotoBase64.api";
                    // The account now exists, so the front photo goes up next. Its reply comes
                    // back as case 3.
                    XwhAPI.postFile(url,item_luban_file1,ky_handler,3);
                }else {
                    String errMsg="注册用户失败\n";
                    if (result.getError()!=null)
                    {
                        errMsg=result.getError().getMessage();
                        errMsg+="\n"+result.getError().getDetails();
                    }
                    Snackbar.make(mRegFormView,errMsg, 5000).show();
                }
                break;
            case 3:// 上传正面照片
                if (result.isSuccess())
                {
                    try {
                        progressbar.setVisibility(View.VISIBLE);

                        JSONObject jsonObject= result.getJsonObject();
                        // The reply is expected to hold a "result" object with a "name" string. A
                        // missing key throws JSONException, and the catch still sends the user on
                        // to login, because registration has already succeeded.
                        jsonObject= jsonObject.getJSONObject("result");
                        upFilename1= jsonObject.getString("name");

                        String url = "http://server.example:40000/api/Assist/UploadPhotoBase64.api";
                        // The back photo is uploaded only after the front one's name has been
                        // stored, since both names are needed in case 5.
                        XwhAPI.postFile(url,item_luban_file2,ky_handler,4);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        progressbar.setVisibility(View.GONE);
                        Snackbar.make(mRegFormView,"上传图片失败", 5000).show();
                        goLogin();
                    }
                }else {
                    String errMsg="上传图片失败";
                    Snackbar.make(mRegFormView,errMsg, 5000).show();
                    goLogin();
                }
                break;
            case 4:// 上传反面照片
                if (result.isSuccess())
                {
                    try {
                        progressbar.setVisibility(View.VISIBLE);

                        JSONObject jsonObject= result.getJsonObject();
                        jsonObject= jsonObject.getJSONObject("result");
                        upFilename2= jsonObject.getString("name");

                        String url = "http://server.example:40000/Account/UserLogin";
                        HashMap<String,Object> map=new HashMap<>();
                        map.put("mobilePhone",mobile);
                        map.put("passWord",password1);
                        // Logs in with the same snapshot and account type used for registration.
                        map.put("accountType",regType);

                        SystemClock.sleep(500);
                        // The shared cookie in XwhAPI is cleared so that this login request goes
                        // out without a stored cookie.
                        XwhAPI.appCookie="";
                        XwhAPI.post(url,map,ky_handler,5);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        progressbar.setVisibility(View.GONE);
                        Snackbar.make(mRegFormView,"上传图片失败", 5000).show();
                        goLogin();
                    }
                }else {
                    String errMsg="上传图片失败";
                    Snackbar.make(mRegFormView,errMsg, 5000).show();
                    goLogin();
                }
                break;
            case 5:
                if (result.isSuccess()) {
                    String url = "http://server.example:40000/api/Account/UserCertificate.api";
                    HashMap<String, Object> map = new HashMap<>();
                    // Submits the ID number together with the two uploaded file names.
                    map.put("number", idcard);
                    map.put("frontPic", upFilename1);
                    map.put("backPic", upFilename2);
                    XwhAPI.get(url, map, ky_handler, 6);
                } else {
                    Snackbar.make(mRegFormView,"登录失败，身份认证未提交", 5000).show();
                    goLogin();
                }
                break;
            case 6:
                // The chain ends here whatever the certificate result is.
                goLogin();
                break;
        }
    }

    /**
     * Hands the credentials back to the caller so it can log in, then closes the screen.
     */
    private void goLogin() {
        Intent intent = new Intent();
        intent.putExtra("user", mobile);
        intent.putExtra("pass", password1);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Seconds left on the SMS button countdown, driven by what-0 messages in doMsg.
     */
    int tick = 0;

    @Override
    public void onClick(View v) {
        super.onClick(v);
        hideIme();

        // The views are checked one after another. Each click matches at most one of them.
        if (v==img_salescode)
        {
            Intent intent = new Intent(this,CaptureActivity.class);
            startActivityForResult(intent,100);
        }

        if (v==view_idcard1)
        {
            getIdcard1();
        }

        if (v==view_idcard2)
        {
            getIdcard2();
        }

        if (v == MsmButton) {
            mobile = mMobileView.getText().toString();
            // This is only a length check. getMsm also requires digits, so "1381234567a" passes
            // here but is rejected there.
            if (TextUtils.isEmpty(mobile) || (mobile.length() != 11)) {
                mMobileView.setError("无效手机号码");
            } else {
                mMobileView.setError(null);
                getMsm(mobile);
            }
        }
        if (v == mRegButton) {
            Reg();
        }
    }

    private void hideIme() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm == null) return;
        imm.hideSoftInputFromWindow(mMobileView.getWindowToken(), 0); //强制隐藏键盘
        imm.hideSoftInputFromWindow(mPasswordView1.getWindowToken(), 0); //强制隐藏键盘
        imm.hideSoftInputFromWindow(mPasswordView2.getWindowToken(), 0); //强制隐藏键盘
        imm.hideSoftInputFromWindow(mMsmView.getWindowToken(), 0); //强制隐藏键盘
        imm.hideSoftInputFromWindow(ed_idcard.getWindowToken(), 0); //强制隐藏键盘
    }

    /**
     * Every check runs, so all errors show at once. focusView keeps the first failing text field
     * in the order mobile, password1, password2, SMS code, ID number. The radio button and photo
     * checks set cancel without moving the focus.
     */
    private void Reg() {
        // Reset errors.
        mMobileView.setError(null);
        mPasswordView1.setError(null);
        mPasswordView2.setError(null);
        mMsmView.setError(null);
        rb0.setError(null);
        rb5.setError(null);
        ed_idcard.setError(null);
        tv_idcard1.setError(null);
        tv_idcard2.setError(null);

        // Store values at the time of the registration attempt.
        mobile = mMobileView.getText().toString();
        password1 = mPasswordView1.getText().toString();
        password2 = mPasswordView2.getText().toString();
        msm = mMsmView.getText().toString();
        idcard = ed_idcard.getText().toString();
        salesCode = ed_salescode.getText().toString();

        boolean cancel = false;
        View focusView = null;

        // Check for a valid mobile number.
        if (TextUtils.isEmpty(mobile)) {
            mMobileView.setError("必填字段");
            focusView = mMobileView;
            cancel = true;
        } else if (!isMobileValid(mobile)) {
            mMobileView.setError("手机号必须是11位数字");
            focusView = mMobileView;
            cancel = true;
        }

        // Check for a valid password.
        if (TextUtils.isEmpty(password1)) {
            mPasswordView1.setError("必填字段");
            focusView = focusView != null ? focusView : mPasswordView1;
            cancel = true;
        } else if (!isPasswordValid(password1)) {
            mPasswordView1.setError("密码长度最少6位");
            focusView = focusView != null ? focusView : mPasswordView1;
            cancel = true;
        }

        // Check for a valid password.
        if (TextUtils.isEmpty(password2)) {
            mPasswordView2.setError("必填字段");
            focusView = focusView != null ? focusView : mPasswordView2;
            cancel = true;
        } else if (!isPasswordValid(password2)) {
            mPasswordView2.setError("密码长度最少6位");
            focusView = focusView != null ? focusView : mPasswordView2;
            cancel = true;
        }

        // Check for a valid SMS code.
        if (TextUtils.isEmpty(msm)) {
            mMsmView.setError("必填字段");
            focusView = focusView != null ? focusView : mMsmView;
            cancel = true;
        } else if (!isMsmValid(msm)) {
            mMsmView.setError("密码长度最少6位");
            focusView = focusView != null ? focusView : mMsmView;
            cancel = true;
        }

        // 区分用户类型
        if (KY_Comm.sl_type==0)
        {
            if (!(rb0.isChecked() || rb5.isChecked()))
            {
                rb0.setError("必须选择");rb5.setError("必须选择");
                cancel = true;
            }else{
                if (rb0.isChecked()) regType=0;
                if (rb5.isChecked()) regType=5;
            }
        }

        if (TextUtils.isEmpty(idcard)) {
            ed_idcard.setError("必填字段");
            focusView = focusView != null ? focusView : ed_idcard;
            cancel = true;
        } else if (!isIdcard(idcard)) {
            ed_idcard.setError("非法身份证号码");
            focusView = focusView != null ? focusView : ed_idcard;
            cancel = true;
        }

        // A photo path is set only when compression succeeds, so a photo taken but not compressed
        // still counts as missing.
        if (TextUtils.isEmpty(item_luban_file1)) {
            tv_idcard1.setError("必填字段");
            cancel = true;
        }

        if (TextUtils.isEmpty(item_luban_file2)) {
            tv_idcard2.setError("必填字段");
            cancel = true;
        }

        if (cancel) {
            if (focusView!=null) focusView.requestFocus();
        } else {
            progressbar.setVisibility(View.VISIBLE);

            String url = "http://server.example:40000/api/Account/UserRegister.api";
            HashMap<String, Object> map = new HashMap<>();

            map.put("mobilePhone", mobile);
            map.put("firstPassWord", password1);
            map.put("secondPassWord", password2);
            map.put("smsCode", msm);
            map.put("accountType",regType);

            // The sales code is optional and is sent only when it is non-empty. It may have been
            // filled in by the QR scanner.
            if (!TextUtils.isEmpty(salesCode)) map.put("salesCode",salesCode);

            // The reply comes back to doMsg as case 2, which starts the upload chain.
            XwhAPI.get(url, map, ky_handler, 2);
        }
    }

    /**
     * Runs the same mobile check as Reg. On success it sends the number, and the reply comes back
     * as case 1.
     */
    private void getMsm(String mobile) {
        View focusView = null;
        boolean cancel = false;

        // Check for a valid mobile number.
        if (TextUtils.isEmpty(mobile)) {
            mMobileView.setError("必填字段");
            focusView = mMobileView;
            cancel = true;
        } else if (!isMobileValid(mobile)) {
            mMobileView.setError("手机号必须是11位数字");
            focusView = mMobileView;
            cancel = true;
        }

        if (cancel) {
            focusView.requestFocus();
        } else {
            String url = "http://server.example:40000/api/Account/UserRegisterSMSCode.api";
            HashMap<String, Object> map = new HashMap<>();
            map.put("mobilePhone", mobile);

            XwhAPI.get(url, map, ky_handler, 1);
        }
    }

    private boolean isMobileValid(String mobile) {
        // The number must be exactly 11 characters long and pass KY_Comm.isNumeric.
        return mobile.length() == 11 && KY_Comm.isNumeric(mobile);
    }

    private boolean isPasswordValid(String password) {
        return password.length() >= 6;
    }

    private boolean isMsmValid(String msm) {
        // Only the length is checked: any code of 4 or more characters passes.
        return msm.length() >= 4;
    }

    private boolean isIdcard(String idcard) {
        // Two whole-string forms are accepted. The 18-character form has a nonzero first digit,
        // five more digits, a year starting 18, 19 or 2x/3x, a month from 01 to 12, a day (01–29
        // without x0, or 10, 20, 30, 31), three digits, and a final digit or X/x. The 15-character
        // form has the same layout with a two-digit year and two digits before the final digit or
        // X/x.
        String regExp = "(^[1-9]\\d{5}(18|19|([23]\\d))\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}[0-9Xx]$)|(^[1-9]\\d{5}\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{2}[0-9Xx]$)";
        Pattern p = Pattern.compile(regExp);
        Matcher m = p.matcher(idcard);
        return m.matches();
    }

    /**
     * Opens the terms page in Activity_Webview, passing its address in the "url" extra.
     */
    public void seeRule(View view) {
        Intent intent=new Intent(this,Activity_Webview.class);
        intent.putExtra("url","http://server.example:40000/notes/UserAgreement");
        startActivity(intent);
    }

    private void getIdcard1() {
        // Request code 101 routes the camera result to compressCapturedPhoto(1). The returned Uri
        // is kept so that the file path can be looked up afterwards.
        item_capture_Uri1 = KY_Comm.capPic_Q(this,101);
    }

    private void getIdcard2() {
        item_capture_Uri2 = KY_Comm.capPic_Q(this,102);
    }

    // The camera's result can reach a screen recreated meanwhile, which needs the capture URIs.
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("item_capture_Uri1", item_capture_Uri1);
        outState.putParcelable("item_capture_Uri2", item_capture_Uri2);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 100 is the QR scanner started from img_salescode. It returns its text in the
        // "result" extra.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            if (data.getExtras() != null) {
                //获取到扫描的结果
                String scanResult = data.getExtras().getString("result");
                ed_salescode.setText(scanResult);
            }
        }
        if (requestCode == 101 && resultCode == RESULT_OK) {
            compressCapturedPhoto(1);
        }
        if (requestCode == 102 && resultCode == RESULT_OK) {
            compressCapturedPhoto(2);
        }
    }

    /**
     * Looks up the file path behind the capture Uri for the given side (1 front, 2 back), then
     * compresses that file with Luban. The compressed path is what Reg checks and what cases 2 and
     * 3 upload.
     */
    private void compressCapturedPhoto(final int index) {
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = managedQuery(index==1 ? item_capture_Uri1: item_capture_Uri2, proj, null, null, null);
        //查询图片的路径
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        // If the query finds no row, nothing changes, and any earlier photo for that side is kept.
        if (!cursor.moveToFirst()) return;
        String path = cursor.getString(column_index);

        File file=new File(path);

        // Compression runs asynchronously. onSuccess fills in the path later. onError leaves the
        // previous path in place, so an earlier successful photo still counts.
        Luban.with(this)
                .load(file)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }
                    @Override
                    public void onSuccess(File file) {
                        // 压缩成功后调用，返回压缩后的图片文件
                        if (index==1)
                        {
                            item_luban_file1=file.getPath();
                            tv_idcard1.setError(null);
                            tv_idcard1.setText("已拍照");
                        }
                        if (index==2)
                        {
                            item_luban_file2=file.getPath();
                            tv_idcard2.setError(null);
                            tv_idcard2.setText("已拍照");
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        Snackbar.make(mRegFormView,"图片压缩失败，请重新拍照", 5000).show();
                    }
                }).launch();
    }

    /**
     * Toggles password visibility when a touch on either password field is released over its
     * right-hand drawable. Both fields always switch together, sharing showPass.
     */
    private View.OnTouchListener myTouch = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction()==MotionEvent.ACTION_UP) {
                if (v == mPasswordView1 || v ==mPasswordView2)
                {
                    // Index 2 of getCompoundDrawables is the right-hand drawable. The hit test
                    // uses the first field's size and icon for both fields.
                    Drawable drawable=mPasswordView1.getCompoundDrawables()[2];
                    // Example: width 600, right padding 20, icon width 48 gives a threshold of
                    // 532. A release at x = 550 toggles, while one at x = 500 falls through as a
                    // normal touch.
                    if (event.getX()>mPasswordView1.getWidth()-mPasswordView1.getPaddingRight()-drawable.getIntrinsicWidth())
                    {
                        showPass = !showPass;

                        mPasswordView1.setInputType(showPass ? InputType.TYPE_CLASS_TEXT: 129);
                        mPasswordView2.setInputType(showPass ? InputType.TYPE_CLASS_TEXT: 129);
                        Drawable drawable2= getResources().getDrawable(showPass? R.drawable.ic_eye:R.drawable.ic_eye_strike);
                        // setCompoundDrawables draws with whatever bounds the drawable already
                        // has, so the old icon's bounds are copied to keep the same size.
                        drawable2.setBounds(drawable.getBounds());

                        mPasswordView1.setCompoundDrawables(null,null,drawable2,null);
                        mPasswordView2.setCompoundDrawables(null,null,drawable2,null);

                        if (v == mPasswordView1) {
                            mPasswordView1.requestFocus();
                            mPasswordView1.performClick();
                        }

                        if (v == mPasswordView2) {
                            mPasswordView2.requestFocus();
                            mPasswordView2.performClick();
                        }
                        // Returning true consumes the touch, so focus and click are triggered by
                        // hand above.
                        return true;
                    }
                }
            }
            return false;
        }
    };

    /**
     * Current visibility of both password fields; false means they are masked.
     */
    boolean showPass = false;
    /**
     * Reads an incoming SMS and fills in the code field only when the text matches the expected
     * verification message.
     */
    class MessageReceiver extends BroadcastReceiver
    {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();
            if(null == bundle){
                return ;
            }

            Object[]  pdus = (Object[]) bundle.get("pdus");
            if(null == pdus){
                return ;
            }

            // A long SMS arrives as several PDUs. Their bodies are joined in order to rebuild the
            // full text.
            int pduLength = pdus.length;
            SmsMessage[] messages = new SmsMessage[pduLength];
            for (int i = 0; i < pduLength; i++) {
                messages[i] = SmsMessage.createFromPdu((byte[]) pdus[i]);
            }

            // 发送短信的电话号码
            String address = messages[0].getOriginatingAddress();

            // 短信的内容
            String fullMessage = "";
            for (SmsMessage message : messages) {
                fullMessage += message.getMessageBody();
            }
            if (!TextUtils.isEmpty(fullMessage))
            {
                // Requires the exact total length and the fixed opening and closing text, so other
                // messages are ignored.
                if (fullMessage.length()==38 &&
                        fullMessage.startsWith("【样例公司服务】您正在进行短信身份验证，验证码") &&
                        fullMessage.endsWith("，打死不要告诉别人哦！"))
                {
                    // Every non-digit is removed, so the field gets every digit of the message in
                    // order. For example, a code of 1234 inside the text becomes "1234".
                    Pattern pattern = Pattern.compile("[^0-9]");
                    Matcher matcher = pattern.matcher(fullMessage);
                    String result = matcher.replaceAll("").trim();
                    mMsmView.setText(result);
                }
            }
        }
    }
}
