/*
 * Delivers messages on the thread whose Looper this Handler was created on, and forwards each one
 * to the callback taken from the activity at construction. The activity is held only weakly, so
 * once it has been collected, incoming messages are dropped instead of forwarded.
 */
package com.jalvezo.slcustomer.bean;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

public class KY_Handler extends Handler implements KY_Activity.xwhCallOnMsg {
    private final KY_Activity.xwhCallOnMsg call;
    private final WeakReference<KY_Activity> mActivity;

    public KY_Handler(KY_Activity activity) {
        mActivity = new WeakReference<>(activity);
        // Read once here, so a later change to activity.call is not seen by this handler.
        call = activity.call;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (mActivity.get() == null) {
            return;
        }
        if (call != null) {
            call.onMsg(msg);
        }
    }

    @Override
    public void onMsg(Message msg) {
    }

    public void sendEmpty(int what, int arg1) {
        Message msg = obtainMessage();
        msg.what = what;
        msg.arg1 = arg1;
        sendMessage(msg);
    }

    public void sendEmpty(int what, Object object) {
        Message msg = obtainMessage();
        msg.what = what;
        msg.obj = object;
        sendMessage(msg);
    }

    public void sendString(int what, int arg1, String string) {
        Message msg = obtainMessage();
        msg.what = what;
        msg.arg1 = arg1;
        msg.obj = string;
        sendMessage(msg);
    }

    /**
     * The int is autoboxed into an Integer and stored in obj.
     */
    public void sendInt(int what, int arg1, int value) {
        Message msg = obtainMessage();
        msg.what = what;
        msg.arg1 = arg1;
        msg.obj = value;
        sendMessage(msg);
    }
}
