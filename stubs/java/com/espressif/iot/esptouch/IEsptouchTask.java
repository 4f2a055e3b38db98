// Stand-in for Espressif's ESPTouch library (Wi-Fi provisioning of a device): see EsptouchTask.
package com.espressif.iot.esptouch;

import java.util.List;

public interface IEsptouchTask {
    void setEsptouchListener(IEsptouchListener listener);

    List<IEsptouchResult> executeForResults(int expectTaskResultCount);
}
