package com.obraren.tool.utils;

import android.util.Log;
import android.util.Printer;

/** The tool's log, written to logcat only while enabled (debug builds). */
public final class LogUtils2 {

    private static final String TAG = "tool";
    private static volatile boolean enabled;
    private static final Printer LOGGER = message -> log(TAG, message);

    private LogUtils2() {
    }

    public static void setEnabled(boolean value) {
        enabled = value;
    }

    public static boolean isLogEnabled() {
        return enabled;
    }

    public static Printer getLogger() {
        return LOGGER;
    }

    public static void log(String message) {
        log(TAG, message);
    }

    public static void log(String tag, String message) {
        d(tag, message);
    }

    public static void d(String tag, String message) {
        if (enabled) {
            Log.d(tag, String.valueOf(message));
        }
    }

    public static void i(String tag, String message) {
        if (enabled) {
            Log.i(tag, String.valueOf(message));
        }
    }

    public static void logDebug(String tag, String message) {
        d(tag, message);
    }

    public static void logInfo(String tag, String message) {
        i(tag, message);
    }

    public static void logEvent(String tag, String message) {
        i(tag, message);
    }
}
