/*
 * One district as Gson reads it from a JSON array, with the names and codes of its province, city
 * and district kept side by side.
 */
package com.jalvezo.slcustomer.bean;

import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.List;

/**
 * One district. code is the 12-character provinceCode + cityCode + districtCode; name is
 * "province-city-district".
 */
public class KY_AreaDivision implements Serializable {

    /**
     * Gson fills fields by their names, so each JSON key must match one; absent keys stay null,
     * and a null or empty string yields null instead of a list.
     */
    public static List<KY_AreaDivision> parseList(String json) {
        return new GsonBuilder().create().fromJson(json, new TypeToken<List<KY_AreaDivision>>(){}.getType());
    }

    private String code;
    private String name;
    private String provinceCode;
    private String province;
    private String cityCode;
    private String city;
    private String districtCode;
    private String district;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getProvince() {
        return province;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getCity() {
        return city;
    }

    public String getDistrictCode() {
        return districtCode;
    }

    public String getDistrict() {
        return district;
    }
}
