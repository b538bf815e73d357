package com.obraren.sceneadsdk.adcore.ad.controller;

import android.content.Context;

import com.obraren.sceneadsdk.base.utils.MmkvUtils;
import com.tencent.mmkv.MMKV;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Keeps the SDK's last statistics events on the device (the newest 100). */
public final class AdCacheController {

    static final String STORE = "sceneadsdk_event_cache";
    static final String KEY_EVENTS = "events";
    static final int MAX_EVENTS = 100;
    private static volatile AdCacheController instance;

    private AdCacheController() {
    }

    public static AdCacheController getInstance(Context context) {
        if (instance == null) {
            synchronized (AdCacheController.class) {
                if (instance == null) {
                    instance = new AdCacheController();
                }
            }
        }
        return instance;
    }

    public synchronized void saveEvent(String eventName, JSONObject properties) {
        MMKV store = MmkvUtils.getMmkv(STORE);
        JSONArray events;
        try {
            events = new JSONArray(store.decodeString(KEY_EVENTS, "[]"));
        } catch (JSONException e) {
            events = new JSONArray();
        }
        JSONArray kept = new JSONArray();
        for (int i = Math.max(0, events.length() - MAX_EVENTS + 1); i < events.length(); i++) {
            kept.put(events.opt(i));
        }
        try {
            kept.put(new JSONObject().put("event", eventName).put("properties", properties));
        } catch (JSONException ignored) {
            // plain values
        }
        store.encode(KEY_EVENTS, kept.toString());
    }
}
