/*
 * Web requests that parseList reads from a JSON array, each carrying the contact, address, chosen
 * equipment model, share code and sales notes.
 */
package com.jalvezo.slcustomer.bean;

import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * An install request made on the web, before it becomes an order. area is
 * "province-city-district"; date comes in DateDeserializer's format.
 */
public class KY_Order_Web implements Serializable {

    /**
     * Builds a new Gson on each call with DateDeserializer registered for Date, which here affects
     * only the date field; every other field uses Gson's defaults.
     */
    public static List<KY_Order_Web> parseList(String json) {
        return new GsonBuilder().registerTypeAdapter(Date.class, new DateDeserializer()).create()
                .fromJson(json, new TypeToken<List<KY_Order_Web>>(){}.getType());
    }

    private long id;
    private String name;
    private String mobile;
    private String area;
    private String address;
    /**
     * The model as a number; equipmentModelName carries its display name separately.
     */
    private long equipmentModelId;
    private String equipmentModelName;
    private String customerShareCode;
    private String salesRemark;
    private String tip;
    /**
     * Null when the JSON has no date key; otherwise it holds what DateDeserializer returns for the
     * value.
     */
    private Date date;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getArea() {
        return area;
    }

    public String getAddress() {
        return address;
    }

    public long getEquipmentModelId() {
        return equipmentModelId;
    }

    public String getEquipmentModelName() {
        return equipmentModelName;
    }

    public String getCustomerShareCode() {
        return customerShareCode;
    }

    public String getSalesRemark() {
        return salesRemark;
    }

    public String getTip() {
        return tip;
    }

    public Date getDate() {
        return date;
    }
}
