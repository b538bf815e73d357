package com.cyvaza.sdk;

import android.content.res.Configuration;
import android.content.res.Resources;

/** Screen measures for laying out the game screen's banner. */
public final class ScreenUtil {

    private ScreenUtil() {
    }

    public static boolean isLandscape() {
        return Resources.getSystem().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /** The screen's smaller side, in dp: the unit the banner's size and margins are parts of. */
    public static float getBaseSize() {
        return Resources.getSystem().getConfiguration().smallestScreenWidthDp;
    }

    public static int toPx(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
