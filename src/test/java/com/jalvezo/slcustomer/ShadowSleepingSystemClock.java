package com.jalvezo.slcustomer;

import android.os.Looper;
import android.os.SystemClock;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPausedSystemClock;

/**
 * Host fix: SystemClock.sleep on the main thread waits for real, as on a phone (Robolectric only
 * moves its clock on), so that the requests the app spaces out with it, such as the start's
 * logout before its login, reach the server and come back in that order.
 */
@Implements(SystemClock.class)
public class ShadowSleepingSystemClock extends ShadowPausedSystemClock {
    @Implementation
    protected static void sleep(long millis) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            try {
                Thread.sleep(millis);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        ShadowPausedSystemClock.sleep(millis);
    }
}
