/*
 * Reads one heartbeat record or an array of them from JSON, turning hbUpdate into a Date through
 * DateDeserializer.
 */
package com.jalvezo.slcustomer.bean;

import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * The last heartbeat of an NB-IoT device; hbUpdate comes in DateDeserializer's format.
 */
public class NBIOY_HB implements Serializable {

    /**
     * Both parsers build the same Gson setup, so a single object and a list decode dates the same
     * way.
     */
    public static NBIOY_HB parse(String json) {
        return new GsonBuilder().registerTypeAdapter(Date.class, new DateDeserializer()).create()
                .fromJson(json, new TypeToken<NBIOY_HB>(){}.getType());
    }

    public static List<NBIOY_HB> parseList(String json) {
        return new GsonBuilder().registerTypeAdapter(Date.class, new DateDeserializer()).create()
                .fromJson(json, new TypeToken<List<NBIOY_HB>>(){}.getType());
    }

    /**
     * The device IMEI as a string, which keeps any leading zeros.
     */
    private String imei;
    private Date hbUpdate;

    public String getImei() {
        return imei;
    }

    public Date getHbUpdate() {
        return hbUpdate;
    }
}
