package com.mob.tools;

import android.util.Log;

/** The device helpers' log of what went wrong. */
public final class ErrorLogger {

    static final String TAG = "mob_tools";
    private static final ErrorLogger INSTANCE = new ErrorLogger();

    private ErrorLogger() {
    }

    public static ErrorLogger getInstance() {
        return INSTANCE;
    }

    public void log(String message) {
        Log.d(TAG, message);
    }

    public void log(Throwable error) {
        Log.w(TAG, String.valueOf(error.getMessage()), error);
    }

    public void logError(Throwable error) {
        Log.e(TAG, String.valueOf(error.getMessage()), error);
    }

    public void record(Throwable error) {
        logError(error);
    }

    public void record(Throwable error, String message) {
        Log.e(TAG, message, error);
    }
}
