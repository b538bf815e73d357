package com.obraren.sceneadsdk.statistics.third_party;

import android.content.Context;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;

/** The analytics service that the SDK's events are uploaded to: the Sensors SDK. */
public final class ThirdPartyFactory {

    private static final Statistics SENSORS = (context, eventName, properties) ->
            SensorsDataAPI.sharedInstance().track(eventName, properties);

    private ThirdPartyFactory() {
    }

    public static Statistics getStatistics() {
        return SENSORS;
    }

    public interface Statistics {
        void execUpload(Context context, String eventName, JSONObject properties);
    }
}
