package com.obraren.tool.utils;

import android.os.Handler;
import android.os.Looper;

/** Runs work on the main thread. */
public final class ThreadScheduler {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ThreadScheduler() {
    }

    public static void post(Runnable runnable) {
        MAIN.post(runnable);
    }
}
