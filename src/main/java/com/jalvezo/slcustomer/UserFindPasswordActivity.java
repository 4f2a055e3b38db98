/*
 * Resets a forgotten password over SMS: the user requests a code for an account name, then submits
 * the code with a new password entered twice. getMsm sends the code request (what 1), signed with
 * an MD5 of the account name and the current date. Its reply starts a 60-second countdown on the
 * button, driven by repeated what 0 messages. resetPassword checks the fields locally and sends
 * the reset (what 2). On success the account name and new password go back to the caller with
 * RESULT_OK; otherwise recognised server messages are shown beside their fields.
 */
package com.jalvezo.slcustomer;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.databinding.DataBindingUtil;

import com.google.android.material.snackbar.Snackbar;
import com.jalvezo.slcustomer.bean.KY_Activity;
import com.jalvezo.slcustomer.bean.KY_Result;
import com.jalvezo.slcustomer.databinding.AUserfindpasswordBinding;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

/**
 * 找回密码界面
 * 输入 1.手机号 2.验证码 3.密码 4.验证密码
 */
public class UserFindPasswordActivity extends KY_Activity {


    /**
     * Values read from the fields by resetPassword and getMsm; mobile and password1 are returned
     * to the caller after a successful reset.
     */
    private String password1;
    private String password2;
    private String msm;
    private String mobile;
    private AUserfindpasswordBinding binding;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.a_userfindpassword);
    }

    @Override
    public void doMsg(Message msg) {
        super.doMsg(msg);
        // Empty messages such as the countdown's what 0 carry no obj, so result is null there;
        // case 0 never reads it.
        KY_Result result = (KY_Result) msg.obj;
        switch (msg.what) {
            case 0://倒计时
                // Each tick lowers the counter once per second. From 60, the button shows "(59)"
                // after one second and "(00)" after sixty. The next tick drops below zero and
                // re-enables the button, about 61 seconds after the request.
                tick--;
                if (tick < 0) {
                    tick = 0;
                    binding.btnGetsms.setEnabled(true);
                    binding.btnGetsms.setText("获取短信码");
                } else {
                    String tag = (String) binding.btnGetsms.getTag();

                    // The tag holds the success or failure label set in case 1, so the button
                    // reads, for example, "获取成功(42)".
                    binding.btnGetsms.setText(String.format(Locale.CHINA, "%s(%02d)", tag, tick));
                    ky_handler.sendEmptyMessageDelayed(0, 1000);
                }
                break;
            case 1://短信验证码请求结果
                if (result.isSuccess()) {
                    binding.btnGetsms.setText("获取成功");
                    binding.btnGetsms.setTag("获取成功");
                } else {
                    String errorText = "获取验证码失败";
                    binding.btnGetsms.setText("获取失败");
                    binding.btnGetsms.setTag("获取失败");
                    if (result.getError() != null) {
                        errorText = "获取验证码失败\n" + result.getError().getMessage();
                        // The inline account error is set only for the exact "account does not
                        // exist" message; other messages appear only in the Snackbar.
                        if (!TextUtils.isEmpty(result.getError().getMessage())) {
                            String errorDotails = result.getError().getMessage();
                            if (errorDotails.equals("账号不存在")) {
                                binding.tvMobileErr.setText(errorDotails);
                            }
                        }
                    }
                    Snackbar.make(binding.btnGetsms, errorText, 5000).show();
                }
                // The countdown starts after both success and failure, so the button is locked for
                // a minute either way.
                binding.btnGetsms.setEnabled(false);
                tick = 60;
                // Removing pending what 0 messages first keeps a new request from starting a
                // second countdown chain that would tick twice per second.
                ky_handler.removeMessages(0);
                ky_handler.sendEmptyMessageDelayed(0, 1000);
                break;
            case 2:
                if (result.isSuccess()) {
                    Intent intent = new Intent();
                    // The caller receives the account name as "user" and the new password as
                    // "pass".
                    intent.putExtra("user", mobile);
                    intent.putExtra("pass", password1);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    String m = "重置密码失败\n";
                    if (result.getError() != null) {
                        // With an error object, the Snackbar text is its message and details on
                        // two lines, replacing the generic text.
                        m = result.getError().getMessage() + "\n" + result.getError().getDetails();
                        if (!TextUtils.isEmpty(result.getError().getDetails())) {
                            String errorDotails = result.getError().getDetails();
                            if (errorDotails.equals("账号不存在")) {
                                binding.tvMobileErr.setText(errorDotails);
                            }
                        }

                        if (!TextUtils.isEmpty(result.getError().getMessage())) {
                            String errorDotails = result.getError().getMessage();
                            if (errorDotails.equals("输入SMS验证码错误")) {
                                binding.tvSmsErr.setText(errorDotails);
                            }
                            // The two passwords are not compared before sending; the server's
                            // mismatch message is shown under both password fields.
                            if (errorDotails.equals("输入密码不一致")) {
                                binding.tvPass1Err.setText(errorDotails);
                                binding.tvPass2Err.setText(errorDotails);
                            }
                        }

                    }
                    // The action listener is empty; tapping the action only dismisses the
                    // Snackbar.
                    Snackbar.make(binding.btnGo, m, 5000).setAction("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    }).show();
                }
                break;
        }
    }

    /**
     * Seconds left in the SMS countdown; case 1 sets it to 60 and case 0 counts it down.
     */
    int tick = 0;

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The keyboard is hidden on every click before the click is handled.
        hideIme();
        if (v == binding.btnShow1 || v == binding.btnShow2) {
            // Both password fields and both eye icons switch together, whichever button was
            // tapped.
            isShow = !isShow;
            if (isShow) {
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
        if (v == binding.btnGetsms) {
            getMsm();
        }
        if (v == binding.btnGo) {
            resetPassword();
        }
    }

    private void hideIme() {
        InputMethodManager ime = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (ime != null) {
            ime.hideSoftInputFromWindow(binding.edMobile.getWindowToken(), 0);
            ime.hideSoftInputFromWindow(binding.edSms.getWindowToken(), 0);
            ime.hideSoftInputFromWindow(binding.edPass1.getWindowToken(), 0);
            ime.hideSoftInputFromWindow(binding.edPass2.getWindowToken(), 0);
        }
    }

    private void resetPassword() {
        // Clears all inline errors so only this attempt's problems are shown.
        binding.tvMobileErr.setText(null);
        binding.tvPass1Err.setText(null);
        binding.tvPass2Err.setText(null);
        binding.tvSmsErr.setText(null);

        mobile = binding.edMobile.getText().toString();
        password1 = binding.edPass1.getText().toString();
        password2 = binding.edPass2.getText().toString();
        msm = binding.edSms.getText().toString();
        boolean err = false;
        // Each failing check overwrites errEd, so focus goes to the last failing field in the
        // order mobile, password, confirmation, code. For example, an empty account and a short
        // confirmation put focus on the confirmation field.
        View errEd = null;
        if (TextUtils.isEmpty(mobile)) {
            binding.tvMobileErr.setText("必填字段");
            err = true;
            errEd = binding.edMobile;
        }
        if (TextUtils.isEmpty(password1)) {
            binding.tvPass1Err.setText("必填字段");
            err = true;
            errEd = binding.edPass1;
        } else if (isPasswordInvalid(password1)) {
            binding.tvPass1Err.setText("密码长度最少6位");
            err = true;
            errEd = binding.edPass1;
        }
        if (TextUtils.isEmpty(password2)) {
            binding.tvPass2Err.setText("必填字段");
            err = true;
            errEd = binding.edPass2;
        } else if (isPasswordInvalid(password2)) {
            binding.tvPass2Err.setText("密码长度最少6位");
            err = true;
            errEd = binding.edPass2;
        }
        if (TextUtils.isEmpty(msm)) {
            binding.tvSmsErr.setText("必填字段");
            err = true;
            errEd = binding.edSms;
        } else if (!isMsmValid(msm)) {
            binding.tvSmsErr.setText("验证码是4位数字");
            err = true;
            errEd = binding.edSms;
        }
        if (err) {
            errEd.requestFocus();
        } else {
            HashMap<String, Object> p = new HashMap<>();
            p.put("firstPassWord", password1);
            p.put("secondPassWord", password2);
            p.put("smsCode", msm);
            p.put("userName", mobile);
            XwhAPI.get("http://www.api-server.example:40000/api/Account/UserResetPassWordSMSByUserName.api",
                    p, ky_handler, 2);
        }
    }

    /**
     * Whether both password fields currently show plain text; starts hidden.
     */
    private boolean isShow = false;

    private void getMsm() {
        boolean err = false;
        View errEd = null;
        // Only the account name is required for a code request.
        mobile = binding.edMobile.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            binding.tvMobileErr.setText("必填字段");
            err = true;
            errEd = binding.edMobile;
        }
        if (err) {
            errEd.requestFocus();
        } else {
            HashMap<String, Object> p = new HashMap<>();
            p.put("userName", mobile);
            Calendar c = Calendar.getInstance();
            // The MD5 input is a four-digit year, the account name, then two-digit month and day.
            // Calendar.MONTH counts from 0, so month index 0 with day 5 ends the string with
            // "0105".
            String md5 = KyUnits.toMD5(String.format(Locale.CHINESE, "%04d%s%02d%02d",
                    c.get(Calendar.YEAR), mobile, c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH)));
            p.put("md5", md5);
            XwhAPI.get("http://www.api-server.example:40000/api/Account/UserResetPassWordSMSCodeByUserName.api", p, ky_handler, 1);
        }
    }

    private boolean isPasswordInvalid(String password) {
        // Fails empty or shorter-than-six input: "12345" fails and "123456" passes.
        return (TextUtils.isEmpty(password) || password.length() < 6);
    }

    private boolean isMsmValid(String msm) {
        // Passes only a non-empty value of exactly four characters, such as "1234"; "123" and
        // "12345" fail.
        return !(TextUtils.isEmpty(msm) || (msm.length() != 4));
    }


}
