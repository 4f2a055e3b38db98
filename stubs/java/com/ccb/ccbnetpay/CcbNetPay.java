// Stand-in for the CCB (China Construction Bank) pay SDK. Billing is not rebuilt here: no bank app
// or page takes the payment, so doStartAppOrH5 closes the progress dialog and reports the payment
// cancelled the way the SDK does, with the broadcast "sdk_cancel_finish_action" whose extra
// "sdkremind" starts with 支付失败.
package com.ccb.ccbnetpay;

import android.app.Activity;
import android.content.Intent;

import com.ccb.ccbnetpay.dialog.CCBProgressDialog;
import com.ccb.ccbnetpay.util.SyncMessageReminder;

public class CcbNetPay {
    private final Activity activity;
    private final CCBProgressDialog dialog;

    public CcbNetPay(Activity activity, SyncMessageReminder.OnSyncMessageReceivedListener listener, CCBProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void doStartAppOrH5(String params) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (dialog != null && dialog.isShowing()) dialog.dismiss();
                activity.sendBroadcast(new Intent("sdk_cancel_finish_action")
                        .setPackage(activity.getPackageName())
                        .putExtra("sdkremind", "支付失败：用户取消支付"));
            }
        });
    }
}
