/* Stand-in for the Meizu push SDK (com.meizu.cloud.pushsdk), a push service: it shows a pushed message as a notification, through the hooks its builders override. */
package com.meizu.cloud.pushinternal;

import android.util.Log;

public final class DebugLogger {

    private DebugLogger() {
    }

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }
}
