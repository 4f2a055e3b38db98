/*
 * Runs a registration form that takes a phone number, an optional username, two passwords and an
 * SMS code, checks them locally, then sends them to a remote registration call. onClick first
 * shows the progress bar through hideIme, then either asks for a code through getMsm or checks and
 * submits the form through Reg. Both calls post their results to ky_handler, and doMsg handles
 * them by message code: 1 for the code request, 2 for registration and 0 for the once-a-second
 * resend countdown. A receiver registered in onCreate and removed in onDestroy fills the code
 * field from SMS sent by one fixed sender. Whether the username is shown and sent depends on
 * KY_Comm.sl_type being 1 or 2.
 */
package com.jalvezo.slcustomer.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Message;
import android.telephony.SmsMessage;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;
import com.jalvezo.slcustomer.KY_Comm;
import com.jalvezo.slcustomer.R;
import com.jalvezo.slcustomer.XwhAPI;
import com.jalvezo.slcustomer.bean.KY_Activity;
import com.jalvezo.slcustomer.bean.KY_Result;

import java.util.HashMap;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 用户注册 界面
 * //自定义广播接受短息
 */
public class RegUserActivity extends KY_Activity {

    /**
     * Copied from KY_Comm.sl_type when the activity object is built. Reg tests it to decide
     * whether a username is required and sends it as accountType, while other branches read
     * KY_Comm.sl_type directly.
     */
    private int regType = KY_Comm.sl_type; // 用户注册类型

    protected ImageView imgBack, imgConfig;
    protected TextView tvTitle;
    protected ProgressBar progressbar;

    // UI references.
    private EditText mMobileView;
    private EditText mPasswordView1;
    private EditText mPasswordView2;
    private EditText mMsmView;
    private EditText mUsernameView;
    private View mRegFormView;

    private Button MsmButton, mRegButton;
    private CheckBox showpass;

    /**
     * Onclick and Reg copy these from the form; after a successful registration doMsg reads
     * username, mobile and password1 back to return them to the caller.
     */
    String mobile, password1, password2, msm ,username;

    private CheckBox cb_rule;
    private TextView tv_rule;
    private MessageReceiver messageReceiver ;
    private View view_username;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_reg);
        super.onCreate(savedInstanceState);

        imgBack = findViewById(R.id.imgBack);
        imgConfig = findViewById(R.id.imgConfig);
        tvTitle = findViewById(R.id.tvtitle);
        progressbar = findViewById(R.id.progressbar);

        mMobileView = findViewById(R.id.mobile);
        view_username = findViewById(R.id.view_username);
        mUsernameView = findViewById(R.id.username);
        mPasswordView1 = findViewById(R.id.password1);
        mPasswordView2 = findViewById(R.id.password2);
        mMsmView = findViewById(R.id.msm);

        mRegFormView = findViewById(R.id.reg_form);
        MsmButton = findViewById(R.id.msm_button);
        mRegButton = findViewById(R.id.reg_button);
        // Both buttons share this activity's onClick, which tells them apart by reference.
        MsmButton.setOnClickListener(this);
        mRegButton.setOnClickListener(this);

        tvTitle.setText("用户注册");
        imgBack.setVisibility(View.VISIBLE);

        showpass = findViewById(R.id.showpass);
        // Switches both password fields together between plain and masked text, so they always
        // show the same way.
        showpass.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mPasswordView1.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mPasswordView2.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    mPasswordView1.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mPasswordView2.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });

        //添加协议控件
        tv_rule = findViewById(R.id.tv_rule);
        // The underline is applied twice, on the paint flags and by the <u> markup set below.
        tv_rule.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_rule.getPaint().setAntiAlias(true);
        tv_rule.setText(Html.fromHtml("<u>我已阅读并同意相关服务条款和隐私政策</u>"));
        cb_rule = findViewById(R.id.cb_rule);
        // The register button follows the agreement checkbox, but this listener only fires on
        // changes, so its state before the first toggle is not set here.
        cb_rule.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mRegButton.setEnabled(isChecked);
            }
        });

        // Only types 1 and 2 register by username; Reg and doMsg use the same test to decide what
        // to send and return.
        if ((KY_Comm.sl_type == 1) || (KY_Comm.sl_type == 2))
            view_username.setVisibility(View.VISIBLE);
        else
            view_username.setVisibility(View.GONE);

        //动态注册广播
        IntentFilter intentFilter = new IntentFilter();
        // A high priority places this receiver early among receivers of the SMS_RECEIVED
        // broadcast. Because it is registered in code, it only runs while the activity exists.
        intentFilter.setPriority(1000);
        intentFilter.addAction("android.provider.Telephony.SMS_RECEIVED");
        messageReceiver = new MessageReceiver();
        RegUserActivity.this.registerReceiver(messageReceiver,intentFilter);
    }

    //注销广播
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in onCreate; if this call were left out, the receiver would
        // outlive the activity.
        unregisterReceiver(messageReceiver);
    }

    //自定义广播类
    class MessageReceiver extends BroadcastReceiver {
        /**
         * Builds the full text of an incoming SMS from its PDUs and, for one sender only, puts the
         * digits into the code field.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts with no extras or no "pdus" array are ignored, so the indexing below
            // always has at least one element when the array is non-empty.
            Bundle bundle = intent.getExtras();
            if (bundle == null)
                return;
            Object[] pdus = (Object[]) bundle.get("pdus");
            if (pdus == null)
                return;

            int length = pdus.length;
            SmsMessage[] messages = new SmsMessage[length];
            for (int i = 0; i < length; i++) {
                byte[] pdu = (byte[]) pdus[i];
                messages[i] = SmsMessage.createFromPdu(pdu);
            }

            // The sender comes from the first part only; the body is the concatenation of all
            // parts in order.
            String address = messages[0].getOriginatingAddress();
            String fullMessage = "";
            for (SmsMessage message : messages) {
                fullMessage += message.getMessageBody();
            }

            // Every non-digit is removed, so "Your code is 4821." becomes "4821". Any other digits
            // in the text stay too: "code 4821, valid 5 min" gives "48215".
            if (address.equals("10659805437580311431")) {
                // 去掉非数字字符，留下验证码
                Matcher matcher = Pattern.compile("[^0-9]").matcher(fullMessage);
                mMsmView.setText(matcher.replaceAll("").trim());
            }
        }
    }

    /**
     * Seconds left in the resend countdown: set to 60 when a code request returns and lowered by
     * each what-0 message.
     */
    int tick = 0;
    @Override
    public void doMsg(Message msg) {
        // The progress bar is hidden for every message, countdown ticks included. The cast is done
        // for each code, but rt is only read in cases 1 and 2; empty messages carry a null obj.
        super.doMsg(msg);
        progressbar.setVisibility(View.GONE);
        KY_Result rt = (KY_Result)msg.obj;
        switch (msg.what) {
            case 1: //获取验证码
                if (rt.isSuccess()){
                    MsmButton.setText("获取成功");
                    // The tag keeps the status text so the countdown in case 0 can show it as a
                    // prefix.
                    MsmButton.setTag("获取成功");
                }
                else{
                    MsmButton.setText("获取失败");
                    MsmButton.setTag("获取失败");
                    String msgS = "获取验证码失败\n";
                    if (rt.getError() != null){
                        msgS += rt.getError().getMessage() + "\n";
                        msgS += rt.getError().getDetails();
                    }

                    Snackbar.make(mRegFormView, msgS, 5000)
                            .setAction("确定", new View.OnClickListener(){
                                @Override
                                public void onClick(View v) {

                                }
                            })
                            .show();
                }
                // The countdown starts after both success and failure. removeMessages(0) drops any
                // pending tick, so a second request cannot leave two countdowns running.
                MsmButton.setEnabled(false);
                tick = 60;
                ky_handler.removeMessages(0);
                ky_handler.sendEmptyMessageDelayed(0,1000);
                break;
            case 2:
                // On success the caller gets "user" (the username for types 1 and 2, otherwise the
                // phone number) and "pass", then this screen closes.
                if (rt.isSuccess()) {
                    Intent intent=new Intent();
                    if ((KY_Comm.sl_type == 1) || (KY_Comm.sl_type == 2))
                        intent.putExtra("user", username);
                    else//注册后直接登录的用户名
                        intent.putExtra("user", mobile);
                    intent.putExtra("pass", password1);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                else{
                    // The server's message and details are added only when the result carries an
                    // error object.
                    String err = "注册用户失败\n";
                    if (rt.getError() != null){
                        err += rt.getError().getMessage() + "\n";
                        err += rt.getError().getDetails();
                    }

                    Snackbar.make(mRegFormView, err, 5000)
                            .setAction("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            })
                            .show();
                }
                break;
            case 0: //验证码倒计时
                // Trace: after a successful request the button shows "获取成功(59)", then (58) and so
                // on down to (00). The next tick drives tick to -1, which resets it to 0 and
                // re-enables the button, about 61 seconds in all.
                if ((--tick) < 0){
                    tick = 0;
                    MsmButton.setEnabled(true);
                    MsmButton.setText("获取短信码");
                }
                else {
                    String s = (String)MsmButton.getTag();
                    MsmButton.setText(String.format(Locale.CHINA, "%s(%02d)", s, tick));
                    ky_handler.sendEmptyMessageDelayed(0,1000);
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // hideIme also shows the progress bar, so each path that starts no request must hide it
        // again, as the invalid-phone branch below does.
        hideIme();
        //获取短信
        if (v == MsmButton) {
            mobile = mMobileView.getText().toString();
            // Only the length is checked here; getMsm checks again that all 11 characters are
            // digits.
            if (!TextUtils.isEmpty(mobile) && mobile.length() == 11){
                mMobileView.setError(null);
                getMsm(mobile);
            }
            else {
                mMobileView.setError("无效手机号码");
                progressbar.setVisibility(View.GONE);
            }
        }

        if (v == mRegButton) {
            Reg();
        }
    }

    /**
     * Besides closing the keyboard, this shows the progress bar, and it does so even when no input
     * manager is available.
     */
    private void hideIme() {
        progressbar.setVisibility(View.VISIBLE);
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null)
            return;
        imm.hideSoftInputFromWindow(mMobileView.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(mUsernameView.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(mPasswordView1.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(mPasswordView2.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(mMsmView.getWindowToken(), 0);
    }

    /**
     * Checks every field, so all bad fields get an error at once. Focus goes to the first bad
     * field in this order: phone, password1, username, password2, code. The passwords are checked
     * only for length here; both values are sent.
     */
    private void Reg() {
        // Reset errors.
        mMobileView.setError(null);
        mPasswordView1.setError(null);
        mPasswordView2.setError(null);
        mMsmView.setError(null);

        // Store values at the time of the registration attempt.
        mobile = mMobileView.getText().toString();
        username = mUsernameView.getText().toString();
        password1 = mPasswordView1.getText().toString();
        password2 = mPasswordView2.getText().toString();
        msm = mMsmView.getText().toString();

        boolean cancel = false;
        View focusView = null;

        // 检查手机号.
        if (TextUtils.isEmpty(mobile)) {
            mMobileView.setError("必填字段");
            focusView = mMobileView;
            cancel = true;
        } else if (!isMobileValid(mobile)) {
            mMobileView.setError("手机号必须是11位数字");
            focusView = mMobileView;
            cancel = true;
        }

        // 检查第一次输入密码.
        if (TextUtils.isEmpty(password1)) {
            mPasswordView1.setError("必填字段");
            if (focusView == null)
                focusView = mPasswordView1;
            cancel = true;
        } else if (!isPasswordValid(password1)) {
            mPasswordView1.setError("密码长度最少6位");
            if (focusView == null)
                focusView = mPasswordView1;
            cancel = true;
        }

        // The username is required only for types 1 and 2.
        if ((regType == 1) || (regType == 2)){
            // 检查用户名.
            if (TextUtils.isEmpty(username)) {
                mUsernameView.setError("必填字段");
                if (focusView == null)
                    focusView = mUsernameView;
                cancel = true;
            }
        }

        // 检查第二次输入密码.
        if (TextUtils.isEmpty(password2)) {
            mPasswordView2.setError("必填字段");
            if (focusView == null)
                focusView = mPasswordView2;
            cancel = true;
        } else if (!isPasswordValid(password2)) {
            mPasswordView2.setError("密码长度最少6位");
            if (focusView == null)
                focusView = mPasswordView2;
            cancel = true;
        }

        // Check for a valid txtMsm, if the user entered one.
        if (TextUtils.isEmpty(msm)) {
            mMsmView.setError("必填字段");
            if (focusView == null)
                focusView = mMsmView;
            cancel = true;
        } else if (!isMsmValid(msm)) {
            mMsmView.setError("密码长度最少6位");
            if (focusView == null)
                focusView = mMsmView;
            cancel = true;
        }

        // When a check fails no request is made, so nothing will reach doMsg to hide the progress
        // bar; it is hidden here.
        if (cancel) {
            // There was an error; don't attempt registration and focus the first
            // form field with an error.
            progressbar.setVisibility(View.GONE);
            if (focusView != null)
                focusView.requestFocus();
        } else {
            // 注册服务
            HashMap<String,Object> s = new HashMap<>();
            // Types 1 and 2 call the username endpoint and also send userName; other types send
            // only the phone-based fields. Both report back with what 2.
            if ((KY_Comm.sl_type == 1) || (KY_Comm.sl_type == 2)){
                s.put("userName", username);
                s.put("mobilePhone", mobile);
                s.put("smsCode", msm);
                s.put("firstPassWord", password1);
                s.put("secondPassWord", password2);
                s.put("accountType", regType);
                XwhAPI.get("http://www.app-server.example:40000/api/Account/UserRegisterByUserName.api", s, ky_handler, 2);
            }
            else{
                s.put("mobilePhone", mobile);
                s.put("firstPassWord", password1);
                s.put("secondPassWord", password2);
                s.put("smsCode", msm);
                s.put("accountType", regType);
                XwhAPI.get("http://www.app-server.example:40000/api/Account/UserRegister.api", s, ky_handler, 2);
            }
        }
    }

    /**
     * Repeats the phone check so input such as "1380013800a", which passes onClick's length test,
     * is still rejected. focusView is set whenever cancel is true, so requestFocus never runs on
     * null. The server's reply arrives in doMsg as what 1.
     */
    private void getMsm(String mobile) {
        View focusView = null;
        boolean cancel = false;

        // 检查手机号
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
            progressbar.setVisibility(View.GONE);
            focusView.requestFocus();
        } else {
            HashMap<String, Object> s = new HashMap<>();
            s.put("mobilePhone", mobile);
            XwhAPI.get("http://www.app-server.example:40000/api/Account/UserRegisterSMSCode.api", s, ky_handler, 1);
        }
    }

    private boolean isMobileValid(String mobile) {
        // Needs exactly 11 characters that also pass KY_Comm.isNumeric.
        return (mobile.length() == 11) && KY_Comm.isNumeric(mobile);
    }

    private boolean isPasswordValid(String password) {
        return password.length() >= 6;
    }

    private boolean isMsmValid(String password) {
        // At least 4 characters: "123" fails and "1234" passes.
        return password.length() >= 4;
    }

    private boolean isIdcard(String idcard) {
        // Matches an 18-character form: a 6-digit region starting 1–9, a year 18xx, 19xx, 2xxx or
        // 3xxx, a month 01–12, a day 01–31, 3 digits, then a digit or X. It also matches a
        // 15-character form with a 2-digit year and 2 digits before the final character.
        Pattern idcardPatter = Pattern.compile(
                "(^[1-9]\\d{5}(18|19|([23]\\d))\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}[0-9Xx]$)|" +
                        "(^[1-9]\\d{5}\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{2}[0-9Xx]$)");
        Matcher m = idcardPatter.matcher(idcard);
        return m.matches();
    }

    /**
     * Takes a View, the signature a layout onClick attribute needs. It opens Activity_Webview with
     * the agreement page passed as the "url" extra.
     */
    public void seeRule(View view) {
        {
            Intent intent = new Intent(this, Activity_Webview.class);
            intent.putExtra("url", "http://www.app-server.example:40000/notes/UserAgreement");
            startActivity(intent);
        }
    }
}
