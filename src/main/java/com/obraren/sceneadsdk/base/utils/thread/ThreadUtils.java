package com.obraren.sceneadsdk.base.utils.thread;

import android.os.Handler;
import android.os.Looper;

import unnamed.ExecutorUtil;

/** Runs work on the main thread, or on the shared worker pool (ExecutorUtil). */
public final class ThreadUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ThreadUtils() {
    }

    public static void runInUIThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }

    public static void runInUIThreadDelayed(Runnable runnable, long delayMillis) {
        MAIN.postDelayed(runnable, delayMillis);
    }

    public static void runInGlobalWorkThread(Runnable runnable) {
        ExecutorUtil.execute(runnable);
    }
}
