package com.velsania;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.obraren.content.model.SceneConfig;
import com.obraren.content.module.api.SceneXiaomanApi;
import com.obraren.content.network.SceneNetworkController;
import com.obraren.content.scene.xiaoman.XiaomanEntrance;
import com.obraren.content.scene.xiaoman.XiaomanEntranceListener;

/** A Xiaoman scene: its config comes from the server; its page is the address the config gives. */
public final class XiaomanApiImpl implements SceneXiaomanApi {

    private final String sceneId;

    public XiaomanApiImpl(String sceneId) {
        this.sceneId = sceneId;
    }

    @Override
    public void getEntrance(Context context, XiaomanEntranceListener listener) {
        new SceneNetworkController(context.getApplicationContext())
                .getXiaomanConfig(sceneId)
                .success(config -> listener.onSuccess(new XiaomanEntrance(config)))
                .fail(listener::onError)
                .requestAfterLogin();
    }

    @Override
    public void startActivity(Context context) {
        new SceneNetworkController(context.getApplicationContext())
                .getXiaomanConfig(sceneId)
                .success((SceneConfig config) -> {
                    if (!TextUtils.isEmpty(config.url)) {
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(config.url))
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    }
                })
                .fail((VolleyError error) -> { })
                .requestAfterLogin();
    }
}
