package com.obraren.tool.web;

import android.app.Application;
import android.webkit.WebView;

import com.obraren.tool.utils.DebugHelper;

/** Prepares the app's web views: debug builds can be inspected from a desktop browser. */
public final class WebInitializer {

    private WebInitializer() {
    }

    public static void init(Application application) {
        WebView.setWebContentsDebuggingEnabled(DebugHelper.isDebug());
    }
}
