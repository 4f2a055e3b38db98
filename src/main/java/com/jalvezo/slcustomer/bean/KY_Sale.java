/*
 * Holds one sales person's account: an area code, two percentage shares, five permission flags and
 * an equipment count. It also builds a list of these records from a JSON array with Gson. Gson
 * maps keys to the private field names exactly as written, so the boolean keys keep their is
 * prefix, for example isSalesAreaOnly. The setters drop that prefix from their names but write the
 * same fields.
 */
package com.jalvezo.slcustomer.bean;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.List;

public class KY_Sale implements Serializable {
    private long id;
    private String userName;
    private String surname;
    private String name;
    private boolean isSalesWalletCashOut;     //内部钱包是否可以提现
    private String salesAreaCode;
    /**
     * Gson builds a BigDecimal from the token's text, so a value such as 0.15 keeps its exact
     * digits instead of passing through double. An absent key leaves null, so check for null
     * before doing arithmetic.
     */
    private BigDecimal salesServicePercentage;//销售服务分成
    private BigDecimal salesPercentage;//销售水机分成
    private boolean isSalesAreaOnly;//只管理同地区销售人员
    private boolean isSalesManageLowerSales;//管理下级销售人员
    private boolean isSalesManageLowerSalesPercentage;//管理下级销售人员的分成比例
    private boolean isSalesManageLowerEngineer;//管理下级工程人员
    /**
     * Stays 0 when the key is absent, so a 0 here cannot tell a real zero count from a missing
     * value.
     */
    private int salesEquipmentCount;//水机台数

    /**
     * Returns null for null or empty input and throws JsonSyntaxException on malformed JSON; keys
     * with no matching field are ignored.
     */
    public static List<KY_Sale> parseList(String json) {
        List<KY_Sale> list;

        Gson gson = new GsonBuilder().create();
        // The anonymous TypeToken subclass carries List<KY_Sale> into runtime, so each element
        // becomes a KY_Sale rather than a map.
        Type type = new TypeToken<List<KY_Sale>>() {
        }.getType();
        list = gson.fromJson(json, type);
        return list;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getSurname() {
        return surname;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSalesWalletCashOut() {
        return isSalesWalletCashOut;
    }

    public void setSalesWalletCashOut(boolean salesWalletCashOut) {
        // Assigns the isSalesWalletCashOut field directly; the parameter name lacks the prefix, so
        // the assignment needs no this qualifier.
        isSalesWalletCashOut = salesWalletCashOut;
    }

    public String getSalesAreaCode() {
        return salesAreaCode;
    }

    public void setSalesAreaCode(String salesAreaCode) {
        this.salesAreaCode = salesAreaCode;
    }

    public BigDecimal getSalesServicePercentage() {
        return salesServicePercentage;
    }

    public void setSalesServicePercentage(BigDecimal salesServicePercentage) {
        this.salesServicePercentage = salesServicePercentage;
    }

    public BigDecimal getSalesPercentage() {
        return salesPercentage;
    }

    public void setSalesPercentage(BigDecimal salesPercentage) {
        this.salesPercentage = salesPercentage;
    }

    public boolean isSalesAreaOnly() {
        return isSalesAreaOnly;
    }

    public void setSalesAreaOnly(boolean salesAreaOnly) {
        isSalesAreaOnly = salesAreaOnly;
    }

    public boolean isSalesManageLowerSales() {
        return isSalesManageLowerSales;
    }

    public void setSalesManageLowerSales(boolean salesManageLowerSales) {
        isSalesManageLowerSales = salesManageLowerSales;
    }

    public boolean isSalesManageLowerSalesPercentage() {
        return isSalesManageLowerSalesPercentage;
    }

    public void setSalesManageLowerSalesPercentage(boolean salesManageLowerSalesPercentage) {
        isSalesManageLowerSalesPercentage = salesManageLowerSalesPercentage;
    }

    public boolean isSalesManageLowerEngineer() {
        return isSalesManageLowerEngineer;
    }

    public void setSalesManageLowerEngineer(boolean salesManageLowerEngineer) {
        isSalesManageLowerEngineer = salesManageLowerEngineer;
    }

    public int getSalesEquipmentCount() {
        return salesEquipmentCount;
    }

    public void setSalesEquipmentCount(int salesEquipmentCount) {
        this.salesEquipmentCount = salesEquipmentCount;
    }
}
