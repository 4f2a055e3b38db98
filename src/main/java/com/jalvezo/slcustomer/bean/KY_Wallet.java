/*
 * Wallet history entries that parseList reads from a JSON array, all kept as plain strings.
 */
package com.jalvezo.slcustomer.bean;

import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.List;

/**
 * One entry of the wallet's history, shown as the server words it.
 */
public class KY_Wallet implements Serializable {

    public static List<KY_Wallet> parseList(String json) {
        return new GsonBuilder().create().fromJson(json, new TypeToken<List<KY_Wallet>>(){}.getType());
    }

    private String remark;
    private String typeName;
    /**
     * Kept as the raw string from the server, so no date parsing or time zone applies here.
     */
    private String dateTime;

    public String getRemark() {
        return remark;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getDateTime() {
        return dateTime;
    }
}
