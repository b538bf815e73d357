package com.quavafen.stepaward.module.dialog.sign;

import android.content.Context;

/** The sign-in reminder: it runs only while the welfare (sign-in) tab is shown. */
public final class SignTimerController {

    private static SignTimerController instance;
    private boolean signTabVisible;

    private SignTimerController() {
    }

    public static synchronized SignTimerController getInstance(Context context) {
        if (instance == null) {
            instance = new SignTimerController();
        }
        return instance;
    }

    public void setSignTabVisible(boolean visible) {
        signTabVisible = visible;
    }
}
