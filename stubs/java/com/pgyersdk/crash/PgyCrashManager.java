// Stand-in for the Pgyer crash-report SDK: there is no crash service to send reports to, so
// registering changes nothing and crashes go to the platform as usual.
package com.pgyersdk.crash;

import android.content.Context;

public class PgyCrashManager {
    public static void register(Context context) {
    }
}
