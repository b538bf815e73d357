/*
 * Launches a scene for one scene id: startActivity stores the display label and listener on the
 * scene module, then fetches the scene config over the network and, on success, starts the
 * module's SDK with the activity and that config. The module is looked up once at construction and
 * reused for every call.
 */
package com.velsania;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obraren.content.model.SceneConfig;
import com.obraren.content.module.IJuXiangWanSceneModule;
import com.obraren.content.module.Module;
import com.obraren.content.module.api.SceneJuXiangWanApi;
import com.obraren.content.network.SceneNetworkController;
import com.obraren.content.scene.integral.jxw.JuXiangWanLabel;
import com.obraren.content.scene.integral.jxw.JuXiangWanListener;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;

public final class JuXiangWanApiImpl implements SceneJuXiangWanApi
{

    private final String sceneId;
    private IJuXiangWanSceneModule sceneModule;
    /**
     * Overwritten by each successful config fetch, so it holds the last response received.
     */
    private SceneConfig config;

    @NonNull
    private Context contextOrDefault(@Nullable Context context)
    {
        return context == null ? SceneAdSdk.getApplication() : context;
    }

    public JuXiangWanApiImpl(String sceneId) {
        this.sceneId = sceneId;
        sceneModule = Module.get(IJuXiangWanSceneModule.class);
    }


    @Override
    public void getEntrance(Activity activity, JuXiangWanListener listener) {
        // The controller gets the application context, while the anonymous callbacks keep the
        // activity itself for startSdk.
        new SceneNetworkController(activity.getApplicationContext())
                .getJuXiangWanConfig(sceneId)
                .success(new Response.Listener<SceneConfig>() {
                    @Override
                    public void onResponse(SceneConfig response) {
                        config = response;
                        sceneModule.startSdk(activity, config);
                    }
                }).fail(new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The listener hears only about failures here; a successful fetch reports nothing
                // to it from this class.
                if (listener != null) {
                    listener.onError(error.getMessage());
                }
            }
        }).requestAfterLogin();
    }

    @Override
    public void startActivity(Activity activity, JuXiangWanLabel label, final JuXiangWanListener listener) {
        // Label and listener are set before getEntrance so they are already in place when the
        // asynchronous success callback calls startSdk.
        sceneModule.setShowModule(label);
        sceneModule.setListener(listener);
        getEntrance(activity, listener);
    }
}
