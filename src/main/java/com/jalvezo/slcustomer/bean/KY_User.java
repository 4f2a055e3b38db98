/*
 * Holds a user account profile that parse fills from a JSON string with Gson. Each JSON key fills
 * the field with the same name by reflection, so the field names are also the expected key names.
 * The plain getters and setters then read and write the values without checks. The fields cover
 * login data, three wallets (customer, sales, engineer) each with a cash-out account, account type
 * and flag, role flags, sales hierarchy and commission settings, and share content. Instances are
 * Serializable, so the whole object can be written out and restored as one unit.
 */
package com.jalvezo.slcustomer.bean;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.math.BigDecimal;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape. Adding,
 * removing or retyping a field makes instances serialized earlier fail to load with
 * InvalidClassException.
 */
public class KY_User implements Serializable {

    /**
     * Gson leaves primitive fields such as this one at 0, or false for booleans, when the JSON
     * omits the key or gives null for it.
     */
    private long id;
    private String userName;
    private String phoneNumber;
    private String password;
    private String surName;
    private int customerType;
    private String customerShareCode;
    /**
     * Unlike the primitives, BigDecimal fields are null when the JSON omits them, so callers must
     * null-check them before doing arithmetic. Gson builds the BigDecimal from the number's text,
     * so 12.30 keeps its scale of 2.
     */
    private BigDecimal customerShareBonusTotal;
    private BigDecimal customerWallet;
    private BigDecimal salesWallet;
    private BigDecimal engineerWallet;
    private String customerWalletCashOutAccountType;
    private String salesWalletCashOutAccountType;
    private String engineerWalletCashOutAccountType;
    private String customerWalletCashOutAccount;
    private String salesWalletCashOutAccount;
    private String engineerWalletCashOutAccount;
    /**
     * Gson matches keys to field names, so the JSON must use the prefixed names such as
     * isCustomerWalletCashOut. A key written as customerWalletCashOut is skipped, and the flag
     * stays false.
     */
    private boolean isCustomerWalletCashOut;
    private boolean isSalesWalletCashOut;
    private boolean isEngineerWalletCashOut;
    private boolean isCustomerUser;
    private boolean isSalesUser;
    private boolean isEngineerUser;
    private boolean isCallCenterUser;//是否是调度用户
    private boolean isApproverUser;//是否是审批用户
    private boolean isCertificate;//是否认证
    /**
     * These ids are int while id is long. A JSON value above 2147483647 here makes the whole parse
     * throw instead of filling the field.
     */
    private int customerUserRootSalesUserId;
    private int salesUserRootSalesUserId;
    private int salesLevel;
    private String salesRegisterCode;//销售注册码
    private String salesAreaCode;//销售区域代码
    /**
     * The rates are stored as given, with no scale or range check in this class.
     */
    private BigDecimal salesServicePercentage;//服务费比率
    private BigDecimal salesPercentage;//设备销售提成比率
    private boolean isSalesAreaOnly;//是否只销售本区域单位
    private boolean isSalesManageLowerSales;//是否负责下级代理商
    private boolean isSalesManageLowerSalesPercentage;//是否负责设下级代理商的售设备提成
    private boolean isSalesManageLowerEngineer;//是否负责工程师
    private boolean isSalesManageLowerEngineerPerformanceSetting;//是否负责工程业绩规则设定
    private int engineerUserRootSalesUserId;//工程师所属销售id
    private int salesEquipmentCount;//区域设备总数
    private String engineerUserAreaCode;//工程师所属区域代码
    /**
     * Gson builds the object through the implicit no-argument constructor, so this initializer
     * runs first and -1 remains when the JSON has no defaultShowId key. An explicit value in the
     * JSON overwrites it.
     */
    private long defaultShowId = -1; //默认显示的ID
    private String customerShareTitleContent;
    private String customerShareUrl;

    /**
     * Creates a new Gson on every call, maps keys to fields by name and skips unknown keys. A null
     * or empty string gives null. Malformed JSON, or a type mismatch such as "abc" where an int is
     * expected, throws JsonSyntaxException instead of returning null.
     */
    public static KY_User parse(String json) {
        Gson gson = new GsonBuilder().create();
        // For this non-generic class the TypeToken yields the same Type as KY_User.class.
        Type type = new TypeToken<KY_User>(){}.getType();
        KY_User user = gson.fromJson(json, type);
        return user;
    }
    //-------------------------------------getter setter start--------------------------------------
    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public long getDefaultShowId() {
        return defaultShowId;
    }

    public void setDefaultShowId(long defaultShowId) {
        this.defaultShowId = defaultShowId;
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

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getSurName() {
        return surName;
    }

    public void setSurName(String surName) {
        this.surName = surName;
    }

    public int getCustomerType() {
        return customerType;
    }

    public void setCustomerType(int customerType) {
        this.customerType = customerType;
    }

    public String getCustomerShareCode() {
        return customerShareCode;
    }

    public void setCustomerShareCode(String customerShareCode) {
        this.customerShareCode = customerShareCode;
    }

    public BigDecimal getCustomerShareBonusTotal() {
        return customerShareBonusTotal;
    }

    public void setCustomerShareBonusTotal(BigDecimal customerShareBonusTotal) {
        this.customerShareBonusTotal = customerShareBonusTotal;
    }

    public BigDecimal getCustomerWallet() {
        return customerWallet;
    }

    public void setCustomerWallet(BigDecimal customerWallet) {
        this.customerWallet = customerWallet;
    }

    public BigDecimal getSalesWallet() {
        return salesWallet;
    }

    public void setSalesWallet(BigDecimal salesWallet) {
        this.salesWallet = salesWallet;
    }

    public BigDecimal getEngineerWallet() {
        return engineerWallet;
    }

    public void setEngineerWallet(BigDecimal engineerWallet) {
        this.engineerWallet = engineerWallet;
    }

    public String getCustomerWalletCashOutAccountType() {
        return customerWalletCashOutAccountType;
    }

    public void setCustomerWalletCashOutAccountType(String customerWalletCashOutAccountType) {
        this.customerWalletCashOutAccountType = customerWalletCashOutAccountType;
    }

    public String getSalesWalletCashOutAccountType() {
        return salesWalletCashOutAccountType;
    }

    public void setSalesWalletCashOutAccountType(String salesWalletCashOutAccountType) {
        this.salesWalletCashOutAccountType = salesWalletCashOutAccountType;
    }

    public String getEngineerWalletCashOutAccountType() {
        return engineerWalletCashOutAccountType;
    }

    public void setEngineerWalletCashOutAccountType(String engineerWalletCashOutAccountType) {
        this.engineerWalletCashOutAccountType = engineerWalletCashOutAccountType;
    }

    public String getCustomerWalletCashOutAccount() {
        return customerWalletCashOutAccount;
    }

    public void setCustomerWalletCashOutAccount(String customerWalletCashOutAccount) {
        this.customerWalletCashOutAccount = customerWalletCashOutAccount;
    }

    public String getSalesWalletCashOutAccount() {
        return salesWalletCashOutAccount;
    }

    public void setSalesWalletCashOutAccount(String salesWalletCashOutAccount) {
        this.salesWalletCashOutAccount = salesWalletCashOutAccount;
    }

    public String getEngineerWalletCashOutAccount() {
        return engineerWalletCashOutAccount;
    }

    public void setEngineerWalletCashOutAccount(String engineerWalletCashOutAccount) {
        this.engineerWalletCashOutAccount = engineerWalletCashOutAccount;
    }

    public boolean isCustomerWalletCashOut() {
        return isCustomerWalletCashOut;
    }

    /**
     * Setters for the is-prefixed flags drop the prefix in their own names but write the prefixed
     * field, so Gson and these methods act on the same value.
     */
    public void setCustomerWalletCashOut(boolean customerWalletCashOut) {
        isCustomerWalletCashOut = customerWalletCashOut;
    }

    /**
     * Reads the same field as isSalesWalletCashOut further down, and neither method has side
     * effects.
     */
    public boolean istSalesWalletCashOut() {
        return isSalesWalletCashOut;
    }

    public void setSalesWalletCashOut(boolean salesWalletCashOut) {
        isSalesWalletCashOut = salesWalletCashOut;
    }

    public boolean isEngineerWalletCashOut() {
        return isEngineerWalletCashOut;
    }

    public void setEngineerWalletCashOut(boolean engineerWalletCashOut) {
        isEngineerWalletCashOut = engineerWalletCashOut;
    }

    public boolean isCustomerUser() {
        return isCustomerUser;
    }

    public void setCustomerUser(boolean customerUser) {
        isCustomerUser = customerUser;
    }

    public boolean isSalesUser() {
        return isSalesUser;
    }

    public void setSalesUser(boolean salesUser) {
        isSalesUser = salesUser;
    }

    public boolean isEngineerUser() {
        return isEngineerUser;
    }

    public void setEngineerUser(boolean engineerUser) {
        isEngineerUser = engineerUser;
    }

    public boolean isCallCenterUser() {
        return isCallCenterUser;
    }

    public void setCallCenterUser(boolean callCenterUser) {
        isCallCenterUser = callCenterUser;
    }

    public boolean isApproverUser() {
        return isApproverUser;
    }

    public void setApproverUser(boolean approverUser) {
        isApproverUser = approverUser;
    }

    /**
     * As with the other int ids, 0 may come from an explicit zero in the JSON or from a missing
     * key, and the class cannot tell the two apart.
     */
    public int getCustomerUserRootSalesUserId() {
        return customerUserRootSalesUserId;
    }

    public void setCustomerUserRootSalesUserId(int customerUserRootSalesUserId) {
        this.customerUserRootSalesUserId = customerUserRootSalesUserId;
    }

    public int getSalesUserRootSalesUserId() {
        return salesUserRootSalesUserId;
    }

    public void setSalesUserRootSalesUserId(int salesUserRootSalesUserId) {
        this.salesUserRootSalesUserId = salesUserRootSalesUserId;
    }

    public int getSalesLevel() {
        return salesLevel;
    }

    public void setSalesLevel(int salesLevel) {
        this.salesLevel = salesLevel;
    }

    public String getSalesRegisterCode() {
        return salesRegisterCode;
    }

    public void setSalesRegisterCode(String salesRegisterCode) {
        this.salesRegisterCode = salesRegisterCode;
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

    public boolean isSalesManageLowerEngineerPerformanceSetting() {
        return isSalesManageLowerEngineerPerformanceSetting;
    }

    public void setSalesManageLowerEngineerPerformanceSetting(boolean salesManageLowerEngineerPerformanceSetting) {
        isSalesManageLowerEngineerPerformanceSetting = salesManageLowerEngineerPerformanceSetting;
    }

    public int getEngineerUserRootSalesUserId() {
        return engineerUserRootSalesUserId;
    }

    public void setEngineerUserRootSalesUserId(int engineerUserRootSalesUserId) {
        this.engineerUserRootSalesUserId = engineerUserRootSalesUserId;
    }

    public int getSalesEquipmentCount() {
        return salesEquipmentCount;
    }

    public void setSalesEquipmentCount(int salesEquipmentCount) {
        this.salesEquipmentCount = salesEquipmentCount;
    }

    public String getEngineerUserAreaCode() {
        return engineerUserAreaCode;
    }

    public void setEngineerUserAreaCode(String engineerUserAreaCode) {
        this.engineerUserAreaCode = engineerUserAreaCode;
    }

    /**
     * Stays false unless the JSON sets isCertificate to true or setCertificate is called.
     */
    public boolean isCertificate() {
        return isCertificate;
    }

    public void setCertificate(boolean certificate) {
        isCertificate = certificate;
    }

    /**
     * A second reader of isSalesWalletCashOut that follows the naming of the other flag getters.
     * Its setter is setSalesWalletCashOut.
     */
    public boolean isSalesWalletCashOut() {
        return isSalesWalletCashOut;
    }

    public String getCustomerShareTitleContent() {
        return customerShareTitleContent;
    }

    public void setCustomerShareTitleContent(String customerShareTitleContent) {
        this.customerShareTitleContent = customerShareTitleContent;
    }

    public String getCustomerShareUrl() {
        return customerShareUrl;
    }

    public void setCustomerShareUrl(String customerShareUrl) {
        this.customerShareUrl = customerShareUrl;
    }

    //-------------------------------------getter setter end----------------------------------------
}
