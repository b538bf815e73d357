package com.obraren.sceneadsdk.adcore.ad.controller;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.obraren.sceneadsdk.adcore.ad.data.EcpmConfig;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.base.net.BaseNetController;
import com.obraren.sceneadsdk.base.net.ResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

/** The ad configuration the SDK asks its server for: each position's networks, the ecpm table. */
public final class AdDataController extends BaseNetController {

    static final String FUN_NAME = "scenead-core-service";
    static final String PATH_POSITION_CONFIG = "api/ad/position/config";
    static final String PATH_ECPM_CONFIG = "api/ad/ecpm/config";
    private static volatile AdDataController instance;

    private AdDataController(Context context) {
        super(context);
    }

    public static AdDataController getInstance(Context context) {
        if (instance == null) {
            synchronized (AdDataController.class) {
                if (instance == null) {
                    instance = new AdDataController(context);
                }
            }
        }
        return instance;
    }

    @Override
    protected String getFunName() {
        return FUN_NAME;
    }

    public void requestPositionConfig(String positionId, ResultCallback<PositionConfigBean> callback) {
        JSONObject body = new JSONObject();
        try {
            body.put("positionId", positionId);
        } catch (JSONException ignored) {
            // a string value
        }
        request(PATH_POSITION_CONFIG, body, PositionConfigBean.class, callback);
    }

    public void requestEcpmConfig(ResultCallback<EcpmConfig> callback) {
        request(PATH_ECPM_CONFIG, new JSONObject(), EcpmConfig.class, callback);
    }

    private <T> void request(String path, JSONObject body, Class<T> type, ResultCallback<T> callback) {
        requestBuilder().Url(getUrl(path)).Json(body)
                .Success(response -> {
                    T data;
                    try {
                        data = JSON.parseObject(response.toString(), type);
                    } catch (RuntimeException e) {
                        callback.onFail(e.getMessage());
                        return;
                    }
                    callback.onSuccess(data);
                })
                .Fail((VolleyError error) -> callback.onFail(error.getMessage()))
                .build().request();
    }
}
