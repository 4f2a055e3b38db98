/*
 * Coupon records that parseList reads from a JSON array; the id is the only field a caller can
 * change after parsing.
 */
package com.jalvezo.slcustomer.bean;

import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * start and end are date strings as the server sends them ("T" between date and time).
 */
public class KY_CustomerCoupon implements Serializable {

    /**
     * Returns an ArrayList rather than a List, so callers can add to or sort the parsed coupons
     * directly; null or empty input yields null.
     */
    public static ArrayList<KY_CustomerCoupon> parseList(String json) {
        return new GsonBuilder().create().fromJson(json, new TypeToken<ArrayList<KY_CustomerCoupon>>(){}.getType());
    }

    private int id;
    private String remark;
    private boolean enable;
    private String start;
    private String end;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getRemark() {
        return remark;
    }

    public boolean isEnable() {
        return enable;
    }

    public String getStart() {
        return start;
    }

    public String getEnd() {
        return end;
    }
}
