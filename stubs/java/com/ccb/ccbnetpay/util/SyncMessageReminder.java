// Stand-in for the CCB pay SDK's message reminder: run on the UI thread, it hands its message to
// the listener.
package com.ccb.ccbnetpay.util;

public class SyncMessageReminder implements Runnable {
    private final int what;
    private final String info;
    private final OnSyncMessageReceivedListener listener;

    public SyncMessageReminder(int what, String info, OnSyncMessageReceivedListener listener) {
        this.what = what;
        this.info = info;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.receivedMessage(what, info);
    }

    public interface OnSyncMessageReceivedListener {
        void receivedMessage(int what, String info);
    }
}
