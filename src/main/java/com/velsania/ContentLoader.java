/*
 * Loads one content feed: it fetches the content config for a content id, then hands that config
 * to the platform module that matches both the params type and the platform named in the response.
 * Callers set the id, the params and, for novel or video, an activity through the chainable with*
 * methods, then call request(). The same object receives both success and failure from the network
 * controller. Failures and unsupported platforms both end in onErrorResponse, which reports to the
 * listener carried by the current params.
 */
package com.velsania;

import android.app.Activity;
import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obraren.content.ContentListener;
import com.obraren.content.ContentLog;
import com.obraren.content.info.InfoParams;
import com.obraren.content.model.ContentConfig;
import com.obraren.content.model.ContentConfigPlatform;
import com.obraren.content.module.IBaiduModule;
import com.obraren.content.module.ICsjModule;
import com.obraren.content.module.ICsjNovelModule;
import com.obraren.content.module.IKsModule;
import com.obraren.content.module.IXiaomanNovelModule;
import com.obraren.content.module.Module;
import com.obraren.content.network.ContentNetworkController;
import com.obraren.content.novel.NovelParams;
import com.obraren.content.video.VideoParams;

public class ContentLoader implements Response.Listener<ContentConfig>, Response.ErrorListener
{
    /**
     * Passed to the novel and video modules; info loads use appContext instead, so this may stay
     * null for them.
     */
    private Activity activity;
    private final ContentNetworkController networkController;
    private String contentId;
    /**
     * Holds whichever of NovelParams, VideoParams or InfoParams was set last, because the three
     * with*Params methods overwrite one another; its runtime type picks the branch in both
     * callbacks.
     */
    private Object params;
    private final Context appContext;

    public ContentLoader(Context context) {
        this.networkController = new ContentNetworkController(context);
        // Kept as the application context so info modules get a context that is not tied to an
        // activity.
        this.appContext = context.getApplicationContext();
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // A null error gets a fixed fallback text instead of a message.
        String message = error == null ? "系统错误" : error.getMessage();

        // The listener comes from the params object; if params is null or of another type, it
        // stays null and the error is not reported to anyone.
        ContentListener listener = null;
        if (params instanceof NovelParams) {
            listener = ((NovelParams) params).getListener();
        } else if (params instanceof VideoParams) {
            listener = ((VideoParams) params).getListener();
        } else if (params instanceof InfoParams) {
            listener = ((InfoParams) params).getListener();
        }

        if (listener != null) {
            listener.onLoadedError(message);
        }
    }

    @Override
    public void onResponse(ContentConfig response) {
        // Each comparison calls equals on the constant's platform string, so a null platform
        // reaches the unsupported branch instead of throwing.
        String platform = response.platform;

        // Branches are checked in the order novel, video, info; params of any other type, or null,
        // leaves the response unused.
        if (params instanceof NovelParams) {
            NovelParams novelParams = (NovelParams) params;
            if (ContentConfigPlatform.XIAOMAN.getPlatform().equals(platform)) {
                ContentLog.d("小满小说 : " + platform);
                IXiaomanNovelModule xiaomanNovelModule = Module.get(IXiaomanNovelModule.class);
                xiaomanNovelModule.loadNovel(activity, novelParams, response);
            } else if (ContentConfigPlatform.CSJ_NOVEL.getPlatform().equals(platform)) {
                ContentLog.d("穿山甲小说 : " + platform);
                ICsjNovelModule iCsjNovelModule = Module.get(ICsjNovelModule.class);
                iCsjNovelModule.loadNovel(activity, (NovelParams) params, response);
            } else {
                // Example: a novel config whose platform matches neither constant builds this
                // message, logs it as not supported, and reaches the listener's onLoadedError
                // through onErrorResponse.
                String message = "小说暂不支持 : " + platform + "平台";
                ContentLog.notSupport(message);
                onErrorResponse(new VolleyError(message));
            }
        } else if (params instanceof VideoParams) {
            VideoParams videoParams = (VideoParams) params;
            if (ContentConfigPlatform.CSJ_VIDEO.getPlatform().equals(platform)) {
                ContentLog.d("穿山甲小视屏 : " + platform);
                ICsjModule icsjModule = Module.get(ICsjModule.class);
                icsjModule.loadVideo(activity, videoParams, response);
            } else if (ContentConfigPlatform.KS_VIDEO.getPlatform().equals(platform)) {
                ContentLog.d("快手小视屏 : " + platform);
                IKsModule ksModule = Module.get(IKsModule.class);
                ksModule.loadVideo(activity, videoParams, response);
            } else if (ContentConfigPlatform.KS_SHOP.getPlatform().equals(platform)) {
                ContentLog.d("快手直播电商 : " + platform);
                IKsModule ksModule = Module.get(IKsModule.class);
                ksModule.loadVideo(activity, videoParams, response);
            } else {
                String message = "视频暂不支持 : " + platform + "平台";
                ContentLog.notSupport(message);
                onErrorResponse(new VolleyError(message));
            }
        } else if (params instanceof InfoParams) {
            InfoParams infoParams = (InfoParams) params;
            if (ContentConfigPlatform.BAIDU.getPlatform().equals(platform)) {
                ContentLog.d("百度资讯 : " + platform);
                IBaiduModule baiduModule = Module.get(IBaiduModule.class);
                // Info modules receive the application context, not the activity.
                baiduModule.loadInfo(appContext, infoParams, response);
            } else if (ContentConfigPlatform.CSJ_INFO.getPlatform().equals(platform)) {
                ContentLog.d("穿山甲资讯 : " + platform);
                ICsjModule icsjModule = Module.get(ICsjModule.class);
                icsjModule.loadInfo(appContext, infoParams, response);
            } else {
                String message = "资讯暂不支持 : " + platform + "平台";
                ContentLog.notSupport(message);
                onErrorResponse(new VolleyError(message));
            }
        }
    }

    public ContentLoader withVideoParams(VideoParams params) {
        this.params = params;
        return this;
    }

    public ContentLoader withContentId(String contentId) {
        this.contentId = contentId;
        return this;
    }

    public ContentLoader withNovelParams(NovelParams params) {
        this.params = params;
        return this;
    }

    /**
     * Call this only after the with* methods: contentId is read now, while params and activity are
     * read later, when the response arrives.
     */
    public void request() {
        networkController.getContentConfig(contentId)
                .success(this)
                .fail(this)
                .requestAfterLogin();
    }

    public ContentLoader withActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public ContentLoader withInfoParams(InfoParams params) {
        this.params = params;
        return this;
    }
}
