package com.mob.tools.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/** The app's context as the device helpers use it: its services and permissions, and the process's ActivityThread. */
public final class ContextHelper {

    private final Context context;

    private ContextHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    public static ContextHelper getInstance(Context context) {
        return new ContextHelper(context);
    }

    public Object getSystemService(String name) {
        return context.getSystemService(name);
    }

    public boolean checkPermission(String permission) {
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** The process's ActivityThread (Android's own, read by reflection). */
    public static Object getActivityThread() throws ReflectiveOperationException {
        return Class.forName("android.app.ActivityThread").getMethod("currentActivityThread").invoke(null);
    }
}
