package com.obraren.tool.utils;

/** Whether one of the app's activities is started, as the activity tracker sees it. */
public final class ForegroundState {

    private static volatile boolean foreground;

    private ForegroundState() {
    }

    public static void setForeground(boolean value) {
        foreground = value;
    }
}
