// Stand-in for the QR-code helper of the scanner module: hands on to the app's own
// KY_Comm.generateQRCode and scales its code to the size asked for.
package com.zxing;

import android.graphics.Bitmap;

import com.jalvezo.slcustomer.KY_Comm;

public class BarCodeUtil {
    private final int width;
    private final int height;

    public BarCodeUtil(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public Bitmap bitmap2(String content) {
        return Bitmap.createScaledBitmap(KY_Comm.getInstance().generateQRCode(content), width, height, false);
    }
}
