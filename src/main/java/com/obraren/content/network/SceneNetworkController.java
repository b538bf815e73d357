package com.obraren.content.network;

import android.content.Context;

import com.obraren.content.model.SceneConfig;
import com.obraren.sceneadsdk.base.net.BaseNetController;

import org.json.JSONException;
import org.json.JSONObject;

/** Asks the maker's server for a scene page's config. */
public final class SceneNetworkController extends BaseNetController {

    static final String FUN_NAME = "scenead-content-service";
    static final String PATH_JUXIANGWAN = "api/scene/juxiangwan/config";
    static final String PATH_XIAOMAN = "api/scene/xiaoman/config";

    public SceneNetworkController(Context context) {
        super(context);
    }

    @Override
    protected String getFunName() {
        return FUN_NAME;
    }

    private ContentRequest<SceneConfig> scene(String path, String sceneId) {
        JSONObject body = new JSONObject();
        try {
            body.put("sceneId", sceneId);
        } catch (JSONException ignored) {
            // a string value
        }
        return new ContentRequest<>(requestBuilder(), getUrl(path), body, SceneConfig.class);
    }

    public ContentRequest<SceneConfig> getJuXiangWanConfig(String sceneId) {
        return scene(PATH_JUXIANGWAN, sceneId);
    }

    public ContentRequest<SceneConfig> getXiaomanConfig(String sceneId) {
        return scene(PATH_XIAOMAN, sceneId);
    }
}
