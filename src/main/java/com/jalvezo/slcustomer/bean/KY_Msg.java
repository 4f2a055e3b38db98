/*
 * Messages that parseList reads from a JSON array, each with its text, its creation time as a
 * string and a read flag.
 */
package com.jalvezo.slcustomer.bean;

import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.List;

/**
 * A message of the message center; url, when set, is opened in a web view.
 */
public class KY_Msg implements Serializable {

    public static List<KY_Msg> parseList(String json) {
        return new GsonBuilder().create().fromJson(json, new TypeToken<List<KY_Msg>>(){}.getType());
    }

    private long id;
    private String content;
    /**
     * This spelling is the JSON key that Gson matches by field name, so changing it would leave
     * the field null.
     */
    private String creatDateTime;
    private boolean isRead;
    private String url;

    public long getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getCreatDateTime() {
        return creatDateTime;
    }

    public boolean isIsRead() {
        return isRead;
    }

    public String getUrl() {
        return url;
    }
}
