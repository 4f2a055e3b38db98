/*
 * Sales contact that parse reads from a single JSON object, not from a list.
 */
package com.jalvezo.slcustomer.bean;

import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;

/**
 * The sales contact of an order's owner.
 */
public class KY_CustomerSale implements Serializable {

    /**
     * Fields bind by JSON key name; a missing key leaves its field null, and null or empty input
     * returns null.
     */
    public static KY_CustomerSale parse(String json) {
        return new GsonBuilder().create().fromJson(json, new TypeToken<KY_CustomerSale>(){}.getType());
    }

    private String name;
    private String mobile;
    private String remark;

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getRemark() {
        return remark;
    }
}
