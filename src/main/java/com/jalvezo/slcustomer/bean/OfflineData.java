/*
 * Carries a lease-expiry time string, a server time string and two command strings, all filled by
 * Gson from JSON through parse.
 */
package com.jalvezo.slcustomer.bean;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;

public class OfflineData implements Serializable {

    private String leaseExpireDateTime;
    private String serverDateTime;
    private String setDTCommand;
    private String setExpireDTCommand;

    /**
     * Maps JSON keys to the four fields by name. Null or empty input gives null, and malformed
     * JSON throws JsonSyntaxException. Only leaseExpireDateTime has a setter, so the other three
     * fields change only through parsing or deserialization.
     */
    public static OfflineData parse(String json) {
        Gson gson = new GsonBuilder().create();
        Type type = new TypeToken<OfflineData>(){}.getType();
        OfflineData data = gson.fromJson(json, type);
        return data;
    }

    public String getLeaseExpireDateTime() {
        return leaseExpireDateTime;
    }

    public void setLeaseExpireDateTime(String leaseExpireDateTime) {
        this.leaseExpireDateTime = leaseExpireDateTime;
    }

    public String getServerDateTime() {
        return serverDateTime;
    }

    public String getSetDTCommand() {
        return setDTCommand;
    }

    public String getSetExpireDTCommand() {
        return setExpireDTCommand;
    }
}
