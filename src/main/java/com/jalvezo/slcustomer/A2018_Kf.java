/*
 * Lets the user send free-text feedback to the server and shows the outcome. onClick checks the
 * text, disables the field and sends it with reply code 3. doMsg enables the field again and, for
 * code 3, shows a thank-you note or an error built from the KY_Result.
 */
package com.jalvezo.slcustomer;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.jalvezo.slcustomer.bean.KY_Activity;
import com.jalvezo.slcustomer.bean.KY_Result;
import com.jalvezo.slcustomer.databinding.AKfBinding;

import java.util.HashMap;

public class A2018_Kf extends KY_Activity {

    private AKfBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.a_kf);
        binding.layTitle.tvTitle.setText("我的客服");
    }

    @Override
    public void doMsg(Message msg) {
        super.doMsg(msg);

        // Enabled again for every incoming message, so after a failure the user can edit and
        // resend.
        binding.edText.setEnabled(true);

        KY_Result result = (KY_Result) msg.obj;

        if (msg.what == 3) {
            if (result.isSuccess())
                KY_Comm.xwhMsg(1, binding.btnGo, "谢谢您的反馈!\n我们将根据您的意见改善我们的服务质量!");
            else {
                // Starts with a generic failure text plus the status code. It is replaced by the
                // server's message and details when the error and its message are both present.
                String ss = "吐槽失败!" + "\nCode=" + result.getStatusCode();
                if (result.getError() != null)
                    if (result.getError().getMessage() != null)
                        ss = result.getError().getMessage() + "\n" + result.getError().getDetails();
                KY_Comm.xwhMsg(3, binding.btnGo, ss);
            }

        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        if (v == binding.btnGo) {
            // TextUtils.isEmpty only rejects zero length, so whitespace-only feedback is still
            // sent.
            if (TextUtils.isEmpty(binding.edText.getText().toString()))
                binding.edText.setError("必填");
            else {
                // Disabled while the request is in flight, which blocks editing until doMsg
                // receives a reply.
                binding.edText.setEnabled(false);
                binding.edText.setError(null);
                String txt = binding.edText.getText().toString();
                HashMap<String, Object> params = new HashMap<>();
                params.put("msg", txt);
                XwhAPI.get("http://api.example:40000/api/Assist/CustomerSuggest.api", params, ky_handler, 3);
            }
        }
    }
}
