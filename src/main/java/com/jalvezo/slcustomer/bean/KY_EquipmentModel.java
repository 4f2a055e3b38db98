/*
 * Holds one equipment model record read from JSON, and the two static parse methods use Gson to
 * turn a JSON object or array into instances. Gson writes straight into the private fields by
 * their names, so the getters and setters play no part in parsing. A JSON key must therefore match
 * a field name such as isSales, not the accessor name. Keys missing from the input leave the Java
 * defaults: 0 for the int fields, false for isSales and null for the strings and BigDecimal
 * amounts. Every field type here supports Java serialization, so whole instances can go through
 * it.
 */
package com.jalvezo.slcustomer.bean;

import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class KY_EquipmentModel implements Serializable {

    /**
     * Returns null when json is null or empty, as Gson does. Gson throws JsonSyntaxException on
     * malformed text, or when a key holds a value its field type cannot take, such as 2.5 for
     * leaseChargeDaysMax.
     */
    public static KY_EquipmentModel parse(String json) {
        return new GsonBuilder().create().fromJson(json, new TypeToken<KY_EquipmentModel>(){}.getType());
    }

    /**
     * Expects a top-level JSON array, and each element becomes one instance in the same order. An
     * empty array gives an empty list rather than null.
     */
    public static List<KY_EquipmentModel> parseList(String json) {
        return new GsonBuilder().create().fromJson(json, new TypeToken<List<KY_EquipmentModel>>(){}.getType());
    }

    private int id;

    public int getId(){
        return this.id;
    }

    public void setId(int Id){
        this.id = Id;
    }

    private String name;

    public String getName(){
        return this.name;
    }

    public void setName(String Name){
        this.name = Name;
    }

    private String factoryModel;

    public String getFactoryModel(){
        return this.factoryModel;
    }

    public void setFactoryModel(String FactoryModel){
        this.factoryModel = FactoryModel;
    }

    private String remark;

    public String getRemark(){
        return this.remark;
    }

    public void setRemark(String Remark){
        this.remark = Remark;
    }

    private String readMeUrl;

    public String getReadMeUrl(){
        return this.readMeUrl;
    }

    public void setReadMeUrl(String ReadMeUrl){
        this.readMeUrl = ReadMeUrl;
    }

    private String manualUrl;

    public String getManualUrl(){
        return this.manualUrl;
    }

    public void setManualUrl(String ManualUrl){
        this.manualUrl = ManualUrl;
    }

    private String faultManualUrl;

    public String getFaultManualUrl(){
        return this.faultManualUrl;
    }

    public void setFaultManualUrl(String FaultManualUrl){
        this.faultManualUrl = FaultManualUrl;
    }

    /**
     * The bonus and rent amounts are BigDecimal, so a JSON value such as 12.50 keeps its exact
     * decimal digits and scale instead of passing through double rounding.
     */
    private BigDecimal customerShareReferrerBonus;

    public BigDecimal getCustomerShareReferrerBonus(){
        return this.customerShareReferrerBonus;
    }

    public void setCustomerShareReferrerBonus(BigDecimal CustomerShareReferrerBonus){
        this.customerShareReferrerBonus = CustomerShareReferrerBonus;
    }

    private BigDecimal customerShareInstallBonus;

    public BigDecimal getCustomerShareInstallBonus(){
        return this.customerShareInstallBonus;
    }

    public void setCustomerShareInstallBonus(BigDecimal CustomerShareInstallBonus){
        this.customerShareInstallBonus = CustomerShareInstallBonus;
    }

    private BigDecimal equipmentInstallBonus;

    public BigDecimal getEquipmentInstallBonus(){
        return this.equipmentInstallBonus;
    }

    public void setEquipmentInstallBonus(BigDecimal EquipmentInstallBonus){
        this.equipmentInstallBonus = EquipmentInstallBonus;
    }

    private BigDecimal equipmentRepairBonus;

    public BigDecimal getEquipmentRepairBonus(){
        return this.equipmentRepairBonus;
    }

    public void setEquipmentRepairBonus(BigDecimal EquipmentRepairBonus){
        this.equipmentRepairBonus = EquipmentRepairBonus;
    }

    private BigDecimal equipmentMoveBonus;

    public BigDecimal getEquipmentMoveBonus(){
        return this.equipmentMoveBonus;
    }

    public void setEquipmentMoveBonus(BigDecimal EquipmentMoveBonus){
        this.equipmentMoveBonus = EquipmentMoveBonus;
    }

    private BigDecimal equipmentRecoveryBonus;

    public BigDecimal getEquipmentRecoveryBonus(){
        return this.equipmentRecoveryBonus;
    }

    public void setEquipmentRecoveryBonus(BigDecimal EquipmentRecoveryBonus){
        this.equipmentRecoveryBonus = EquipmentRecoveryBonus;
    }

    private BigDecimal leaseRent;

    public BigDecimal getLeaseRent(){
        return this.leaseRent;
    }

    public void setLeaseRent(BigDecimal LeaseRent){
        this.leaseRent = LeaseRent;
    }

    /**
     * The day counts are plain ints with no range check, and a missing key reads back as 0, which
     * cannot be told apart from an explicit 0.
     */
    private int leaseChargeDaysMax;

    public int getLeaseChargeDaysMax(){
        return this.leaseChargeDaysMax;
    }

    public void setLeaseChargeDaysMax(int LeaseChargeDaysMax){
        this.leaseChargeDaysMax = LeaseChargeDaysMax;
    }

    private int normalFilterUnitExchangeDays;

    public int getNormalFilterUnitExchangeDays(){
        return this.normalFilterUnitExchangeDays;
    }

    public void setNormalFilterUnitExchangeDays(int NormalFilterUnitExchangeDays){
        this.normalFilterUnitExchangeDays = NormalFilterUnitExchangeDays;
    }

    /**
     * Stored exactly as received, and nothing here links it to normalFilterUnitExchangeDays, so
     * either can be set without the other.
     */
    private String normalFilterUnitExchangeNoticeMessage;

    public String getNormalFilterUnitExchangeNoticeMessage(){
        return this.normalFilterUnitExchangeNoticeMessage;
    }

    public void setNormalFilterUnitExchangeNoticeMessage(String NormalFilterUnitExchangeNoticeMessage){
        this.normalFilterUnitExchangeNoticeMessage = NormalFilterUnitExchangeNoticeMessage;
    }

    private int specialFilterUnitExchangeDays;

    public int getSpecialFilterUnitExchangeDays(){
        return this.specialFilterUnitExchangeDays;
    }

    public void setSpecialFilterUnitExchangeDays(int SpecialFilterUnitExchangeDays){
        this.specialFilterUnitExchangeDays = SpecialFilterUnitExchangeDays;
    }

    private String specialFilterUnitExchangeNoticeMessage;

    public String getSpecialFilterUnitExchangeNoticeMessage(){
        return this.specialFilterUnitExchangeNoticeMessage;
    }

    public void setSpecialFilterUnitExchangeNoticeMessage(String SpecialFilterUnitExchangeNoticeMessage){
        this.specialFilterUnitExchangeNoticeMessage = SpecialFilterUnitExchangeNoticeMessage;
    }

    /**
     * Gson maps the JSON key isSales to this field, while the accessors follow the JavaBean
     * boolean pattern as isSales() and setSales().
     */
    private boolean isSales;

    public boolean isSales(){
        return this.isSales;
    }

    public void setSales(boolean IsSales){
        this.isSales = IsSales;
    }

}
