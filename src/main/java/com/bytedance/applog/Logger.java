/*
 * Static logging gate: info passes when level ≤ 2 and debug when level ≤ 3, both through impl. The
 * default level 2 lets both through, and a level of 3 silences info only.
 */
package com.bytedance.applog;

public final class Logger {
    public static int level = 2;

    public static LogImpl impl = new LogImpl.Default();

    public static void info(String tag, String msg) {
        if (impl != null && level <= 2) {
            ((LogImpl.Default) impl).info(tag, msg, null);
        }
    }

    public static void debug(String tag, String msg, Throwable throwable) {
        if (impl != null && level <= 3) {
            ((LogImpl.Default) impl).debug(tag, msg, throwable);
        }
    }
}
