/*
 * Shows the signed-in user's profile and sales-link details, and lets the user edit the nickname,
 * change the linked salesperson, start certification or sign out. On open, and again after
 * certification returns OK, it posts a logout (what 5). doMsg answers that by logging back in with
 * the cached credentials (what 6), then stores the returned user and fills the views through
 * initView. All network replies arrive in doMsg keyed by msg.what. Data is shared through the
 * static KY_Comm.user and KY_Comm.customerlinksale, which are saved locally after each change. A
 * failed result always shows its error in a Snackbar before the per-request branch runs.
 */
package com.jalvezo.slcustomer;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.snackbar.Snackbar;
import com.jalvezo.slcustomer.bean.KY_Activity;
import com.jalvezo.slcustomer.bean.KY_CustomerLinkSale;
import com.jalvezo.slcustomer.bean.KY_Result;
import com.jalvezo.slcustomer.bean.KY_User;
import com.jalvezo.slcustomer.databinding.AAboutMineBinding;
import com.jalvezo.slcustomer.databinding.DChangeTextBinding;
import com.jalvezo.slcustomer.databinding.DChangelinksalesBinding;
import com.jalvezo.slcustomer.ui.UserCertificate;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;

import org.json.JSONException;

/**
 * 关于我界面
 */
public class User1 extends KY_Activity {

    private AAboutMineBinding binding;
    /**
     * Nickname typed in the dialog, held until the server confirms the change in case 3, when it
     * is copied into KY_Comm.user.
     */
    private String surname;
    /**
     * Credentials copied from KY_Comm.user by logout() before the session is dropped, so Login()
     * can sign back in and case 6 can put the password back onto the freshly parsed user.
     */
    private String username;
    private String password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.a_about_mine);
        binding.layTitle.tvTitle.setTextColor(getResources().getColor(R.color.color_33));
        binding.layTitle.tvTitle.setText("个人信息");
        binding.layTitle.imgSet.setVisibility(View.VISIBLE);
        // Starts the logout-then-login cycle; the profile views are filled only once the login
        // reply (what 6) reaches initView.
        logout();

    }

    /**
     * Fills the views from KY_Comm.user and does nothing when no user is loaded. The sales rows
     * change only when a link exists with a non-zero id; otherwise they keep their layout
     * defaults.
     */
    private void initView() {
        // 加载用户信息
        if (KY_Comm.user != null) {
            binding.tvUsername.setText(KY_Comm.user.getUserName());
            binding.tvJf.setText(String.format("信用积分 %s", KY_Comm.user.getCustomerWallet()));
            binding.tvSurname.setText(KY_Comm.user.getSurName());
            binding.tvAuth.setText(KY_Comm.user.isCertificate()?"已验证":"未验证用户");
            // INVISIBLE rather than GONE, so the row keeps its layout space once the user is
            // verified.
            binding.imgAuth.setVisibility(KY_Comm.user.isCertificate()?View.INVISIBLE:View.VISIBLE);
            binding.tvSharecode.setText(KY_Comm.user.getCustomerShareCode());
            binding.tvMobile.setText(KY_Comm.user.getPhoneNumber());
            binding.tvSurname.setText(KY_Comm.user.getSurName());
            if (KY_Comm.customerlinksale != null && KY_Comm.customerlinksale.getId() != 0) {
                binding.tvCsIs.setText("是");
                binding.tvCsZh.setText(KY_Comm.customerlinksale.getSalesregistercode());
                // The percentage is held as a fraction and scaled to a whole percent with
                // HALF_DOWN: 0.125 gives 12.500, which becomes 12, while 0.156 gives 15.600, which
                // becomes 16. The "%s%%" format then prints "12%".
                BigDecimal p = KY_Comm.customerlinksale.getPercentage().multiply(new BigDecimal("100.00")).setScale(0, RoundingMode.HALF_DOWN);
                binding.tvCsBl.setText(String.format("%s%%", p.toString()));
                // When a link exists, the share-code row shows the salesperson's register code,
                // replacing the customer's own code set above.
                binding.tvSharecode.setText(KY_Comm.customerlinksale.getSalesregistercode());
            }
        }
    }

    @Override
    public void doMsg(Message msg) {
        super.doMsg(msg);
        KY_Result result = (KY_Result) msg.obj;
        // Every request's failure is reported here, so the cases below act only on success, except
        // case 5, which logs in regardless.
        if (!result.isSuccess()) {
            String errorText = "错误：";
            if (result.getError() != null) {
                errorText = "错误：\n" + result.getError().getMessage();
            }
            // setDuration overrides LENGTH_LONG, so the message stays for 5000 ms.
            Snackbar.make(binding.btnGo, errorText, Snackbar.LENGTH_LONG).setDuration(5000).show();
        }
        switch (msg.what) {
            case 3://修改昵称
                if (result.isSuccess()) {
                    // The new nickname is applied locally only after the server accepts it, then
                    // persisted and shown.
                    KY_Comm.user.setSurName(surname);
                    ky_comm.saveUser(this);
                    binding.tvSurname.setText(KY_Comm.user.getSurName());
                    Snackbar.make(binding.btnGo, "昵称修改成功!", 3000).show();
                }
                break;
            case 2://退出
                if (result.isSuccess()) {// 退出成功
                    // After a successful logout, local data is cleared and the start screen opens
                    // as a fresh task with the back stack cleared. This screen then finishes and
                    // Main's handler receives what 1234.
                    ky_comm.clearLocalData(User1.this);
                    Intent intent = new Intent(this, A2018_AppStart.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    this.finish();
                    Main.h.sendEmptyMessage(1234);
                }
                break;
            // Reply to the logout sent by logout(); login is attempted whether or not the logout
            // succeeded.
            case 5:
                Login();
                break;
            case 6:
                //重新登录后刷新界面
                if (result.isSuccess()) {
                    try {
                        // The parsed user replaces the shared one; its password is set from the
                        // value cached in logout() before the user is saved.
                        KY_Comm.user = KY_User.parse(result.getJsonObject().getString("result"));
                        KY_Comm.user.setPassword(password);
                        ky_comm.saveUser(this);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Runs even when login failed, showing whatever KY_Comm.user still holds.
                initView();
                break;
            case 7:
                if (result.isSuccess()) {
                    try {
                        // Reply to the link-sales fetch started by ChangeLinkSales; the parsed
                        // link is saved, then shown the same way initView shows it.
                        KY_Comm.customerlinksale = KY_CustomerLinkSale.parse(result.getJsonObject().getString("result"));
                        ky_comm.saveCustomerlinksale(this);
                        if (KY_Comm.customerlinksale != null && KY_Comm.customerlinksale.getId() != 0) {
                            binding.tvCsIs.setText("是");
                            binding.tvCsZh.setText(KY_Comm.customerlinksale.getSalesregistercode());
                            BigDecimal p = KY_Comm.customerlinksale.getPercentage().multiply(new BigDecimal("100.00")).setScale(0, RoundingMode.HALF_DOWN);
                            binding.tvCsBl.setText(String.format("%s%%", p.toString()));
                            binding.tvSharecode.setText(KY_Comm.customerlinksale.getSalesregistercode());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The checks are separate ifs, and each view matches at most one of them.
        if (v == binding.layTitle.imgSet) {
            lookSet();//设置
        }
        if (v == binding.layJf) {
            lookJf();//积分
        }
        if (v == binding.layName) {
            changeName();//昵称
        }
        if (v == binding.layMobile) {
            changeMobile();
        }
        if (v == binding.btnGo) {
            // Logout with what 2; case 2 clears local data and restarts the app on success.
            String url = "http://www.api-server.example:40000/Account/UserLogout";
            XwhAPI.post(url, null, ky_handler, 2);
        }
        if(v == binding.layCs){
            ChangeLinkSales();
        }
        if(v == binding.tvAuth ) {
            // 认证首页
            if (!KY_Comm.user.isCertificate()) {
                Intent intent = new Intent(this, UserCertificate.class);
                startActivityForResult(intent, 102);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After certification succeeds, the logout/login cycle reloads the user so the new
        // certification state is shown.
        if(requestCode == 102 && resultCode == RESULT_OK) {
            logout();
        }
    }

    /**
     * Asks for a salesperson's account and password and sends a link-change request through a
     * callback. On success the dialog closes and the current link is fetched with what 7. On
     * failure the dialog stays open.
     */
    private void ChangeLinkSales() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dview = View.inflate(this, R.layout.d_changelinksales, null);
        builder.setView(dview);
        final AlertDialog dialog = builder.create();
        dialog.show();

        final DChangelinksalesBinding d = DataBindingUtil.bind(dview);
        d.bOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean err = false;
                // Both fields are checked before returning, so both "required" errors can show at
                // once.
                if (d.edName.getText().toString().length() < 1) {
                    d.edName.setError("必填");
                    err = true;
                }
                if (d.edPass.getText().toString().length() < 1) {
                    d.edPass.setError("必填");
                    err = true;
                }
                if (err) {
                    return;
                }
                // Clears errors left from an earlier failed attempt before sending.
                d.edName.setError(null);
                d.edPass.setError(null);
                HashMap<String, Object> p = new HashMap<>();
                p.put("salesUserName", d.edName.getText().toString());
                p.put("salesPassWord", d.edPass.getText().toString());
                XwhAPI.get("http://www.api-server.example:40000/api/Sales/CustomerChangeLinkSales.api", p, new XwhAPI.callback() {
                    @Override
                    public void action(final KY_Result result) {
                        // This callback reports nothing itself on failure.
                        if (result.isSuccess()) {
                            dialog.dismiss();
                            String urlx = "http://www.api-server.example:40000/api/Sales/CustomerLinkSales.api";
                            XwhAPI.get(urlx, null, ky_handler, 7);
                        }
                    }
                });
            }
        });
    }

    private void lookSet() {
        Intent intent = new Intent(this, A2018_Set.class);
        startActivity(intent);
    }

    private void lookJf() {
        Intent intent = new Intent(this, A2018_Jf.class);
        startActivity(intent);
    }

    /**
     * Builds a dialog that cannot be cancelled by Back or an outside touch; only the cancel button
     * dismisses it. Confirm sends a non-empty nickname with what 3.
     */
    private void changeName() {
        final DChangeTextBinding d = DataBindingUtil
                .inflate(LayoutInflater.from(this), R.layout.d_change_text, null, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(d.getRoot());
        builder.setCancelable(false);
        final AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);

        d.tvTitle.setText("修改昵称");
        d.edText.setHint("请输入您的昵称");
        d.imgDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clear icon only empties the field; the dialog stays open.
                d.edText.setText("");
            }
        });
        d.tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                User1.this.surname = d.edText.getText().toString();
                if (!TextUtils.isEmpty(User1.this.surname)) {
                    HashMap<String, Object> p = new HashMap<>();
                    p.put("surname", User1.this.surname);
                    XwhAPI.get("http://www.api-server.example:40000/api/Account/ChangeSurname.api", p, ky_handler, 3);
                } else {
                    Snackbar.make(binding.btnGo, "昵称不能为空", Snackbar.LENGTH_LONG).setDuration(5000).show();
                }
            }
        });
        d.tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    /**
     * Reuses the nickname dialog layout with phone-number texts. Its confirm button only reports
     * empty input.
     */
    private void changeMobile() {
        final DChangeTextBinding d = DataBindingUtil
                .inflate(LayoutInflater.from(this), R.layout.d_change_text, null, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(d.getRoot());
        builder.setCancelable(false);
        final AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);

        d.tvTitle.setText("修改手机号");
        d.edText.setHint("请输入您的手机号");
        d.imgDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                d.edText.setText("");
            }
        });
        d.tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                User1.this.surname = d.edText.getText().toString();
                if (TextUtils.isEmpty(User1.this.surname)) {
                    Snackbar.make(binding.btnGo, "手机号不能为空", Snackbar.LENGTH_LONG).setDuration(5000).show();
                }
            }
        });
        d.tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    private void changeQq() {
        // TODO qq修改

    }

    private void changeWechat() {
        // TODO 微信修改
    }

    /**
     * Requires KY_Comm.user to be non-null. It caches the credentials first, because the later
     * login in Login() needs them once the session is gone.
     */
    private void logout() {
        username = KY_Comm.user.getUserName();
        password = KY_Comm.user.getPassword();
        XwhAPI.post("http://www.api-server.example:40000/Account/UserLogout", null, ky_handler, 5);
    }

    /**
     * Logs in with the cached credentials and KY_Comm.sl_type as the account type. The reply
     * arrives as what 6.
     */
    private void Login() {
        HashMap<String, Object> p = new HashMap<>();
        p.put("mobilePhone", username);
        p.put("passWord", password);
        p.put("accountType", KY_Comm.sl_type);
        // Blocks the calling thread for 500 ms before the login request.
        SystemClock.sleep(500);
        // Clears the stored cookie so the login request is not sent with the old session cookie.
        XwhAPI.appCookie = "";
        XwhAPI.post("http://www.api-server.example:40000/Account/UserLogin", p, ky_handler, 6);
    }

}
