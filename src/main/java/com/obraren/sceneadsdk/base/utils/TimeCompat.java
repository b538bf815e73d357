package com.obraren.sceneadsdk.base.utils;

/** The clock the SDK's request headers are stamped with. */
public final class TimeCompat {

    private TimeCompat() {
    }

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
