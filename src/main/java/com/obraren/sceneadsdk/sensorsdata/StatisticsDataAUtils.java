package com.obraren.sceneadsdk.sensorsdata;

import android.os.Build;
import android.view.Surface;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/** Helpers of the statistics payloads. */
public final class StatisticsDataAUtils {

    private StatisticsDataAUtils() {
    }

    /** Copies each property of source into dest, replacing what dest had under the same key. */
    public static void mergeJSONObject(JSONObject source, JSONObject dest) throws JSONException {
        if (source == null) {
            return;
        }
        Iterator<String> keys = source.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            dest.put(key, source.get(key));
        }
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER == null ? "UNKNOWN" : Build.MANUFACTURER.trim();
    }

    /** The screen's width in its natural orientation, from its size in the current rotation. */
    public static int getNaturalWidth(int rotation, int width, int height) {
        return rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180 ? width : height;
    }

    public static int getNaturalHeight(int rotation, int width, int height) {
        return rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180 ? height : width;
    }
}
