package com.quavafen.stepaward.business.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/** The app's default preferences, read directly and written through one editor. */
public final class PreferenceStore {

    private final SharedPreferences preferences;
    private SharedPreferences.Editor editor;

    private PreferenceStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static PreferenceStore getInstance(Context context) {
        return new PreferenceStore(PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext()));
    }

    private SharedPreferences.Editor editor() {
        if (editor == null) {
            editor = preferences.edit();
        }
        return editor;
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    public PreferenceStore putString(String key, String value) {
        editor().putString(key, value);
        return this;
    }

    public PreferenceStore putBoolean(String key, boolean value) {
        editor().putBoolean(key, value);
        return this;
    }

    /** Writes at once. */
    public void putLong(String key, long value) {
        editor().putLong(key, value);
        apply();
    }

    public boolean commit() {
        return editor().commit();
    }

    public void apply() {
        editor().apply();
    }
}
