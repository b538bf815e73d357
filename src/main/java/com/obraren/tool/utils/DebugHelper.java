package com.obraren.tool.utils;

/** Whether the app runs as a debug build; set from its {@link com.obraren.tool.bucket.ToolConfig}. */
public final class DebugHelper {

    private static volatile boolean debug;

    private DebugHelper() {
    }

    public static boolean isDebug() {
        return debug;
    }

    public static void setDebug(boolean value) {
        debug = value;
    }
}
