/*
 * Engineer record that parseList reads from a JSON array; there are only getters, so every value
 * comes from the JSON.
 */
package com.jalvezo.slcustomer.bean;

import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * An engineer who serves an area, with the price of the order and how many orders he has.
 */
public class KY_AreaEngineer implements Serializable {

    public static List<KY_AreaEngineer> parseList(String json) {
        return new GsonBuilder().create().fromJson(json, new TypeToken<List<KY_AreaEngineer>>(){}.getType());
    }

    private long id;
    private String surname;
    private String areaName;
    /**
     * BigDecimal keeps the price's decimal digits exactly as sent, with no binary rounding.
     */
    private BigDecimal price;
    private int equipmentOrderCount;
    private String engineerRootSalesSurname;
    /**
     * Gson binds the JSON key "isOwner" by field name; renaming the field to match the isIsOwner
     * getter would break that binding.
     */
    private boolean isOwner;

    public long getId() {
        return id;
    }

    public String getSurname() {
        return surname;
    }

    public String getAreaName() {
        return areaName;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public int getEquipmentOrderCount() {
        return equipmentOrderCount;
    }

    public String getEngineerRootSalesSurname() {
        return engineerRootSalesSurname;
    }

    public boolean isIsOwner() {
        return isOwner;
    }
}
