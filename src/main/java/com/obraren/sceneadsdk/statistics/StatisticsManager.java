package com.obraren.sceneadsdk.statistics;

import android.content.Context;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;

import java.util.Map;

/** The SDK's statistics: events with their properties, sent to analytics. */
public final class StatisticsManager {

    private static volatile StatisticsManager instance;

    private StatisticsManager() {
    }

    public static StatisticsManager getIns(Context context) {
        if (instance == null) {
            synchronized (StatisticsManager.class) {
                if (instance == null) {
                    instance = new StatisticsManager();
                }
            }
        }
        return instance;
    }

    public void doStatistics(String event, Map<String, String> params) {
        SensorsDataAPI.sharedInstance().track(event, new JSONObject(params));
    }
}
