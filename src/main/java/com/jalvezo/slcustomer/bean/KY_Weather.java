package com.jalvezo.slcustomer.bean;

import java.io.Serializable;

/**
 * Kept in the weathers list that KY_Comm persists; nothing in this app fills or reads it.
 */
public class KY_Weather implements Serializable {
}
