/*
 * Holds one step with its type, name, state, two cancel flags and an argument string. Gson parses
 * it from JSON either as a single object or as a list. The field names start with capitals, so the
 * JSON keys must too, for example State and IsOwnerCancel.
 */
package com.jalvezo.slcustomer.bean;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

public class KY_Step implements Serializable {
    private int Type;
    private String Name;
    private int State;//步骤状态
    private boolean IsOwnerCancel;//是否能点取消按钮
    private boolean IsStepUserCancel;//当前步骤所属用户和登录用户是否一致
    /**
     * Kept as raw text; nothing in this class parses it further.
     */
    private String Args;//步骤参数

    /**
     * Returns null for null or empty input and throws JsonSyntaxException on malformed JSON.
     */
    public static KY_Step parse(String json) {
        KY_Step ky_Step;
        Gson gson;
        gson = new GsonBuilder().create();
        // In this declaration Type names java.lang.reflect.Type, not the int field Type, because a
        // name in type position is resolved as a type.
        Type type = new TypeToken<KY_Step>() {
        }.getType();
        ky_Step = gson.fromJson(json, type);
        return ky_Step;
    }

    public static List<KY_Step> parseList(String json) {
        List<KY_Step> ky_Steps;

        Gson gson = new GsonBuilder().create();
        Type type = new TypeToken<List<KY_Step>>() {
        }.getType();
        ky_Steps = gson.fromJson(json, type);
        return ky_Steps;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public int getState() {
        return State;
    }

    public void setState(int state) {
        State = state;
    }

    public boolean isIsOwnerCancel() {
        return IsOwnerCancel;
    }

    public void setIsOwnerCancel(boolean isOwnerCancel) {
        IsOwnerCancel = isOwnerCancel;
    }

    public boolean isIsStepUserCancel() {
        return IsStepUserCancel;
    }

    public void setIsStepUserCancel(boolean isStepUserCancel) {
        IsStepUserCancel = isStepUserCancel;
    }

    public String getArgs() {
        return Args;
    }

    public void setArgs(String args) {
        Args = args;
    }

}
