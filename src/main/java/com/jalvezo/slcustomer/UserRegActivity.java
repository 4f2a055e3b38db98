/*
 * Runs a phone-number registration screen: the user asks for an SMS code, fills in two passwords
 * and an optional share code, and submits. Clicks go through onClick to getMsm or Reg, which check
 * the fields, set error labels beside them and send requests through XwhAPI with ky_handler and a
 * code of 1 or 2. doMsg handles those replies and also drives a once-per-second message 0 that
 * counts down while the SMS button stays disabled. A receiver registered in onCreate and released
 * in onDestroy copies the digits of matching incoming SMS messages into the code field. On a
 * successful registration, mobile and password1 are handed back to the calling screen.
 */
package com.jalvezo.slcustomer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Message;
import android.telephony.SmsMessage;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.google.android.material.snackbar.Snackbar;
import com.jalvezo.slcustomer.bean.KY_Activity;
import com.jalvezo.slcustomer.bean.KY_Result;
import com.jalvezo.slcustomer.databinding.AUserregBinding;
import com.zxing.activity.CaptureActivity;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 用户注册
 */
public class UserRegActivity extends KY_Activity {
    private AUserregBinding binding;
    /**
     * Created and registered in onCreate; the same instance must be passed to unregisterReceiver
     * in onDestroy.
     */
    private MessageReceiver messageReceiver;
    /**
     * Last phone number read from the form by onClick or Reg; returned as the "user" extra when
     * registration succeeds.
     */
    private String mobile;
    private String msm;
    /**
     * Returned as the "pass" extra when registration succeeds.
     */
    private String password1;
    private String password2;
    private String sharecode;

    /**
     * Seconds left before the SMS button is enabled again; set to 60 after each code reply and
     * lowered by one for each message 0.
     */
    int tick = 0;
    /**
     * One flag shared by both password fields, flipped by either eye button.
     */
    private boolean isShow = false;

    /**
     * Sent as accountType in the registration request; taken from KY_Comm.sl_type when the
     * activity is created.
     */
    private int regType = KY_Comm.sl_type;
    private String err_mobile = "手机号必须是11位数字";
    private String err_noEmpty = "必填字段";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.a_userreg);
        //初始化短信广播接收器
        IntentFilter intentFilter = new IntentFilter();
        //设置优先级
        intentFilter.setPriority(1000);
        // Only incoming SMS broadcasts are delivered; MessageReceiver then filters them by sender.
        intentFilter.addAction("android.provider.Telephony.SMS_RECEIVED");
        messageReceiver = new MessageReceiver();
        //和下面的onDestory（）是对应的
        this.registerReceiver(messageReceiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in onCreate; unregistering a receiver that is not registered
        // throws IllegalArgumentException.
        this.unregisterReceiver(messageReceiver);
    }

    @Override
    public void doMsg(Message msg) {
        super.doMsg(msg);
        // msg.obj is null for the countdown message 0, so result is read only in cases 1 and 2.
        KY_Result result = (KY_Result) msg.obj;
        switch (msg.what) {
            case 0:
                tick--;
                // Going below zero ends the countdown. Example: starting from 60, the button shows
                // the tag with 59 down to 00, one value per second, and the next message enables
                // it again, about 61 seconds in all.
                if (tick < 0) {
                    tick = 0;
                    binding.btnGetsms.setEnabled(true);
                    binding.btnGetsms.setText("获取短信码");
                } else {
                    // The tag holds the outcome text set in case 1, so the countdown keeps showing
                    // whether the last request worked.
                    String tag = (String) binding.btnGetsms.getTag();
                    binding.btnGetsms.setText(String.format(Locale.CHINA, "%s(%02d)", tag, tick));
                    // Schedules the next tick; the chain stops only once tick drops below zero.
                    ky_handler.sendEmptyMessageDelayed(0, 1000);
                }
                break;
            // Reply to the SMS code request sent by getMsm.
            case 1:
                if (result.isSuccess()) {
                    binding.btnGetsms.setText("获取成功");
                    binding.btnGetsms.setTag("获取成功");
                } else {
                    binding.btnGetsms.setText("获取失败");
                    binding.btnGetsms.setTag("获取失败");
                    if (result.getError() != null) {
                        String str = "获取验证码失败\n" + result.getError().getMessage();
                        String detail = result.getError().getDetails();
                        if (!TextUtils.isEmpty(detail)) {
                            str = str + "\n" + detail;
                        }
                        // 5000 is the display time in milliseconds.
                        Snackbar.make(binding.btnGetsms, str, 5000).show();
                    }
                }
                // 重试前等待
                binding.btnGetsms.setEnabled(false);
                tick = 60;
                ky_handler.sendEmptyMessageDelayed(0, 1000);
                break;
            // Reply to the registration request sent by Reg.
            case 2:
                if (result.isSuccess()) {
                    // 注册成功，把用户名密码带出来
                    Intent data = new Intent();
                    data.putExtra("user", mobile);
                    data.putExtra("pass", password1);
                    setResult(RESULT_OK, data);
                    finish();
                } else {
                    // 注册失败
                    String str = null;
                    if (result.getError() != null) {
                        // The snackbar gets message and details joined by a newline; the checks
                        // below also copy known texts onto the matching field's error label.
                        str = result.getError().getMessage() + "\n" + result.getError().getDetails();

                        if (!TextUtils.isEmpty(result.getError().getDetails())) {
                            String mobiledetail = result.getError().getDetails();
                            // Exact text match only; any other detail appears only in the
                            // snackbar.
                            if (mobiledetail.equals("账号已经存在")) {
                                binding.tvMobileErr.setText(mobiledetail);
                            }

                        }
                        if (!TextUtils.isEmpty(result.getError().getMessage())) {
                            String msmerr = result.getError().getMessage();
                            // Exact text matches; other messages leave the field labels empty,
                            // since Reg cleared them before sending.
                            if (msmerr.equals("输入SMS验证码错误")) {
                                binding.tvSmsErr.setText(msmerr);
                            }
                            if (msmerr.equals("输入密码不一致")) {
                                binding.tvPass1Err.setText(msmerr);
                                binding.tvPass2Err.setText(msmerr);
                            }
                        }
                    } else {
                        // Used when the reply carries no error object.
                        str = "注册用户失败\n";
                    }

                    // 显示提示信息
                    Snackbar.make(binding.btnGo, str, 5000)
                            .setAction("确定", new View.OnClickListener() {
                                // Empty: tapping a snackbar action already dismisses it, so only
                                // the button is needed.
                                @Override
                                public void onClick(View v) {
                                    //手动关闭
                                }
                            }).show();
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The keyboard is hidden on every click, before any branch runs.
        hideIme();
        // Both eye buttons share isShow, so the two password fields always switch together.
        if (v == binding.btnShow1 || v == binding.btnShow2) {
            isShow = !isShow;
            if (isShow) {
                // HideReturnsTransformationMethod shows the typed characters;
                // PasswordTransformationMethod below masks them again.
                binding.edPass1.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                binding.edPass2.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                binding.btnShow1.setImageResource(R.drawable.look_03);
                binding.btnShow2.setImageResource(R.drawable.look_03);
            } else {
                binding.edPass1.setTransformationMethod(PasswordTransformationMethod.getInstance());
                binding.edPass2.setTransformationMethod(PasswordTransformationMethod.getInstance());
                binding.btnShow1.setImageResource(R.drawable.nolook_03);
                binding.btnShow2.setImageResource(R.drawable.nolook_03);
            }
        }

        // 短信验证码
        if (v == binding.btnGetsms) {
            mobile = binding.edMobile.getText().toString();
            // Quick length check here; getMsm repeats the full check, including digits only.
            if (TextUtils.isEmpty(mobile) || mobile.length() != 11) {
                binding.tvMobileErr.setText("无效手机号码");
            } else {
                binding.tvMobileErr.setText(null);
                getMsm(mobile);
            }
        }
        // 扫码获取分享码
        if (v == binding.btnGetcode) {
            Intent intent = new Intent(this, CaptureActivity.class);
            // Request code 101 is matched in onActivityResult to read the scanned text.
            startActivityForResult(intent, 101);
        }
        if (v == binding.tvLogin) {
            // Closes this screen and returns to the one that opened it, without a result.
            finish();
        }
        // 注册
        if (v == binding.btnGo) {
            Reg();
        }
        // 协议
        if (v == binding.tvXieyi) {
            seeRule();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The scanned text arrives in the "result" extra and replaces the share code field.
        if (requestCode == 101 && resultCode == RESULT_OK && data.getExtras() != null) {
            String str = data.getExtras().getString("result");
            binding.edCode.setText(str);
        }
    }

    // 隐藏软键盘
    private void hideIme() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm == null)
            return;

        // Each field's window token is passed in turn so the keyboard closes whichever field has
        // focus.
        imm.hideSoftInputFromWindow(binding.edMobile.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(binding.edSms.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(binding.edPass1.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(binding.edPass2.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(binding.edCode.getWindowToken(), 0);
    }

    // 注册
    private void Reg() {
        TextView tvMobileErr = binding.tvMobileErr;
        // All four error labels are cleared first, so only problems found in this pass stay
        // visible.
        tvMobileErr.setText(null);
        binding.tvSmsErr.setText(null);
        binding.tvPass1Err.setText(null);
        binding.tvPass2Err.setText(null);
        mobile = binding.edMobile.getText().toString();
        msm = binding.edSms.getText().toString();
        password1 = binding.edPass1.getText().toString();
        password2 = binding.edPass2.getText().toString();
        sharecode = binding.edCode.getText().toString();

        // 检查数据是否有效
        boolean invalid = false;
        // v keeps the first bad field in form order (phone, password, repeat, SMS code); later
        // checks keep it through v != null ? v : ..., so focus lands there. Example: empty first
        // password and a 3-character code set both labels, and focus goes to edPass1.
        View v = null;
        if (TextUtils.isEmpty(mobile)) {
            binding.tvMobileErr.setText(err_noEmpty);
            v = binding.edMobile;
            invalid = true;
        } else if (invalidMobile(mobile)) {
            binding.tvMobileErr.setText(err_mobile);
            v = binding.edMobile;
            invalid = true;
        }
        if (TextUtils.isEmpty(password1)) {
            binding.tvPass1Err.setText(err_noEmpty);
            v = v != null ? v : binding.edPass1;
            invalid = true;
        } else if (invalidPassword(password1)) {
            binding.tvPass1Err.setText("密码长度最少6位");
            v = v != null ? v : binding.edPass1;
            invalid = true;
        }
        if (TextUtils.isEmpty(password2)) {
            binding.tvPass2Err.setText(err_noEmpty);
            v = v != null ? v : binding.edPass2;
            invalid = true;
        } else if (invalidPassword(password2)) {
            binding.tvPass2Err.setText("密码长度最少6位");
            v = v != null ? v : binding.edPass2;
            invalid = true;
        }
        // The SMS code is checked last and must be exactly 4 characters; invalidMsmCode checks
        // length only.
        if (TextUtils.isEmpty(msm)) {
            binding.tvSmsErr.setText(err_noEmpty);
            v = v != null ? v : binding.edSms;
            invalid = true;
        } else if (invalidMsmCode(msm)) {
            binding.tvSmsErr.setText("验证码必须是4位");
            v = v != null ? v : binding.edSms;
            invalid = true;
        }

        // 数据无效，则提示
        if (invalid) {
            // Returns before the password match check, so a mismatch is never reported together
            // with other field errors.
            if (v != null)
                v.requestFocus();
            return;
        }
        // 密码1和2必须一直
        if (password1.equals(password2)) {
        } else {
            // Reached only when every field passed its own check; the same text goes on both
            // password labels.
            binding.tvPass1Err.setText("2次输入密码不一致");
            binding.tvPass2Err.setText("2次输入密码不一致");
            return;
        }
        // Keys are the request parameter names; both passwords are sent as typed.
        HashMap<String, Object> map = new HashMap<>();
        map.put("mobilePhone", mobile);
        map.put("firstPassWord", password1);
        map.put("secondPassWord", password2);
        map.put("smsCode", msm);
        map.put("accountType", regType);
        // The share code is optional and left out of the request when empty.
        if (!TextUtils.isEmpty(sharecode)) {
            map.put("customerShareCode", sharecode);
        }
        // The reply arrives in doMsg with what 2.
        XwhAPI.get("http://www.app-server.example:40000/api/Account/UserRegister.api", map, ky_handler, 2);
    }

    // 获取短信码
    private void getMsm(String mobile) {
        // Cleared first so an earlier error does not stay next to a valid number.
        binding.tvMobileErr.setText("");

        View v = null;
        boolean invalid = false;
        if (TextUtils.isEmpty(mobile)) {
            binding.tvMobileErr.setText(err_noEmpty);
            v = binding.edMobile;
            invalid = true;
        } else if (invalidMobile(mobile)) {
            binding.tvMobileErr.setText(err_mobile);
            v = binding.edMobile;
            invalid = true;
        }

        if (invalid) {
            // v is always set when invalid is true, since both branches above assign it together.
            v.requestFocus();
        } else {
            // Disabled at send time so repeat taps cannot send a second request; doMsg case 1
            // keeps it off during the countdown.
            binding.btnGetsms.setEnabled(false);
            HashMap<String, Object> map = new HashMap<>();
            map.put("mobilePhone", mobile);
            Calendar cal = Calendar.getInstance();
            // The hashed text is the four-digit year, the phone number, then two-digit month and
            // day; Calendar.MONTH counts from 0, hence the +1. Example: phone 12345678901 on day 9
            // of the third month gives the year followed by 123456789010309.
            String md5 = KyUnits.toMD5(String.format(Locale.CHINESE,
                    "%04d%s%02d%02d",
                    cal.get(Calendar.YEAR), mobile,
                    cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DAY_OF_MONTH)));
            map.put("md5", md5);
            // The reply arrives in doMsg with what 1.
            XwhAPI.get("http://www.app-server.example:40000/api/Account/UserRegisterSMSCode.api", map, ky_handler, 1);
        }
    }

    // 手机号是否有效
    private boolean invalidMobile(String mobile) {
        // Returns true for an invalid number: exactly 11 characters that pass KY_Comm.isNumeric
        // are needed. Example: a 10-digit number fails on length.
        if (TextUtils.isEmpty(mobile))
            return true;
        if (mobile.length() != 11)
            return true;
        if (!KY_Comm.isNumeric(mobile))
            return true;
        return false;
    }

    // 校验密码长度
    private boolean invalidPassword(String password) {
        // Returns true for an invalid password; any 6 or more characters pass. Example: "abc12"
        // fails with 5 characters.
        if (TextUtils.isEmpty(password) || password.length() < 6) {
            return true;
        }
        return false;
    }

    // 检测短信验证码是否有效
    private boolean invalidMsmCode(String msm) {
        // Returns true for an invalid code; exactly 4 characters pass, with no check that they are
        // digits.
        if (TextUtils.isEmpty(msm))
            return true;
        if (msm.length() != 4)
            return true;
        return false;
    }

    // 查看协议
    public void seeRule() {
        // Opens the agreement page in Activity_Webview, which receives its address in the "url"
        // extra.
        Intent intent = new Intent(this, com.jalvezo.slcustomer.ui.Activity_Webview.class);
        intent.putExtra("url", "http://www.app-server.example:40000/notes/UserAgreement");
        startActivity(intent);
    }

    //内部类
    class MessageReceiver extends BroadcastReceiver {

        /**
         * Collects every part of an incoming SMS, joins their text and, for one sender only, puts
         * the digits into the SMS code field.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            //从intent中获取短信
            Bundle bundle = intent.getExtras();
            // Broadcasts without extras are ignored.
            if (bundle == null) {
                return;
            }
            // The "pdus" extra holds the raw parts of the message, one array entry per part.
            Object[] object = (Object[]) bundle.get("pdus");
            if (object == null) {
                return;
            }
            SmsMessage[] messages = new SmsMessage[object.length];
            //遍历短信
            for (int i = 0; i < messages.length; i++) {
                messages[i] = SmsMessage.createFromPdu((byte[]) object[i]);
            }
            //取出发件人
            String from = messages[0].getOriginatingAddress();
            // Parts are joined in array order to rebuild the full text of a multipart message.
            StringBuilder fullMessage = new StringBuilder();
            for (SmsMessage message : messages) {
                //短信内容
                fullMessage.append(message.getMessageBody());
            }
            // Only messages from this one sender fill the field; the sender is read from the first
            // part.
            if (from.equals("10650000000000000000")) {
                String msg = fullMessage.toString();
                // Removes every non-digit character. Example: body "code 4821." becomes "4821".
                String regEx = "[^0-9]";
                Pattern p = Pattern.compile(regEx);
                Matcher m = p.matcher(msg);
                String number = m.replaceAll("").trim();
                // Filling the field does not submit; Reg still checks that the code has 4
                // characters.
                binding.edSms.setText(number);

            }

        }
    }
}
