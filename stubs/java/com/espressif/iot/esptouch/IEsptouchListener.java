// Stand-in for Espressif's ESPTouch library (Wi-Fi provisioning of a device): see EsptouchTask.
package com.espressif.iot.esptouch;

public interface IEsptouchListener {
    void onEsptouchResultAdded(IEsptouchResult result);
}
