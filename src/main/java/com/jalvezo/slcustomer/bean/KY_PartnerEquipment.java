/*
 * Holds one leased-equipment record for a customer and turns a JSON array into a list of them with
 * Gson. Gson fills the private fields by their exact names, so JSON keys such as customerId and
 * equipmentLeaseExpireDateTime must keep that spelling, and missing keys leave 0 or null. The
 * expiry string is stored as received and only goes through the KY_Comm date helpers when it is
 * read.
 */
package com.jalvezo.slcustomer.bean;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.jalvezo.slcustomer.KY_Comm;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

public class KY_PartnerEquipment implements Serializable {

    private long customerId;
    private String customerSurname;
    private String customerMobile;
    private long equipmentId;
    private String equipmentSerialNumber;
    private String equipmentLeaseExpireDateTime;
    private int equipmentLeaseChargeDays;

    /**
     * Returns null for null or empty input and throws JsonSyntaxException on malformed JSON; keys
     * with no matching field are skipped.
     */
    public static List<KY_PartnerEquipment> parseList(String json) {
        List<KY_PartnerEquipment> list;
        Gson gson;
        gson = new GsonBuilder().create();
        // The anonymous TypeToken subclass keeps the element type at runtime, so Gson builds
        // KY_PartnerEquipment objects rather than maps.
        Type type = new TypeToken<List<KY_PartnerEquipment>>() {
        }.getType();
        list = gson.fromJson(json, type);
        return list;
    }

    public long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(long customerId) {
        this.customerId = customerId;
    }

    public String getCustomerSurname() {
        return customerSurname;
    }

    public void setCustomerSurname(String customerSurname) {
        this.customerSurname = customerSurname;
    }

    public String getCustomerMobile() {
        return customerMobile;
    }

    public void setCustomerMobile(String customerMobile) {
        this.customerMobile = customerMobile;
    }

    public long getEquipmentId() {
        return equipmentId;
    }

    public void setEquipmentId(long equipmentId) {
        this.equipmentId = equipmentId;
    }

    public String getEquipmentSerialNumber() {
        return equipmentSerialNumber;
    }

    public void setEquipmentSerialNumber(String equipmentSerialNumber) {
        this.equipmentSerialNumber = equipmentSerialNumber;
    }

    public String getEquipmentLeaseExpireDateTime() {
        // Each call runs the stored text through KY_Comm.strToDate and then KY_Comm.dateToStr, so
        // the result is whatever those helpers give back, not the raw string the setter stored.
        return KY_Comm.dateToStr(KY_Comm.strToDate(equipmentLeaseExpireDateTime));
    }

    public void setEquipmentLeaseExpireDateTime(String equipmentLeaseExpireDateTime) {
        this.equipmentLeaseExpireDateTime = equipmentLeaseExpireDateTime;
    }

    public int getEquipmentLeaseChargeDays() {
        return equipmentLeaseChargeDays;
    }

    public void setEquipmentLeaseChargeDays(int equipmentLeaseChargeDays) {
        this.equipmentLeaseChargeDays = equipmentLeaseChargeDays;
    }
}
