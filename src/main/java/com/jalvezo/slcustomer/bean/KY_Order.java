/*
 * Represents an order read from JSON, where the steps field carries a nested JSON string that the
 * static parsers expand into a KY_Step list stored in xwh_steps. Both parse and parseList run Gson
 * first and then this expansion, so objects built any other way keep xwh_steps unset until
 * setXwh_steps is called. The start and end getters do not return the stored text as is but pass
 * it through KY_Comm on each call, while their setters store the raw value.
 */
package com.jalvezo.slcustomer.bean;

import android.text.TextUtils;

import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.jalvezo.slcustomer.KY_Comm;

import java.io.Serializable;
import java.util.List;

public class KY_Order implements Serializable {

    /**
     * Returns null when Gson does, for example on null or empty input. When steps is null or
     * empty, xwh_steps keeps whatever Gson put there, which is null if the JSON has no xwh_steps
     * key. Otherwise the parsed step list replaces it.
     */
    public static KY_Order parse(String json) {
        KY_Order order = new GsonBuilder().create().fromJson(json, new TypeToken<KY_Order>() {}.getType());
        if (order == null)
            return null;
        if (!TextUtils.isEmpty(order.getSteps()))
            order.setXwh_steps(KY_Step.parseList(order.getSteps()));
        return order;
    }

    /**
     * Applies the same step expansion to each element in array order. An empty JSON array gives an
     * empty list, and the loop does nothing.
     */
    public static List<KY_Order> parseList(String json) {
        List<KY_Order> orderList = new GsonBuilder().create().fromJson(json, new TypeToken<List<KY_Order>>() {}.getType());
        if (orderList == null)
            return null;
        for (KY_Order order : orderList) {
            if (!TextUtils.isEmpty(order.getSteps()))
                order.setXwh_steps(KY_Step.parseList(order.getSteps()));
        }
        return orderList;
    }

    private int id;

    public int getId() {
        return this.id;
    }

    public void setId(int Id) {
        this.id = Id;
    }

    private String number;

    public String getNumber() {
        return this.number;
    }

    public void setNumber(String Number) {
        this.number = Number;
    }

    private int type;

    public int getType() {
        return this.type;
    }

    public void setType(int Type) {
        this.type = Type;
    }

    private String typeName;

    public String getTypeName() {
        return this.typeName;
    }

    public void setTypeName(String TypeName) {
        this.typeName = TypeName;
    }

    private int state;

    public int getState() {
        return this.state;
    }

    public void setState(int State) {
        this.state = State;
    }

    private String startDateTime;

    public String getStartDateTime() {
        // Converts the stored string to a date and back to text with KY_Comm on every call, so the
        // result follows KY_Comm's format rather than the format the JSON carried.
        return KY_Comm.datetimeToStr(KY_Comm.strToDate(startDateTime));
    }

    public void setStartDateTime(String StartDateTime) {
        this.startDateTime = StartDateTime;
    }

    private String endDateTime;

    public String getEndDateTime() {
        return KY_Comm.datetimeToStr(KY_Comm.strToDate(endDateTime));
    }

    public void setEndDateTime(String EndDateTime) {
        this.endDateTime = EndDateTime;
    }

    private int stepCount;

    public int getStepCount() {
        return this.stepCount;
    }

    public void setStepCount(int StepCount) {
        this.stepCount = StepCount;
    }

    private int stepIndex;

    public int getStepIndex() {
        return this.stepIndex;
    }

    public void setStepIndex(int StepIndex) {
        this.stepIndex = StepIndex;
    }

    private boolean isEnd;

    public boolean isEnd() {
        return this.isEnd;
    }

    public void setEnd(boolean End) {
        this.isEnd = End;
    }

    private int ownerUserId;

    public int getOwnerUserId() {
        return this.ownerUserId;
    }

    public void setOwnerUserId(int OwnerUserId) {
        this.ownerUserId = OwnerUserId;
    }

    private String visibleUserIds;

    public String getVisibleUserIds() {
        return this.visibleUserIds;
    }

    public void setVisibleUserIds(String VisibleUserIds) {
        this.visibleUserIds = VisibleUserIds;
    }

    private String stepUserId;

    public String getStepUserId() {
        return this.stepUserId;
    }

    public void setStepUserId(String StepUserId) {
        this.stepUserId = StepUserId;
    }

    /**
     * Raw JSON text of the steps, kept alongside its parsed form in xwh_steps. Changing it through
     * setSteps does not update xwh_steps.
     */
    private String steps;

    public String getSteps() {
        return this.steps;
    }

    public void setSteps(String Steps) {
        this.steps = Steps;
    }

    private String stepRemark;

    public String getStepRemark() {
        return this.stepRemark;
    }

    public void setStepRemark(String StepRemark) {
        this.stepRemark = StepRemark;
    }

    private List<KY_Step> xwh_steps;

    public List<KY_Step> getXwh_steps() {
        return xwh_steps;
    }

    public void setXwh_steps(List<KY_Step> xwh_steps) {
        this.xwh_steps = xwh_steps;
    }
}
