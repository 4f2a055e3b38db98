package com.jalvezo.slcustomer;

/**
 * Ids of the bindable properties. The layouts declare no variables, so only _all (every
 * property) exists.
 */
public class BR {
    public static final int _all = 0;
}
