/* Stand-in for the ByteDance AppLog SDK (com.bytedance.applog): the parts its pieces in the app call. */
package com.bytedance.applog;

import android.content.SharedPreferences;

public final class PrefUtils {

    private PrefUtils() {
    }

    public static void putString(SharedPreferences prefs, String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
}
