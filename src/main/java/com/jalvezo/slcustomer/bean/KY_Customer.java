/*
 * Serializable holder of a customer's numeric id, with no setter.
 */
package com.jalvezo.slcustomer.bean;

import java.io.Serializable;

public class KY_Customer implements Serializable {

    private long id;

    public long getId() {
        return id;
    }
}
