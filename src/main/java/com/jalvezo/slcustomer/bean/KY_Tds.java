package com.jalvezo.slcustomer.bean;

import java.io.Serializable;

/**
 * One line of a ranking; position 1 to 3 get a medal.
 */
public class KY_Tds implements Serializable {

    private int position;
    private String content;

    public int getPosition() {
        return position;
    }

    public String getContent() {
        return content;
    }
}
