/*
 * Wraps SharedPreferences and caches one instance per preferences file name, so each name maps to
 * a single wrapper for the whole process. Blank names fall back to "novel_sp". When no context was
 * given, every getter returns a fallback and every putter does nothing.
 */
package com.bx.xmsdk;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PreferenceStore {

    public SharedPreferences preferences;

    /**
     * Keyed by file name only, so the mode and context of the first call for a name are kept for
     * all later calls.
     */
    public static final Map<String, PreferenceStore> instances = new ConcurrentHashMap<>();

    public PreferenceStore(Context context, String spName, int mode) {
        // A null context leaves preferences null, and that instance is cached like any other.
        if (null != context) {
            preferences = context.getSharedPreferences(spName, mode);
        }
    }

    public static PreferenceStore getInstance(Context context, String spName, int mode) {
        if (isBlank(spName)) {
            spName = "novel_sp";
        }
        // Checked once without the lock and again inside it, so two threads asking for a new name
        // still share one instance.
        PreferenceStore instance = instances.get(spName);
        if (null == instance) {
            synchronized (PreferenceStore.class) {
                instance = instances.get(spName);
                if (null == instance) {
                    instance = new PreferenceStore(context, spName, mode);
                    instances.put(spName, instance);
                }
            }
        }
        return instance;
    }

    public static PreferenceStore getDefault(Context context) {
        return PreferenceStore.getInstance(context, "", Context.MODE_PRIVATE);
    }

    /**
     * Falls back to -1 when the key is absent.
     */
    public int getInt(@NonNull String key) {
        return getInt(key, -1);
    }

    public int getInt(@NonNull String key, int defValue) {
        if (null == preferences) {
            return -1;
        }
        return preferences.getInt(key, defValue);
    }

    /** The version of the downloaded resources kept under the key; -1 when none was kept. */
    public int getLocalVersion(@NonNull String key) {
        return getInt(key);
    }

    public void putInt3(@NonNull String key, int value, boolean commit) {
        if (null == preferences) {
            return;
        }
        // commit writes to disk before it returns; apply updates memory at once and writes in the
        // background.
        if (commit) {
            preferences.edit().putInt(key, value).commit();
        } else {
            preferences.edit().putInt(key, value).apply();
        }
    }

    public void putInt2(@NonNull String key, int value) {
        putInt3(key, value, false);
    }

    public String getString(@NonNull String key) {
        return getString(key, "");
    }

    public String getString(@NonNull String key, String defValue) {
        if (null != preferences) {
            return preferences.getString(key, defValue);
        }
        return "";
    }

    public void putString2(@NonNull String key, String value, boolean commit) {
        if (null == preferences) {
            return;
        }
        if (commit) {
            preferences.edit().putString(key, value).commit();
        } else {
            preferences.edit().putString(key, value).apply();
        }
    }

    public void putString3(@NonNull String key, String value) {
        putString2(key, value, false);
    }

    /**
     * Reads from the default "novel_sp" file and yields "" for a missing key or any exception.
     */
    public static String getString(Context context, String key) {
        try {
            return getDefault(context).getString(key);
        } catch (Exception e) {
            Logger.e(e.getMessage());
            return "";
        }
    }

    /**
     * True for null, empty or whitespace-only text: " \t" is blank, " a" is not.
     */
    public static boolean isBlank(String str) {
        int strLen;
        if (str == null || (strLen = str.length()) == 0) {
            return true;
        }
        for (int i = 0; i < strLen; i++) {
            if (!Character.isWhitespace(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
