// Stand-in for Espressif's ESPTouch library (Wi-Fi provisioning of a device): see EsptouchTask.
package com.espressif.iot.esptouch;

import java.net.InetAddress;

public interface IEsptouchResult {
    boolean isSuc();

    boolean isCancelled();

    String getBssid();

    InetAddress getInetAddress();
}
