package com.obraren.sceneadsdk.base.utils.device;

import android.content.Context;
import android.provider.Settings;
import android.webkit.WebSettings;

import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;

/** What the SDK reads of the device. */
public final class Machine {

    private Machine() {
    }

    public static String getAndroidId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String getDeviceAndroidId(Context context) {
        return getAndroidId(context);
    }

    /** The web view's user agent. */
    public static String getUserAgentWeb() {
        return WebSettings.getDefaultUserAgent(SceneAdSdk.getApplication());
    }

    /** The HTTP client's user agent. */
    public static String getUserAgentHttp() {
        return System.getProperty("http.agent");
    }
}
