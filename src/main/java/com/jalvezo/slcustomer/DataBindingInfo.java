/*
 * Declares an empty public class that holds no fields or methods.
 */
package com.jalvezo.slcustomer;

public class DataBindingInfo {
}
