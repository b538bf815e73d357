/*
 * Stand-in for the MSA identifier SDK's loader (com.bun.miitmdid, native code on the phone's
 * identifier service). This machine has no such service: it loads, and it has no OAID to give.
 */
package com.bun.miitmdid.core;

import android.content.Context;

public final class JLibrary {

    private JLibrary() {
    }

    /** Loads the SDK's native part: here there is none to load. */
    public static void InitEntry(Context context) {
    }

    /** The device's OAID, or null when the device has no identifier service (as here). */
    public static String getOaid(Context context) {
        return null;
    }
}
