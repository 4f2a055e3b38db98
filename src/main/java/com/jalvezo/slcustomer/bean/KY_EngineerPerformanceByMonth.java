package com.jalvezo.slcustomer.bean;

/**
 * Held by KY_Comm; nothing in this app fills or reads it.
 */
public class KY_EngineerPerformanceByMonth {
}
