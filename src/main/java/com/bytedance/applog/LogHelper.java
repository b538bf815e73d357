/*
 * Routes error messages to the callback set in init or, when no callback is set, to Logcat under
 * "AppLog" only while debug is on. init takes debug from the app's debuggable flag.
 */
package com.bytedance.applog;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import androidx.annotation.NonNull;

public class LogHelper {
    public static final int VERSION_CODE = String.valueOf(5030090).charAt(0) >= '4' ? 15029689 : 5030090;

    public static boolean debug;
    public static LogCallback callback;

    public static void init(Context context, @NonNull LogCallback callback) {
        // Starts true so that if reading the application info throws, logging stays on.
        boolean debug = true;
        try {
            debug = ((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        } catch (Throwable e) {
            //ignore
        }

        LogHelper.debug = debug;
        LogHelper.callback = callback;
    }

    public static void logError(String message, Throwable throwable) {
        // A set callback takes precedence, and debug is not checked for it.
        if (callback != null) {
            callback.onError(message, throwable);
        } else if (debug) {
            Log.d("AppLog", message, throwable);
        }
    }
}
