/*
 * Shows the signed-in account from the shared KY_Comm.user and lets the user change password,
 * nickname and sales code, show a share QR code, start certification and log out. Each action
 * sends a request through XwhAPI with ky_handler and a request code, and the reply comes back into
 * doMsg as a KY_Result chosen by msg.what (1 password, 2 logout, 3 nickname, 4 sales code, 5
 * logout before re-login, 6 login). After certification succeeds, Logout saves the credentials,
 * its reply triggers Login, and the login reply replaces KY_Comm.user and refreshes the
 * certification row.
 */
package com.jalvezo.slcustomer;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.snackbar.Snackbar;
import com.jalvezo.slcustomer.bean.KY_Activity;
import com.jalvezo.slcustomer.bean.KY_Result;
import com.jalvezo.slcustomer.bean.KY_User;
import com.jalvezo.slcustomer.ui.BindView;
import com.jalvezo.slcustomer.ui.UserCertificate;
import com.zxing.BarCodeUtil;
import com.zxing.activity.CaptureActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class User extends KY_Activity {
    @BindView(id = R.id.tvtitle)
    private TextView tvTitle;
    @BindView(id = R.id.imgBack)
    private ImageView imgBack;

    @BindView(id = R.id.tv_username)
    private TextView tv_username;
    @BindView(id = R.id.tv_mobile)
    private TextView tv_mobile;
    @BindView(id = R.id.tv_nickname)
    private TextView tv_nickname;
    @BindView(id = R.id.tv_usertype)
    private TextView tv_usertype;
    @BindView(id = R.id.tv_sharecode)
    private TextView tv_sharecode;
    @BindView(id = R.id.tv_UserCertificate)
    private TextView tv_UserCertificate;
    @BindView(id = R.id.imgConfig)
    private ImageView imgConfig;
    @BindView(id = R.id.img_set)
    private ImageView img_set;
    @BindView(id = R.id.progressbar)
    private ProgressBar progressbar;

    @BindView(click = true, id = R.id.btn_change_password)
    private View btn_change_password;
    @BindView(click = true, id = R.id.btn_logout)
    private View btn_logout;
    @BindView(click = true, id = R.id.btn_show_sharecode)
    private View btn_show_sharecode;
    @BindView(click = true, id = R.id.btn_change_surname)
    private View btn_change_surname;
    @BindView(click = true, id = R.id.btn_change_salescode)
    private View btn_change_salescode;
    @BindView(id = R.id.view_usercertificate)
    private View view_usercertificate;

    /**
     * Copied in Logout so Login can still send them after the session ends; password is also put
     * back on the user parsed from the login reply.
     */
    private String password;
    private String username;
    /**
     * The new password is held here until the reset reply arrives; doMsg case 1 stores it in
     * KY_Comm.user only on success.
     */
    private String secondPassWord;
    /**
     * Values typed in the dialogs: surname is applied by doMsg on success, and salescode also
     * prefills the sales-code dialog, including a scanned value.
     */
    private String surname;
    private String salescode;

    /**
     * Builds the share QR bitmap; it is created in onCreate at 300dp square.
     */
    private BarCodeUtil util;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_user);
        super.onCreate(savedInstanceState);

        tvTitle.setText(KY_Comm.user.getUserName());
        imgBack.setVisibility(View.VISIBLE);
        tv_username.setText(KY_Comm.user.getUserName());
        tv_nickname.setText(KY_Comm.user.getSurName());
        tv_mobile.setText(KY_Comm.user.getPhoneNumber());
        // Each later check overwrites the label, so the last matching role wins: a type-2 customer
        // who is also a sales user shows the sales label; customer types other than 1 and 2 get
        // the generic label, and a user with no matching role gets an empty string.
        String usertype = "";
        if (KY_Comm.user.isCustomerUser()) {
            usertype = KY_Comm.user.getCustomerType() == 1 ? "普通用户" : "用户";
            usertype = KY_Comm.user.getCustomerType() == 2 ? "企业用户" : usertype;

        }
        usertype = KY_Comm.user.isEngineerUser() ? "技师" : usertype;
        usertype = KY_Comm.user.isApproverUser() ? "审批" : usertype;
        usertype = KY_Comm.user.isSalesUser() ? "销售" : usertype;
        usertype = KY_Comm.user.isCallCenterUser() ? "中心" : usertype;
        tv_usertype.setText(usertype);
        tv_sharecode.setText(KY_Comm.user.getCustomerShareCode());

        // dip2px turns 300dp into pixels, so the QR image keeps the same physical size across
        // screen densities.
        util = new BarCodeUtil(KY_Comm.dip2px(300), KY_Comm.dip2px(300));

        // init touches view_usercertificate and img_set, so it runs only after super.onCreate has
        // bound the views.
        init();
    }

    /**
     * While the user is uncertified the row is clickable and shows the arrow icon; once certified
     * the listener is removed and the icon hidden, with INVISIBLE keeping its space. It runs again
     * after re-login so the row follows the new state.
     */
    private void init() {
        if (!KY_Comm.user.isCertificate()) {
            view_usercertificate.setOnClickListener(this);
            img_set.setVisibility(View.VISIBLE);
        } else {
            view_usercertificate.setOnClickListener(null);
            view_usercertificate.setClickable(false);
            img_set.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void doMsg(Message msg) {
        super.doMsg(msg);
        // Every reply is cast to KY_Result, and any failure shows one error Snackbar before the
        // switch; each case then acts only on success, except case 5, which logs in whatever the
        // logout result.
        KY_Result r = (KY_Result) msg.obj;
        if (!r.isSuccess()) {
            String content = "错误：";
            if (r.getError() != null)
                content = "错误：\n" + r.getError().getMessage();
            // setDuration(5000) overrides LENGTH_LONG, so the error stays for five seconds.
            Snackbar.make(tvTitle, content, Snackbar.LENGTH_LONG)
                    .setDuration(5000)
                    .show();
        }
        switch (msg.what) {
            case 2:
                if (r.isSuccess()) {
                    // Local data is cleared, then the start activity opens in a new task while
                    // CLEAR_TASK removes every existing activity, so Back cannot return to this
                    // account.
                    ky_comm.clearLocalData(this);
                    Intent intent = new Intent(this, A2018_AppStart.class);//关闭所有Activity，启动程序入口Activity
                    //为Intent设置Flag，
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                }
                break;
            case 3:
                if (r.isSuccess()) {
                    // The value typed in the dialog is applied locally and saved only after the
                    // server confirms.
                    KY_Comm.user.setSurName(surname);
                    ky_comm.saveUser(this);
                    tv_nickname.setText(KY_Comm.user.getSurName());
                    Snackbar.make(btn_change_surname, "昵称修改成功!", 3000).show();
                }
                break;
            case 4:
                // The sales code is not kept on the local user; only a confirmation is shown.
                if (r.isSuccess()) {
                    Snackbar.make(btn_change_surname, "销售代码成功!", 3000).show();
                }
                break;
            case 1:
                if (r.isSuccess()) {
                    // The stored password is updated so the next change dialog and any re-login
                    // compare against the new one.
                    KY_Comm.user.setPassword(secondPassWord);
                    ky_comm.saveUser(this);
                    Snackbar.make(btn_change_password, "密码修改成功!", 3000).show();
                }
                break;
            case 5:
                // Reply to the logout started by Logout; login follows whatever r reports.
                Login();
                break;
            case 6: {
                if (r.isSuccess()) {
                    try {
                        // The result field is parsed into a new KY_User that replaces the shared
                        // one; the password saved in Logout is set on it before saving, and init
                        // refreshes the certification row. A JSONException is only printed.
                        KY_Comm.user = KY_User.parse(r.getJsonObject().getString("result"));
                        // If parse returns null, the shared user is left null and nothing is
                        // saved.
                        if (KY_Comm.user != null) {
                            KY_Comm.user.setPassword(password);
                            ky_comm.saveUser(this);
                            init();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == btn_change_password) {
            // The LinearLayout only acts as parent for inflation; inflate attaches the layout to
            // it and returns that parent, which findViewById then searches.
            LinearLayout inflate = new LinearLayout(this);
            View view = LayoutInflater.from(this).inflate(R.layout.reset_password, inflate);
            final EditText Pass1 = (EditText) view.findViewById(R.id.edit_firstPassWord);
            final EditText Pass2 = (EditText) view.findViewById(R.id.edit_secondPassWord1);
            final EditText Pass3 = (EditText) view.findViewById(R.id.edit_secondPassWord2);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("设置新的密码:");
            builder.setIcon(android.R.drawable.ic_dialog_info);
            builder.setView(view);
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The old password is checked against the locally stored one, and an empty
                    // entry never passes; the request is sent only when it matches and both new
                    // entries are equal.
                    if (!TextUtils.isEmpty(Pass1.getText().toString()) && Pass1.getText().toString().equals(KY_Comm.user.getPassword())) {
                        if (!Pass2.getText().toString().equals(Pass3.getText().toString())) {
                            Snackbar.make(btn_change_password, "两次输入的新密码不相同!", 3000)
                                    .setAction("确定", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                        }
                                    })
                                    .show();
                        } else {
                            // Kept in the field so doMsg case 1 can store it once the server
                            // confirms.
                            secondPassWord = Pass2.getText().toString();
                            //修改密码
                            Map<String, Object> map = new HashMap<String, Object>();
                            map.put("firstPassWord", secondPassWord);
                            map.put("secondPassWord", secondPassWord);
                            // The reply arrives in doMsg with what = 1.
                            XwhAPI.get("http://app.example:40000/api/Account/UserResetPassWord.api", map, ky_handler, 1);
                        }
                    } else {
                        Snackbar.make(btn_change_password, "原密码不正确!", 3000)
                                .setAction("确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                    }
                                })
                                .show();
                    }
                    // The keyboard is hidden for all three fields whatever the outcome, as the
                    // dialog closes on either button.
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(Pass1.getWindowToken(), 0);
                    imm.hideSoftInputFromWindow(Pass2.getWindowToken(), 0);
                    imm.hideSoftInputFromWindow(Pass3.getWindowToken(), 0);
                }
            });
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(Pass1.getWindowToken(), 0);
                    imm.hideSoftInputFromWindow(Pass2.getWindowToken(), 0);
                    imm.hideSoftInputFromWindow(Pass3.getWindowToken(), 0);
                }
            });
            builder.show();
        }
        if (v == btn_logout) {
            // The reply is handled as what = 2, which clears local data and restarts the app.
            XwhAPI.post("http://app.example:40000/Account/UserLogout", null, ky_handler, 2);
        }
        if (v == btn_change_surname) {
            final EditText et = new EditText(this);
            // An empty nickname never reaches the server; setCancelable(false) lets the dialog
            // close only through its buttons.
            new AlertDialog.Builder(this).setTitle("修改昵称")
                    .setMessage("请输入新的昵称")
                    .setView(et)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            surname = et.getText().toString();
                            if (!TextUtils.isEmpty(surname)) {
                                HashMap<String, Object> map = new HashMap<String, Object>();
                                map.put("surname", surname);
                                // what = 3; surname stays in the field until doMsg applies it.
                                XwhAPI.get("http://app.example:40000/api/Account/ChangeSurname.api", map, ky_handler, 3);
                            } else
                                Snackbar.make(btn_change_surname, "昵称不能为空", Snackbar.LENGTH_LONG)
                                        .setDuration(5000)
                                        .show();
                        }
                    }).setNegativeButton("取消", null).setCancelable(false).show();
        }
        if (v == btn_show_sharecode) {
            ImageView imgShareCode = new ImageView(this);
            imgShareCode.setBackgroundResource(R.mipmap.back_02);
            imgShareCode.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            // Nothing is shown when the user has no share code, and any exception here is only
            // printed.
            try {
                if (!TextUtils.isEmpty(KY_Comm.user.getCustomerShareCode())) {
                    String url = "";
                    // The URL depends on KY_Comm.sl_type; for types other than 0, 1 and 5 url
                    // stays empty.
                    if(KY_Comm.sl_type==0||KY_Comm.sl_type==5)
                        url = "http://app.example:40000/Share?customerShareCode=" + KY_Comm.user.getCustomerShareCode();
                    if(KY_Comm.sl_type==1)
                        url = "http://app.example:40000/Share?customerShareCode=" + KY_Comm.user.getCustomerShareCode();

                    imgShareCode.setImageBitmap(util.bitmap2(url));
                    AlertDialog dialog = new AlertDialog.Builder(this).setView(imgShareCode).show();
                    // The window attributes are changed after show so the dialog wraps the image
                    // rather than keeping its default width.
                    WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
                    params.width = LinearLayout.LayoutParams.WRAP_CONTENT;
                    params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                    dialog.getWindow().setAttributes(params);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if(v==btn_change_salescode){
            final EditText et = new EditText(this);
            // Prefilled with the last typed or scanned code; on first open salescode is null,
            // which TextView shows as empty.
            et.setText(salescode);
            new AlertDialog.Builder(this).setTitle("修改销售代码")
                    .setMessage("请输入新的修改销售代码")
                    .setView(et)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            salescode = et.getText().toString();
                            if (!TextUtils.isEmpty(salescode)) {
                                HashMap<String, Object> map = new HashMap<String, Object>();
                                map.put("salesCode", salescode);
                                XwhAPI.get("http://app.example:40000/api/Account/CustomerSalesCode.api", map, ky_handler, 4);
                            } else
                                Snackbar.make(btn_change_salescode, "销售代码不能为空", Snackbar.LENGTH_LONG)
                                        .setDuration(5000)
                                        .show();
                        }
                    }).setNeutralButton("扫描", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // The scan result comes back to onActivityResult with request code 101, which
                    // reopens this dialog prefilled.
                    Intent intent = new Intent(User.this, CaptureActivity.class);
                    startActivityForResult(intent, 101);
                }
            }).setNegativeButton("取消", null).setCancelable(false).show();
        }
        if (v == view_usercertificate) {
            // This row is clickable only while uncertified (see init); an OK result for 102 starts
            // the logout and login cycle.
            Intent intent = new Intent(this, UserCertificate.class);
            startActivityForResult(intent, 102);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 处理扫描结果（在界面上显示）
        if (requestCode == 101 && resultCode == RESULT_OK) {
            if (data.getExtras() != null) {
                salescode = data.getExtras().getString("result");
                onClick(btn_change_salescode);
            }
        }
        // A finished certification forces logout and login so the user object is reloaded with its
        // new status.
        if (requestCode == 102 && resultCode == RESULT_OK) {
            Logout();
        }
    }

    private void Logout() {
        // Credentials are copied before logging out because KY_Comm.user is replaced once the
        // login reply arrives; what = 5 routes the logout reply to Login.
        username = KY_Comm.user.getUserName();
        password = KY_Comm.user.getPassword();
        XwhAPI.post("http://app.example:40000/Account/UserLogout", null, ky_handler, 5);
    }

    private void Login() {
        HashMap<String, Object> map = new HashMap<String, Object>();
        // The saved user name is sent as mobilePhone together with the password and the account
        // type sl_type.
        map.put("mobilePhone", username);
        map.put("passWord", password);
        map.put("accountType", KY_Comm.sl_type);
        // sleep blocks the calling thread for 500 ms, and the cookie is cleared so the login
        // starts a new session.
        SystemClock.sleep(500);
        XwhAPI.appCookie = "";
        XwhAPI.post("http://app.example:40000/Account/UserLogin", map, ky_handler, 6);
    }
}
