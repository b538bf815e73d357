package com.cyvaza.sdk;

import android.content.Context;
import android.content.SharedPreferences;

/** The game SDK's saved settings. */
public final class SpUtil {

    static final String FILE = "cyvaza_h5_game";

    private SpUtil() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    /** The saved text, or null. */
    public static String getString(Context context, String key) {
        return getStringOrDefault(context, key, null);
    }

    public static String getStringOrDefault(Context context, String key, String defaultValue) {
        return prefs(context).getString(key, defaultValue);
    }

    public static void putString(Context context, String key, String value) {
        writeString(context, key, value, false);
    }

    /** Saves the text, at once when commit is set. */
    public static void writeString(Context context, String key, String value, boolean commit) {
        SharedPreferences.Editor editor = prefs(context).edit().putString(key, value);
        if (commit) {
            editor.commit();
        } else {
            editor.apply();
        }
    }

    public static void remove(Context context, String key) {
        prefs(context).edit().remove(key).apply();
    }
}
