/*
 * Models a partner account read from a JSON array through parseList, the only parsing entry point
 * here, since no single-object parser is defined. Gson fills the private fields by field name, so
 * boolean keys in the JSON must be spelled like the fields, for instance isSalesUser, even though
 * the setters drop the is prefix. Absent keys leave 0 for the int and long fields, false for the
 * flags and null for strings and BigDecimal values. The class keeps no rules between fields: role
 * flags, wallet flags and the matching ids or amounts are all set independently.
 */
package com.jalvezo.slcustomer.bean;

import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class KY_Partner implements Serializable {
    /**
     * Returns null for null or empty input, and Gson throws JsonSyntaxException on malformed JSON
     * or a top level that is not an array. Otherwise it gives one KY_Partner per array element, in
     * order.
     */
    public static List<KY_Partner> parseList(String json){
        return new GsonBuilder().create().fromJson(json, new TypeToken<List<KY_Partner>>(){}.getType());
    }

    /**
     * A long, so ids beyond the int range parse without overflow; the root and introducer user ids
     * below are long as well.
     */
    private long id;

    public long getId(){
        return this.id;
    }

    public void setId(long Id){
        this.id = Id;
    }

    /**
     * Strings passed through untouched, and either may be null when its key is missing.
     */
    private String userName;

    public String getUserName(){
        return this.userName;
    }

    public void setUserName(String UserName){
        this.userName = UserName;
    }

    private String surName;

    public String getSurName(){
        return this.surName;
    }

    public void setSurName(String SurName){
        this.surName = SurName;
    }

    private int customerType;

    public int getCustomerType(){
        return this.customerType;
    }

    public void setCustomerType(int CustomerType){
        this.customerType = CustomerType;
    }

    /**
     * customerShareCode is an opaque string here, and the class neither generates nor checks it.
     */
    private String customerShareCode;

    public String getCustomerShareCode(){
        return this.customerShareCode;
    }

    public void setCustomerShareCode(String CustomerShareCode){
        this.customerShareCode = CustomerShareCode;
    }

    /**
     * Unlike the wallets, this total is an int, so a JSON value with a fractional part such as 3.5
     * makes Gson throw instead of rounding.
     */
    private int customerShareBonusTotal;

    public int getCustomerShareBonusTotal(){
        return this.customerShareBonusTotal;
    }

    public void setCustomerShareBonusTotal(int CustomerShareBonusTotal){
        this.customerShareBonusTotal = CustomerShareBonusTotal;
    }

    /**
     * The three wallet balances are BigDecimal and are null, not zero, when the JSON omits them,
     * so arithmetic on them has to handle null first.
     */
    private BigDecimal customerWallet;

    public BigDecimal getCustomerWallet(){
        return this.customerWallet;
    }

    public void setCustomerWallet(BigDecimal CustomerWallet){
        this.customerWallet = CustomerWallet;
    }

    private BigDecimal salesWallet;

    public BigDecimal getSalesWallet(){
        return this.salesWallet;
    }

    public void setSalesWallet(BigDecimal SalesWallet){
        this.salesWallet = SalesWallet;
    }

    private BigDecimal engineerWallet;

    public BigDecimal getEngineerWallet(){
        return this.engineerWallet;
    }

    public void setEngineerWallet(BigDecimal EngineerWallet){
        this.engineerWallet = EngineerWallet;
    }

    /**
     * Each cash-out flag sits next to its wallet, but nothing in this class checks one against the
     * other, e.g. a null customerWallet can come with isCustomerWalletCashOut true.
     */
    private boolean isCustomerWalletCashOut;

    public boolean isCustomerWalletCashOut(){
        return this.isCustomerWalletCashOut;
    }

    public void setCustomerWalletCashOut(boolean CustomerWalletCashOut){
        this.isCustomerWalletCashOut = CustomerWalletCashOut;
    }

    private boolean isSalesWalletCashOut;

    public boolean isSalesWalletCashOut(){
        return this.isSalesWalletCashOut;
    }

    public void setSalesWalletCashOut(boolean SalesWalletCashOut){
        this.isSalesWalletCashOut = SalesWalletCashOut;
    }

    private boolean isEngineerWalletCashOut;

    public boolean isEngineerWalletCashOut(){
        return this.isEngineerWalletCashOut;
    }

    public void setEngineerWalletCashOut(boolean EngineerWalletCashOut){
        this.isEngineerWalletCashOut = EngineerWalletCashOut;
    }

    /**
     * The role flags are independent booleans, so one partner can report several roles at once,
     * such as isSalesUser and isEngineerUser both true.
     */
    private boolean isCustomerUser;

    public boolean isCustomerUser(){
        return this.isCustomerUser;
    }

    public void setCustomerUser(boolean CustomerUser){
        this.isCustomerUser = CustomerUser;
    }

    private boolean isSalesUser;

    public boolean isSalesUser(){
        return this.isSalesUser;
    }

    public void setSalesUser(boolean SalesUser){
        this.isSalesUser = SalesUser;
    }

    private boolean isEngineerUser;

    public boolean isEngineerUser(){
        return this.isEngineerUser;
    }

    public void setEngineerUser(boolean EngineerUser){
        this.isEngineerUser = EngineerUser;
    }

    private boolean isCallCenterUser;

    public boolean isCallCenterUser(){
        return this.isCallCenterUser;
    }

    public void setCallCenterUser(boolean CallCenterUser){
        this.isCallCenterUser = CallCenterUser;
    }

    private boolean isApproverUser;

    public boolean isApproverUser(){
        return this.isApproverUser;
    }

    public void setApproverUser(boolean ApproverUser){
        this.isApproverUser = ApproverUser;
    }

    /**
     * Stays 0 when the key is absent, so 0 here cannot be told apart from an explicit id of 0 by
     * this class alone.
     */
    private long customerUserRootSalesUserId;

    public long getCustomerUserRootSalesUserId(){
        return this.customerUserRootSalesUserId;
    }

    public void setCustomerUserRootSalesUserId(long CustomerUserRootSalesUserId){
        this.customerUserRootSalesUserId = CustomerUserRootSalesUserId;
    }

    private long salesUserRootSalesUserId;

    public long getSalesUserRootSalesUserId(){
        return this.salesUserRootSalesUserId;
    }

    public void setSalesUserRootSalesUserId(long SalesUserRootSalesUserId){
        this.salesUserRootSalesUserId = SalesUserRootSalesUserId;
    }

    /**
     * No range is enforced on salesLevel, and any int the JSON holds is kept.
     */
    private int salesLevel;

    public int getSalesLevel(){
        return this.salesLevel;
    }

    public void setSalesLevel(int SalesLevel){
        this.salesLevel = SalesLevel;
    }

    /**
     * The register code, area code and area name are three separate strings, and nothing derives
     * the name from the code.
     */
    private String salesRegisterCode;

    public String getSalesRegisterCode(){
        return this.salesRegisterCode;
    }

    public void setSalesRegisterCode(String SalesRegisterCode){
        this.salesRegisterCode = SalesRegisterCode;
    }

    private String salesAreaCode;

    public String getSalesAreaCode(){
        return this.salesAreaCode;
    }

    public void setSalesAreaCode(String SalesAreaCode){
        this.salesAreaCode = SalesAreaCode;
    }

    private String salesAreaName;

    public String getSalesAreaName(){
        return this.salesAreaName;
    }

    public void setSalesAreaName(String SalesAreaName){
        this.salesAreaName = SalesAreaName;
    }

    private String salesRemark;

    public String getSalesRemark(){
        return this.salesRemark;
    }

    public void setSalesRemark(String SalesRemark){
        this.salesRemark = SalesRemark;
    }

    /**
     * Both percentages keep the exact decimal text from the JSON, e.g. 12.5 stays 12.5 with scale
     * 1. Nothing here says whether a value is a fraction of 1 or of 100.
     */
    private BigDecimal salesServicePercentage;

    public BigDecimal getSalesServicePercentage(){
        return this.salesServicePercentage;
    }

    public void setSalesServicePercentage(BigDecimal SalesServicePercentage){
        this.salesServicePercentage = SalesServicePercentage;
    }

    private BigDecimal salesPercentage;

    public BigDecimal getSalesPercentage(){
        return this.salesPercentage;
    }

    public void setSalesPercentage(BigDecimal SalesPercentage){
        this.salesPercentage = SalesPercentage;
    }

    private boolean isSalesAreaOnly;

    public boolean isSalesAreaOnly(){
        return this.isSalesAreaOnly;
    }

    public void setSalesAreaOnly(boolean SalesAreaOnly){
        this.isSalesAreaOnly = SalesAreaOnly;
    }

    /**
     * The four manage-lower flags are separate from isSalesUser and from one another, so setting
     * one does not imply the others.
     */
    private boolean isSalesManageLowerSales;

    public boolean isSalesManageLowerSales(){
        return this.isSalesManageLowerSales;
    }

    public void setSalesManageLowerSales(boolean SalesManageLowerSales){
        this.isSalesManageLowerSales = SalesManageLowerSales;
    }

    private boolean isSalesManageLowerSalesPercentage;

    public boolean isSalesManageLowerSalesPercentage(){
        return this.isSalesManageLowerSalesPercentage;
    }

    public void setSalesManageLowerSalesPercentage(boolean SalesManageLowerSalesPercentage){
        this.isSalesManageLowerSalesPercentage = SalesManageLowerSalesPercentage;
    }

    private boolean isSalesManageLowerEngineer;

    public boolean isSalesManageLowerEngineer(){
        return this.isSalesManageLowerEngineer;
    }

    public void setSalesManageLowerEngineer(boolean SalesManageLowerEngineer){
        this.isSalesManageLowerEngineer = SalesManageLowerEngineer;
    }

    private boolean isSalesManageLowerEngineerPerformanceSetting;

    public boolean isSalesManageLowerEngineerPerformanceSetting(){
        return this.isSalesManageLowerEngineerPerformanceSetting;
    }

    public void setSalesManageLowerEngineerPerformanceSetting(boolean SalesManageLowerEngineerPerformanceSetting){
        this.isSalesManageLowerEngineerPerformanceSetting = SalesManageLowerEngineerPerformanceSetting;
    }

    /**
     * Parallel to the customer and sales root ids above, with the same 0 default.
     * engineerUserRootSalesUserName is a separate string field, so the id and the name are not
     * kept in step.
     */
    private long engineerUserRootSalesUserId;

    public long getEngineerUserRootSalesUserId(){
        return this.engineerUserRootSalesUserId;
    }

    public void setEngineerUserRootSalesUserId(long EngineerUserRootSalesUserId){
        this.engineerUserRootSalesUserId = EngineerUserRootSalesUserId;
    }

    private int salesEquipmentCount;

    public int getSalesEquipmentCount(){
        return this.salesEquipmentCount;
    }

    public void setSalesEquipmentCount(int SalesEquipmentCount){
        this.salesEquipmentCount = SalesEquipmentCount;
    }

    /**
     * The engineer area code and name are likewise independent strings.
     */
    private String engineerUserAreaCode;

    public String getEngineerUserAreaCode(){
        return this.engineerUserAreaCode;
    }

    public void setEngineerUserAreaCode(String EngineerUserAreaCode){
        this.engineerUserAreaCode = EngineerUserAreaCode;
    }

    private String engineerUserAreaName;

    public String getEngineerUserAreaName(){
        return this.engineerUserAreaName;
    }

    public void setEngineerUserAreaName(String EngineerUserAreaName){
        this.engineerUserAreaName = EngineerUserAreaName;
    }

    private String engineerUserRootSalesUserName;

    public String getEngineerUserRootSalesUserName(){
        return this.engineerUserRootSalesUserName;
    }

    public void setEngineerUserRootSalesUserName(String EngineerUserRootSalesUserName){
        this.engineerUserRootSalesUserName = EngineerUserRootSalesUserName;
    }

    /**
     * Phone and location text are stored as received, with no format check or normalization.
     */
    private String phoneNumber;

    public String getPhoneNumber(){
        return this.phoneNumber;
    }

    public void setPhoneNumber(String PhoneNumber){
        this.phoneNumber = PhoneNumber;
    }

    private String mobileLocation;

    public String getMobileLocation(){
        return this.mobileLocation;
    }

    public void setMobileLocation(String MobileLocation){
        this.mobileLocation = MobileLocation;
    }

    /**
     * isCertificate and the three certificate fields are not tied together, so the flag can be
     * true while the pictures or number are null.
     */
    private boolean isCertificate;

    public boolean isCertificate(){
        return this.isCertificate;
    }

    public void setCertificate(boolean Certificate){
        this.isCertificate = Certificate;
    }

    private String certificateFrontPic;

    public String getCertificateFrontPic(){
        return this.certificateFrontPic;
    }

    public void setCertificateFrontPic(String CertificateFrontPic){
        this.certificateFrontPic = CertificateFrontPic;
    }

    private String certificateBackPic;

    public String getCertificateBackPic(){
        return this.certificateBackPic;
    }

    public void setCertificateBackPic(String CertificateBackPic){
        this.certificateBackPic = CertificateBackPic;
    }

    private String certificateNumber;

    public String getCertificateNumber(){
        return this.certificateNumber;
    }

    public void setCertificateNumber(String CertificateNumber){
        this.certificateNumber = CertificateNumber;
    }

    /**
     * The introducer fields are just as independent: introducerUserId stays 0 and
     * introducerPercentage stays null when absent, whatever isEnableIntroducer says.
     */
    private boolean isEnableIntroducer;

    public boolean isEnableIntroducer(){
        return this.isEnableIntroducer;
    }

    public void setEnableIntroducer(boolean EnableIntroducer){
        this.isEnableIntroducer = EnableIntroducer;
    }

    private long introducerUserId;

    public long getIntroducerUserId(){
        return this.introducerUserId;
    }

    public void setIntroducerUserId(long IntroducerUserId){
        this.introducerUserId = IntroducerUserId;
    }

    private BigDecimal introducerPercentage;

    public BigDecimal getIntroducerPercentage(){
        return this.introducerPercentage;
    }

    public void setIntroducerPercentage(BigDecimal IntroducerPercentage){
        this.introducerPercentage = IntroducerPercentage;
    }

    /**
     * Follows the same Gson rule as the other flags, so the JSON key must be isCCBVip.
     */
    private boolean isCCBVip;

    public boolean isCCBVip(){
        return this.isCCBVip;
    }

    public void setCCBVip(boolean CCBVip){
        this.isCCBVip = CCBVip;
    }

    /**
     * A plain int with no set of allowed values defined here, and 0 is both the default and a
     * possible value.
     */
    private int couponType;

    public int getCouponType(){
        return this.couponType;
    }

    public void setCouponType(int CouponType){
        this.couponType = CouponType;
    }

}
