package com.bx.xmsdk;

import android.annotation.SuppressLint;
import android.provider.Settings;

/** Who asks the SDK server: the app (its key) and the device (its consumer id). */
public final class DeviceInfo {

    private DeviceInfo() {
    }

    public static String getAppKey() {
        return XMSdk.getContext().getString(com.quavafen.stepaward.R.string.prd_id);
    }

    @SuppressLint("HardwareIds")
    public static String getConsumerId() {
        return Settings.Secure.getString(XMSdk.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
