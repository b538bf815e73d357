package com.quavafen.stepaward.base.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.obraren.step_obraren.StringCipher;

public class KeyboardUtils {
    public KeyboardUtils() {
    }

    public static boolean isInputMethodActive(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(StringCipher.decode(""));
        return imm != null && imm.isActive();
    }

    public static void showSoftInput2(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(StringCipher.decode(""));
        imm.showSoftInput(view, 0);
    }

    public static void hideSoftInputIfActive(Context context, View view) {
        if (isInputMethodActive(context)) {
            hideSoftInput(context, view);
        }
    }

    public static void hideSoftInputFromActivity(Activity activity) {
        if (activity != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(StringCipher.decode(""));
            if (imm != null) {
                imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
            }
        }
    }

    public static void hideSoftInput(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(StringCipher.decode(""));
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
