package com.cmcm.cmgame.utils;

import android.content.Context;

/** Screen measures. */
public final class ScreenUtils2 {

    private ScreenUtils2() {
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
