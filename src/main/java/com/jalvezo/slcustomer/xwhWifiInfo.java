/*
 * Holds a Wi-Fi network name and password as public strings that start empty.
 */
package com.jalvezo.slcustomer;

public class xwhWifiInfo {
    public String Ssid = "";
    public String Password = "";
}
