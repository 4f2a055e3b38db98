// Stand-in for the Alipay SDK's PayTask. Billing is not rebuilt here: no payment is made, and
// payV2 answers as Alipay does when the user cancels (resultStatus 6001, empty result, a memo).
// paidAnswer is for tests alone: a test may put a paid answer there; nothing else sets it.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public static Map<String, String> paidAnswer;

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        if (paidAnswer != null) return paidAnswer;
        Map<String, String> answer = new HashMap<>();
        answer.put("resultStatus", "6001");
        answer.put("result", "");
        answer.put("memo", "支付未完成：用户取消");
        return answer;
    }
}
