package com.obraren.content.network;

import android.content.Context;

import com.obraren.content.model.ContentConfig;
import com.obraren.sceneadsdk.base.net.BaseNetController;

import org.json.JSONException;
import org.json.JSONObject;

/** Asks the maker's server which platform serves a content id. */
public final class ContentNetworkController extends BaseNetController {

    static final String FUN_NAME = "scenead-content-service";
    static final String PATH_CONTENT_CONFIG = "api/content/config";

    public ContentNetworkController(Context context) {
        super(context);
    }

    @Override
    protected String getFunName() {
        return FUN_NAME;
    }

    public ContentRequest<ContentConfig> getContentConfig(String contentId) {
        JSONObject body = new JSONObject();
        try {
            body.put("contentId", contentId);
        } catch (JSONException ignored) {
            // a string value
        }
        return new ContentRequest<>(requestBuilder(), getUrl(PATH_CONTENT_CONFIG), body, ContentConfig.class);
    }
}
