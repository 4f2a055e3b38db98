/*
 * Runs a two-step password reset by SMS. The user first asks for a code for a username, then
 * submits that code with the new password entered twice. Button clicks arrive in onClick, which
 * copies all four fields into instance fields, shows the progress bar through hideIme and hands
 * off to getMsm or resetPassword. Those methods check the input locally and either mark the bad
 * fields or send a request through XwhAPI.get with code 1 or 2, and doMsg handles the reply by
 * that code. A successful reset returns the username and new password to the calling screen and
 * closes it.
 */
package com.jalvezo.slcustomer.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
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
import com.jalvezo.slcustomer.R;
import com.jalvezo.slcustomer.XwhAPI;
import com.jalvezo.slcustomer.bean.KY_Activity;
import com.jalvezo.slcustomer.bean.KY_Result;

import java.util.HashMap;

public class FindPasswordActivity extends KY_Activity {
    private ImageView imgBack, imgConfig;
    private TextView tvTitle;
    private ProgressBar progressbar;
    private EditText mUsernameView, mPasswordView1, mPasswordView2, mMsmView;
    private View mRegFormView;
    private Button mRegButton, MsmButton;
    private CheckBox showpass;
    /**
     * These hold the form values read in onClick and are overwritten on every button click. doMsg
     * reads username and password1 from here when it builds the result, so they hold whatever was
     * last submitted.
     */
    String username, password1, password2, msm;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_findpassword);
        super.onCreate(savedInstanceState);
        imgBack = (ImageView)findViewById(R.id.imgBack);
        imgConfig = (ImageView)findViewById(R.id.imgConfig);
        tvTitle = (TextView)findViewById(R.id.tvtitle);
        progressbar = (ProgressBar)findViewById(R.id.progressbar);

        // Set up the reset form.
        mUsernameView = (EditText) findViewById(R.id.username);
        mPasswordView1 = (EditText) findViewById(R.id.password1);
        mPasswordView2 = (EditText) findViewById(R.id.password2);
        mMsmView = (EditText) findViewById(R.id.msm);
        mRegFormView = findViewById(R.id.reg_form);
        MsmButton = (Button) findViewById(R.id.msm_button);
        mRegButton = (Button) findViewById(R.id.reg_button);
        // Both buttons share this activity's onClick, which tells them apart by comparing the view
        // against each button.
        MsmButton.setOnClickListener(this);
        mRegButton.setOnClickListener(this);


        tvTitle.setText("找回密码");
        imgBack.setVisibility(View.VISIBLE);

        showpass = (CheckBox)findViewById(R.id.showpass);
        // Checking the box shows both new-password fields as plain text, and unchecking masks them
        // again. The SMS code field is never changed here.
        showpass.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    mPasswordView1.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mPasswordView2.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    mPasswordView1.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mPasswordView2.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });

    }

    @Override
    public void doMsg(Message msg) {
        super.doMsg(msg);
        // Both request paths show the progress bar in hideIme, so every reply hides it first,
        // whether it succeeded or failed.
        progressbar.setVisibility(View.GONE);
        KY_Result ky_result = (KY_Result) msg.obj;

        switch (msg.what) {
            // Reply to the SMS code request sent by getMsm. On success the reset button is enabled
            // so the code can be submitted.
            case 1:
                if(ky_result.isSuccess()) {
                    mRegButton.setEnabled(true);
                } else {
                    String sError = "获取验证码失败\n";
                    if(ky_result != null && ky_result.getError() != null) {
                        sError += ky_result.getError().getMessage();
                    }
                    // The snackbar stays for 5 * 1000 = 5000 ms. The action's listener does
                    // nothing, so its button only dismisses the bar early.
                    Snackbar.make(mRegFormView, sError, 5 * 1000)
                            .setAction("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                }
                            })
                            .show();
                }
                break;
            // Reply to the reset request sent by resetPassword.
            case 2:
                if(ky_result.isSuccess()) {
                    // The caller receives the username and the first password entry as the extras
                    // user and pass, together with RESULT_OK.
                    Intent intent =new Intent();
                    intent.putExtra("user", username);
                    intent.putExtra("pass", password1);
                    setResult(Activity.RESULT_OK,intent);

                    finish();

                } else {
                    String sError = "重置密码失败\n";
                    if(ky_result != null && ky_result.getError() != null) {
                        sError += ky_result.getError().getMessage();
                    }
                    Snackbar.make(mRegFormView, sError, 5 * 1000)
                            .setAction("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                }
                            })
                            .show();
                }
                break;

        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Reset errors.
        mUsernameView.setError(null);
        mPasswordView1.setError(null);
        mPasswordView2.setError(null);
        mMsmView.setError(null);

        // Store values at the time of the request.
        username = mUsernameView.getText().toString();
        password1 = mPasswordView1.getText().toString();
        password2 = mPasswordView2.getText().toString();
        msm = mMsmView.getText().toString();
        // Every field is read on every click, even though getMsm only needs the username. The two
        // checks below then route the click by which button was pressed.
        if(v == MsmButton) {
            hideIme();
           getMsm(username);
        }
        if(v == mRegButton) {
            hideIme();
            resetPassword(username,password1,password2,msm,0);
        }
    }

    /**
     * Besides hiding the soft keyboard from each of the four fields' windows, this shows the
     * progress bar. Every path after it must hide the bar again: the cancel branches of getMsm and
     * resetPassword, or doMsg once the reply comes back.
     */
    private void hideIme() {
        progressbar.setVisibility(View.VISIBLE);
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mUsernameView.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(mPasswordView1.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(mPasswordView2.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(mMsmView.getWindowToken(), 0);
    }

    /**
     * Each field is checked on its own, without stopping at the first failure, so all errors show
     * at once. focusView ends up as the last failing field in form order. For example, an empty
     * username and a 5-character password1 mark both fields but focus password1.
     */
    private void resetPassword(String username, String password1,String password2, String msm, int type) {
        View focusView = null;
        boolean cancel = false;
        if (TextUtils.isEmpty(username)) {
            mUsernameView.setError("必填字段");
            focusView = mUsernameView;
            cancel = true;
        }
        if (TextUtils.isEmpty(password1)) {
            mPasswordView1.setError("必填字段");
            focusView = mPasswordView1;
            cancel = true;
        } else if (!isPasswordValid(password1)) {
            mPasswordView1.setError("密码长度最少6位");
            focusView = mPasswordView1;
            cancel = true;
        }
        if (TextUtils.isEmpty(password2)) {
            mPasswordView2.setError("必填字段");
            focusView = mPasswordView2;
            cancel = true;
        } else if (!isPasswordValid(password2)) {
            mPasswordView2.setError("密码长度最少6位");
            focusView = mPasswordView2;
            cancel = true;
        }
        if (TextUtils.isEmpty(msm)) {
            mMsmView.setError("必填字段");
            focusView = mMsmView;
            cancel = true;
        } else if (!isMsmValid(msm)) {
            mMsmView.setError("密码长度最少6位");
            focusView = mMsmView;
            cancel = true;
        }

        if (cancel) {
            // There was an error; don't send the request and focus the last
            // form field with an error.
            progressbar.setVisibility(View.GONE);
            // focusView is never null here, because every branch that sets cancel also sets
            // focusView.
            focusView.requestFocus();
        } else {
            // The server receives both password entries, the SMS code and the username under these
            // keys, and the reply is handled in doMsg under code 2.
            HashMap<String, Object> params = new HashMap<String, Object>();
            params.put("firstPassWord", password1);
            params.put("secondPassWord", password2);
            params.put("smsCode", msm);
            params.put("userName", username);
            XwhAPI.get("http://www.server.example:40000/api/Account/UserResetPassWordSMSByUserName.api", params, ky_handler, 2);
        }
    }

    /**
     * Only the username is needed to ask for a code. An empty username is flagged and no request
     * is sent; otherwise the reply comes back under code 1.
     */
    private void getMsm(String username) {
        View focusView = null;
        boolean cancel = false;
        if (TextUtils.isEmpty(username)) {
            mUsernameView.setError("必填字段");
            focusView = mUsernameView;
            cancel = true;
        }
        if (cancel) {
            // There was an error; don't send the request and focus the
            // form field with an error.
            progressbar.setVisibility(View.GONE);
            focusView.requestFocus();
        } else {
            HashMap<String, Object> params = new HashMap<String, Object>();
            params.put("userName", username);
            XwhAPI.get("http://www.server.example:40000/api/Account/UserResetPassWordSMSCodeByUserName.api", params, ky_handler, 1);
        }
    }

    private boolean isPasswordValid(String password) {
        return password.length() >= 6;
    }
    /**
     * The SMS code must have at least 4 characters, so 123 fails and 1234 passes. The characters
     * themselves are not checked.
     */
    private boolean isMsmValid(String password) {
        return password.length() >= 4;
    }
}
