package com.jalvezo.slcustomer.bean;

import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * What a recharge costs and how it is paid. type is the payment mode asked for; args is the JSON
 * text that the payment SDK of that mode takes.
 */
public class KY_RentCompute implements Serializable {

    public static KY_RentCompute parse(String json) {
        return new GsonBuilder().create().fromJson(json, new TypeToken<KY_RentCompute>(){}.getType());
    }

    private int type;
    private BigDecimal total;
    private BigDecimal walletPay;
    private BigDecimal cashPay;
    private String remark;
    private String args;

    public int getType() {
        return type;
    }

    public BigDecimal getTotal() {
        return total;
    }

    public BigDecimal getWalletPay() {
        return walletPay;
    }

    public BigDecimal getCashPay() {
        return cashPay;
    }

    public String getRemark() {
        return remark;
    }

    public String getArgs() {
        return args;
    }
}
