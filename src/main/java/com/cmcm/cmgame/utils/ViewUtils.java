package com.cmcm.cmgame.utils;

import android.graphics.Rect;
import android.view.View;

/** View checks. */
public final class ViewUtils {

    private ViewUtils() {
    }

    /** Whether some of the view is on screen now. */
    public static boolean isViewVisible(View view) {
        return view.isShown() && view.getGlobalVisibleRect(new Rect());
    }
}
