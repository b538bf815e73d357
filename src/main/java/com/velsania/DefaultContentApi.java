/*
 * Implements the content API: each load builds a fresh ContentLoader carrying the caller's params
 * and content id, and both scene launchers go through one lazily created SceneApiImpl.
 */
package com.velsania;

import android.app.Activity;
import android.content.Context;

import com.obraren.content.ContentApi;
import com.obraren.content.info.InfoParams;
import com.obraren.content.module.api.SceneApi;
import com.obraren.content.module.api.SceneJuXiangWanApi;
import com.obraren.content.module.api.SceneXiaomanApi;
import com.obraren.content.network.stat.ContentStatistics;
import com.obraren.content.novel.NovelParams;
import com.obraren.content.video.VideoParams;

public final class DefaultContentApi implements ContentApi
{
    private SceneApi sceneApi;

    /**
     * Every new instance sends a content_init statistics request and registers LSFragmentContainer
     * again.
     */
    public DefaultContentApi(){
        ContentStatistics.newRequest("content_init").request();
        LSFragmentContainer.init();
    }

    @Override
    public SceneJuXiangWanApi launchJuXiangWan(String sceneId) {
        // Shared by both launch methods; created on first use and reused afterwards.
        if (sceneApi == null){
            sceneApi = new SceneApiImpl();
        }
        return sceneApi.launchJuXiangWan(sceneId);
    }

    @Override
    public SceneXiaomanApi launchXiaoman(String sceneId) {
        if (sceneApi == null){
            sceneApi = new SceneApiImpl();
        }
        return sceneApi.launchXiaoman(sceneId);
    }

    @Override
    public void load(Context context, InfoParams params)
    {
        // Null params give a null content id and null loader params, so the response reaches no
        // module and no listener.
        new ContentLoader(context)
                .withContentId(params == null ? null : params.getContentId())
                .withInfoParams(params)
                .request();
    }

    @Override
    public void preloadInfo(Activity activity, InfoParams params) {
        // No activity is set on this path, since info loading uses only the application context.
        load(activity, params);
    }

    @Override
    public void load(Activity activity, VideoParams params)
    {
        new ContentLoader(activity)
                .withActivity(activity)
                .withContentId(params == null ? null : params.getContentId())
                .withVideoParams(params)
                .request();
    }

    @Override
    public void load(Activity activity, NovelParams params)
    {
        new ContentLoader(activity)
                .withActivity(activity)
                .withContentId(params == null ? null : params.getContentId())
                .withNovelParams(params)
                .request();
    }
}
