/*
 * Plain holder for one recharge record: an id, a model id, a day count, a date-time kept as text
 * and a payment result string, all set and read through getters and setters.
 */
package com.jalvezo.slcustomer.bean;

public class KY_Recharge {
    private int id;		//充值记录id
    private int equipmentModelId;
    private int days;
    /**
     * Kept as the unparsed string given to the setter; nothing here checks its format.
     */
    private String datetime;
    private String payResult;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getEquipmentModelId() {
        return equipmentModelId;
    }

    public void setEquipmentModelId(int equipmentModelId) {
        this.equipmentModelId = equipmentModelId;
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public String getPayResult() {
        return payResult;
    }

    public void setPayResult(String payResult) {
        this.payResult = payResult;
    }
}
