package com.cyvaza.sdk;

import android.util.Log;

/** The game SDK's log, with "{}" placeholders filled from the arguments. */
public final class LogUtil {

    private LogUtil() {
    }

    public static void info(String tag, String pattern, Object... args) {
        Log.i(tag, StrUtil.format(String.valueOf(pattern), args));
    }

    public static void error(String tag, String pattern, Object... args) {
        Log.e(tag, StrUtil.format(String.valueOf(pattern), args));
    }
}
