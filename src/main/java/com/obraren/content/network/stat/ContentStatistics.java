package com.obraren.content.network.stat;

import com.obraren.content.model.ContentConfig;
import com.obraren.content.model.SceneConfig;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/** A content statistic: an event with the content or scene it is about, sent to analytics. */
public final class ContentStatistics {

    private final String event;
    private final JSONObject properties = new JSONObject();

    private ContentStatistics(String event) {
        this.event = event;
    }

    public static ContentStatistics newRequest(String event) {
        return new ContentStatistics(event);
    }

    public ContentStatistics config(ContentConfig config) {
        if (config != null) {
            put("content_id", config.contentId);
            put("platform", config.platform);
        }
        return this;
    }

    public ContentStatistics scene(SceneConfig config) {
        if (config != null) {
            put("scene_id", config.sceneId);
        }
        return this;
    }

    private void put(String key, String value) {
        try {
            properties.put(key, value);
        } catch (JSONException ignored) {
            // a string value
        }
    }

    public void request() {
        SensorsDataAPI.sharedInstance().track(event, properties);
    }
}
