package com.obraren.content;

import android.util.Log;

/** The content SDK's log. */
public final class ContentLog {

    static final String TAG = "content_sdk";

    private ContentLog() {
    }

    public static void d(String message) {
        Log.d(TAG, message);
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }

    public static void developD(String tag, String message) {
        Log.d(tag, message);
    }

    public static void developE(Throwable error) {
        Log.e(TAG, String.valueOf(error.getMessage()), error);
    }

    /** A content kind or platform this SDK can't show. */
    public static void notSupport(String message) {
        Log.w(TAG, message);
    }
}
