package com.obraren.tool.utils;

import com.tencent.mmkv.MMKV;

/** The tool's key-value store: MMKV's default instance ({@code MMKV.initialize} runs first). */
public final class PrefsUtils {

    private PrefsUtils() {
    }

    private static MMKV store() {
        return MMKV.defaultMMKV();
    }

    public static void putInt(String key, int value) {
        store().encode(key, value);
    }

    public static int getInt(String key, int defaultValue) {
        return store().decodeInt(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        store().encode(key, value);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return store().decodeBool(key, defaultValue);
    }

    public static void putString(String key, String value) {
        store().encode(key, value);
    }

    public static String getString(String key, String defaultValue) {
        return store().decodeString(key, defaultValue);
    }
}
