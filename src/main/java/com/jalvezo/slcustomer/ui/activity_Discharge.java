/*
 * Collects a cash-out request to an Alipay account. Tapping each row opens an input dialog that
 * writes the entered name, account, amount or password back into that row. The submit button
 * validates all four fields, then posts them with message id 1 to the shared handler. The reply
 * comes back through doMsg, which hides the progress bar, re-enables the button and shows either
 * success or the error text.
 */
package com.jalvezo.slcustomer.ui;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import com.jalvezo.slcustomer.KY_Comm;
import com.jalvezo.slcustomer.R;
import com.jalvezo.slcustomer.XwhAPI;
import com.jalvezo.slcustomer.bean.KY_Activity;
import com.jalvezo.slcustomer.bean.KY_Result;

import java.math.BigDecimal;
import java.util.HashMap;

public class activity_Discharge extends KY_Activity {
    private ImageView imgBack, imgConfig;
    private TextView tvTitle;
    private ProgressBar progressbar;
    private TextView tv_mc, tv_zh, tv_je, tv_mm;
    private View view_mc, view_zh, view_je, view_mm;
    private RadioButton c_zfb;

    private TextView tv_total;
    private Button discharge;
    /**
     * Holds the real password typed in the dialog; tv_mm only shows a dot mask of it, so the
     * request must read this field and not the label.
     */
    private String mm = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_discharge);// 替换当前界面布局
        super.onCreate(savedInstanceState);
        imgBack = (ImageView) findViewById(R.id.imgBack);
        imgConfig = (ImageView) findViewById(R.id.imgConfig);
        tvTitle = findViewById(R.id.tvtitle);
        progressbar = findViewById(R.id.progressbar);

        tvTitle.setText("提现");
        imgBack.setVisibility(View.VISIBLE);

        view_mc = findViewById(R.id.view_mc);
        view_zh = findViewById(R.id.view_zh);
        view_je = findViewById(R.id.view_je);
        view_mm = findViewById(R.id.view_mm);

        tv_mc = findViewById(R.id.tv_mc);
        tv_zh = findViewById(R.id.tv_zh);
        tv_je = findViewById(R.id.tv_je);
        tv_mm = findViewById(R.id.tv_mm);

        // The four rows and the submit button all route to onClick of this activity, which tells
        // them apart by comparing the clicked view.
        view_mc.setOnClickListener(this);
        view_zh.setOnClickListener(this);
        view_je.setOnClickListener(this);
        view_mm.setOnClickListener(this);

        c_zfb = findViewById(R.id.c_zfb);
        tv_total = findViewById(R.id.tv_total);
        discharge = findViewById(R.id.discharge);

        tv_total.setText("");

        discharge.setOnClickListener(this);
    }

    @Override
    public void doMsg(Message msg) {
        super.doMsg(msg);
        // The progress bar is hidden for every message, before the id is checked.
        progressbar.setVisibility(View.GONE);
        KY_Result result = (KY_Result) msg.obj;
        // Id 1 matches the one passed to XwhAPI.get in onClick; the button is re-enabled whether
        // or not the cash-out succeeded, so a failed request can be tried again.
        if (msg.what == 1) {
            discharge.setEnabled(true);
            if (result.isSuccess()) {
                tv_total.setText("提现成功！");
                // RESULT_OK tells the activity that opened this screen that a cash-out went
                // through.
                setResult(RESULT_OK);
            } else {
                String str = "提现失败：\n";
                // When the result carries no error object, only the failure heading is shown.
                if (result.getError() != null) {
                    str += result.getError().getMessage();
                }
                tv_total.setText(str);
            }
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view == view_mc) {
            KY_Comm.showInput(this, "请输入", "支付宝账号名称", new KY_Comm.xInput() {
                @Override
                public void action(String txt) {
                    tv_mc.setText(txt);
                }
            });
        }

        if (view == view_zh) {
            KY_Comm.showInput(this, "请输入", "支付宝账号", new KY_Comm.xInput() {
                @Override
                public void action(String txt) {
                    tv_zh.setText(txt);
                }
            });
        }
        if (view == view_je) {
            KY_Comm.showInput(this, "请输入", "提现金额", new KY_Comm.xInput() {
                @Override
                public void action(String txt) {
                    tv_je.setText(txt);
                }
            });
        }

        if (view == view_mm) {
            KY_Comm.showInput(this, "请输入", "蓝溪共享净水登录密码", new KY_Comm.xInput() {
                @Override
                public void action(String txt) {
                    // An empty entry clears both the stored password and its mask, so the required
                    // check on tv_mm fails again on the next submit.
                    if (TextUtils.isEmpty(txt)) {
                        mm = "";
                        tv_mm.setText("");
                    } else {
                        mm = txt;
                        // 以圆点遮蔽显示密码，长度与输入一致
                        String s = String.format("%0" + mm.length() + "d", 0);
                        s = s.replace("0", "●");
                        tv_mm.setText(s);
                    }
                }
            });
        }
        if (view == discharge) {
            // Errors from an earlier attempt are cleared first, so only the current problems stay
            // marked.
            tv_mc.setError(null);
            tv_zh.setError(null);
            tv_je.setError(null);
            tv_mm.setError(null);

            // Every field is checked before returning, so all missing or bad entries are flagged
            // at once rather than one per tap.
            Boolean boo = false;

            if (TextUtils.isEmpty(tv_mc.getText().toString())) {
                tv_mc.setError("必填");
                boo = true;
            }
            if (TextUtils.isEmpty(tv_zh.getText().toString())) {
                tv_zh.setError("必填");
                boo = true;
            }
            if (TextUtils.isEmpty(tv_je.getText().toString())) {
                tv_je.setError("必填");
                boo = true;
            } else {
                // BigDecimal accepts text such as "12.50" or "1E2" but throws on "12,5" or "abc";
                // the parsed value is dropped here and parsed again when the request is built.
                try {
                    new BigDecimal(tv_je.getText().toString());
                } catch (NumberFormatException e) {
                    tv_je.setError("金额格式错误");
                    boo = true;
                }
            }
            // tv_mm holds the dot mask, which is empty exactly when mm is empty.
            if (TextUtils.isEmpty(tv_mm.getText().toString())) {
                tv_mm.setError("必填");
                boo = true;
            }

            if (boo) {
                return;
            }

            // The request is only sent while the Alipay option is checked.
            if (c_zfb.isChecked()) {
                // Disabling the button until doMsg runs stops a second request from being sent
                // while one is in flight.
                discharge.setEnabled(false);
                progressbar.setVisibility(View.VISIBLE);
                tv_total.setText("");

                // The amount goes as a BigDecimal rather than as text, and the password comes from
                // mm because the label shows only dots.
                HashMap<String, Object> map = new HashMap<String, Object>();
                map.put("targetAliAccount", tv_zh.getText().toString());
                map.put("amount", new BigDecimal(tv_je.getText().toString()));
                map.put("targetAliName", tv_mc.getText().toString());
                map.put("passWord", mm);

                // The trailing 1 becomes the message id that doMsg checks when the reply arrives
                // on ky_handler.
                XwhAPI.get("http://api.watershare.example:40000/api/Payment/AliCashCustomerLinkSales.api", map, ky_handler, 1);
            }
        }

    }

}
