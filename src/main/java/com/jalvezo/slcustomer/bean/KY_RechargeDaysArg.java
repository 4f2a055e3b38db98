/*
 * Rental-day options that parseList reads from a JSON array.
 */
package com.jalvezo.slcustomer.bean;

import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A number of rental days that can be bought, with its description.
 */
public class KY_RechargeDaysArg implements Serializable {

    /**
     * Returns a mutable ArrayList; null or empty input yields null instead of an empty list.
     */
    public static ArrayList<KY_RechargeDaysArg> parseList(String json) {
        return new GsonBuilder().create().fromJson(json, new TypeToken<ArrayList<KY_RechargeDaysArg>>(){}.getType());
    }

    /**
     * Whole days; a missing key leaves 0.
     */
    private int days;
    private String remark;

    public int getDays() {
        return days;
    }

    public String getRemark() {
        return remark;
    }
}
