package com.obraren.tool.statistics.internal.crashreport;

import android.util.Log;

/** Notices of the crash reporter, written to the log. */
public final class CrashReportConfig {

    private CrashReportConfig() {
    }

    public static void showNotice(String tag, String message) {
        Log.i(tag, message);
    }
}
