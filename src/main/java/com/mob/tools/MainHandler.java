package com.mob.tools;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

/** Handlers for the device helpers: on the main thread, or on a thread of their own. */
public final class MainHandler {

    private MainHandler() {
    }

    public static Handler obtain(Handler.Callback callback) {
        return new Handler(Looper.getMainLooper(), callback);
    }

    public static Handler createHandler(String threadName, Handler.Callback callback) {
        HandlerThread thread = new HandlerThread(threadName);
        thread.start();
        return new Handler(thread.getLooper(), callback);
    }
}
