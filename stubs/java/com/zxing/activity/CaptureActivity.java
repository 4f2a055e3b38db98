// Stand-in for the QR-code scanner screen. The camera is a device that is not here: the scan ends
// at once without a reading (RESULT_CANCELED, as when the camera reads nothing).
package com.zxing.activity;

import android.app.Activity;
import android.os.Bundle;

public class CaptureActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
