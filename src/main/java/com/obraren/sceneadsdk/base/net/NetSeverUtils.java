package com.obraren.sceneadsdk.base.net;

import android.content.Context;
import android.os.Build;

import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Addresses and common fields of the ad SDK's requests. The hosts are the app's server setting
 * ({@code server_url}), which points at this machine.
 */
public final class NetSeverUtils {

    private NetSeverUtils() {
    }

    public static String getBaseHost() {
        return SceneAdSdk.getApplication().getString(R.string.server_url);
    }

    public static String getHostSdkYingzhong() {
        return getBaseHost();
    }

    public static String getHostCommerceNew() {
        return getBaseHost();
    }

    /** host + funName + "/" + path, each part without doubled slashes. */
    public static String getUrl(String host, String funName, String path) {
        StringBuilder url = new StringBuilder(host);
        for (String part : new String[]{funName, path}) {
            if (part == null || part.isEmpty()) {
                continue;
            }
            if (url.charAt(url.length() - 1) != '/') {
                url.append('/');
            }
            url.append(part.startsWith("/") ? part.substring(1) : part);
        }
        return url.toString();
    }

    /** The header every request carries: the app, its version and the device. */
    public static JSONObject getPheadJson(Context context) {
        JSONObject head = new JSONObject();
        try {
            head.put("prdId", SceneAdSdk.getPrdid());
            head.put("pkgName", context.getPackageName());
            head.put("versionName", context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
            head.put("platform", "android");
            head.put("sysVersion", Build.VERSION.RELEASE);
        } catch (Exception e) {
            // the header goes with what it has
        }
        return head;
    }

    public static JSONObject getParamJsonObject(JSONObject data) {
        return data == null ? new JSONObject() : data;
    }

    public static JSONObject getParamJsonArray(JSONArray array) {
        JSONObject data = new JSONObject();
        try {
            data.put("list", array);
        } catch (JSONException ignored) {
            // "list" is a valid key
        }
        return data;
    }
}
