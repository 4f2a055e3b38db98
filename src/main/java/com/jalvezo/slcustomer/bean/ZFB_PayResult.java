package com.jalvezo.slcustomer.bean;

import java.util.Map;

/**
 * The answer of an Alipay payment (PayTask.payV2): result is empty when nothing was paid, memo
 * says why.
 */
public class ZFB_PayResult {

    private String result;
    private String memo;

    public ZFB_PayResult(Map<String, String> rawResult) {
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }
}
