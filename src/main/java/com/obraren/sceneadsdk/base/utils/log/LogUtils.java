package com.obraren.sceneadsdk.base.utils.log;

import android.util.Log;

import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;

/** The ad SDK's log: written to logcat in debug builds of the app. */
public final class LogUtils {

    private static final String DEFAULT_TAG = "xmscenesdk";

    private LogUtils() {
    }

    public static boolean isLogEnable() {
        return SceneAdSdk.isDebug();
    }

    private static String tag(String tag) {
        return tag == null ? DEFAULT_TAG : tag;
    }

    public static void logv(String tag, String message) {
        if (isLogEnable()) {
            Log.v(tag(tag), String.valueOf(message));
        }
    }

    public static void logd(String tag, String message) {
        if (isLogEnable()) {
            Log.d(tag(tag), String.valueOf(message));
        }
    }

    public static void logi(String tag, String message) {
        if (isLogEnable()) {
            Log.i(tag(tag), String.valueOf(message));
        }
    }

    public static void logw(String tag, String message) {
        if (isLogEnable()) {
            Log.w(tag(tag), String.valueOf(message));
        }
    }

    public static void loge(String tag, String message) {
        if (isLogEnable()) {
            Log.e(tag(tag), String.valueOf(message));
        }
    }

    public static void loge(String tag, Throwable error) {
        if (isLogEnable()) {
            Log.e(tag(tag), String.valueOf(error), error);
        }
    }

    public static void error(Throwable error) {
        Log.e(DEFAULT_TAG, String.valueOf(error.getMessage()), error);
    }
}
