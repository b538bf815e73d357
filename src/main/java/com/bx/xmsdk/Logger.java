package com.bx.xmsdk;

import android.text.TextUtils;
import android.util.Log;

/** The SDK's log. */
public final class Logger {

    static final String TAG = "xmsdk";

    private Logger() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    /** Logs the parts, joined by spaces. */
    public static void i(String tag, String... parts) {
        Log.i(tag, TextUtils.join(" ", parts));
    }

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(TextUtils.isEmpty(tag) ? TAG : tag, String.valueOf(msg));
    }

    public static void log(String msg) {
        log(TAG, msg);
    }

    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
