/*
 * A public, mutable Wi-Fi SSID and password pair, both starting as empty strings.
 */
package com.jalvezo.slcustomer.bean;

public class KY_WifiInfo {

    public String Ssid = "";
    public String Password = "";
}
