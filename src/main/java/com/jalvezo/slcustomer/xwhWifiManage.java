package com.jalvezo.slcustomer;

import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.SystemClock;

/**
 * Turns Wi-Fi on and off and joins a network, such as the access point "sloan_" + MAC that a
 * purifier opens. connect type: 1 open, 2 WEP, 3 WPA/WPA2. It waits, so call it off the main
 * thread.
 */
public class xwhWifiManage {
    public WifiManager wifiManager;

    public xwhWifiManage(Context context) {
        wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    public void openWifi() {
        if (!wifiManager.isWifiEnabled()) {
            wifiManager.setWifiEnabled(true);
        }
    }

    public void closeWifi() {
        if (wifiManager.isWifiEnabled()) {
            wifiManager.setWifiEnabled(false);
        }
    }

    /**
     * Turns Wi-Fi on if needed, adds the network and switches to it. Returns its network id once
     * it is connected, or -1 when it could not be added or was not joined within 15 seconds.
     */
    public int connect(String ssid, String password, int type) {
        openWifi();
        for (int i = 0; i < 30 && !wifiManager.isWifiEnabled(); i++) {
            SystemClock.sleep(500);
        }
        WifiConfiguration config = new WifiConfiguration();
        config.SSID = "\"" + ssid + "\"";
        switch (type) {
            case 1:
                config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
                break;
            case 2:
                config.wepKeys[0] = "\"" + password + "\"";
                config.wepTxKeyIndex = 0;
                config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
                config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);
                break;
            default:
                config.preSharedKey = "\"" + password + "\"";
                config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
                break;
        }
        int netId = wifiManager.addNetwork(config);
        if (netId == -1) {
            return -1;
        }
        if (wifiManager.enableNetwork(netId, true)) {
            for (int i = 0; i < 30; i++) {
                if (wifiManager.getConnectionInfo().getNetworkId() == netId) {
                    return netId;
                }
                SystemClock.sleep(500);
            }
        }
        wifiManager.removeNetwork(netId);
        return -1;
    }
}
