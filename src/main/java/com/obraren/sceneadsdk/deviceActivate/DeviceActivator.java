package com.obraren.sceneadsdk.deviceActivate;

import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.base.net.BaseNetController;

import org.json.JSONException;

import unnamed.SettingsStore2;
import org.json.JSONObject;

/** Reports to the server what the device earns the app (its ecpm counters), for its activation. */
public final class DeviceActivator extends BaseNetController {

    static final String PATH_REPORT = "api/device/ecpm";
    private static volatile DeviceActivator instance;

    private DeviceActivator() {
        super(SceneAdSdk.getApplication());
    }

    public static DeviceActivator getInstance() {
        if (instance == null) {
            synchronized (DeviceActivator.class) {
                if (instance == null) {
                    instance = new DeviceActivator();
                }
            }
        }
        return instance;
    }

    @Override
    protected String getFunName() {
        return "scenead-core-service";
    }

    /** Until the user consents (agrees to the app's protocol), the device's ids stay unread. */
    public boolean isRestricted() {
        return !SettingsStore2.getConsent();
    }

    public void reportEcpm(int priority, String data) {
        JSONObject body = new JSONObject();
        try {
            body.put("type", priority);
            body.put("value", data);
        } catch (JSONException ignored) {
            // plain values
        }
        requestBuilder().Url(getUrl(PATH_REPORT)).Json(body).build().request();
    }
}
