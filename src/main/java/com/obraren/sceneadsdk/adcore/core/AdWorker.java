package com.obraren.sceneadsdk.adcore.core;

import android.app.Activity;
import android.content.Context;

import com.obraren.sceneadsdk.adcore.ad.controller.AdDataController;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.listener.SimpleKuaiShouShortVideoLIstener;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.adcore.ad.loader.config.AdConfigManager;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.bean.ErrorInfo;
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;
import com.obraren.sceneadsdk.base.net.ResultCallback;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.util.List;

import unnamed.AdCacheStore;
import unnamed.AdLoaderCache;
import unnamed.AdLoaderFactory2;
import unnamed.AdPreloadManager;

/**
 * Loads and shows the ad of one of the app's ad positions. {@link #load()} takes a loader that an
 * earlier worker of the position loaded and did not show, else asks the server (or its cached
 * answer) which network positions to try, builds their loaders in that order and loads the first;
 * the listener hears the first that loads, or the failure of the last. {@link #show(Activity)}
 * shows the loaded ad.
 */
public class AdWorker {

    private final Context context;
    private final SceneAdRequest request;
    private final AdWorkerParams params;
    private IAdListener listener;
    private AdLoader succeedLoader;
    private boolean destroyed;

    public AdWorker(Context context, SceneAdRequest request) {
        this(context, request, null, null);
    }

    public AdWorker(Context context, SceneAdRequest request, AdWorkerParams params) {
        this(context, request, params, null);
    }

    public AdWorker(Context context, SceneAdRequest request, AdWorkerParams params, IAdListener listener) {
        this.context = context;
        this.request = request;
        this.params = params == null ? new AdWorkerParams() : params;
        this.listener = listener;
    }

    public void setAdListener(IAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        String positionId = request.getAdProductId();
        AdLoader cached = AdLoaderCache.getInstance().get(positionId);
        if (cached != null) {
            cached.setTargetWorker(this, positionId, cached.getPositionType());
            cached.setAdListener(new LoaderListener(cached));
            onLoaderLoaded(cached);
            return;
        }
        AdDataController.getInstance(context).requestPositionConfig(positionId, new ResultCallback<PositionConfigBean>() {
            @Override
            public void onSuccess(PositionConfigBean config) {
                AdConfigManager.getInstance().setConfigSource(AdConfigManager.SOURCE_SERVER);
                AdCacheStore.savePositionConfig(positionId, config);
                loadWith(config);
            }

            @Override
            public void onFail(String message) {
                PositionConfigBean config = AdCacheStore.loadPositionConfig(positionId);
                if (config != null) {
                    AdConfigManager.getInstance().setConfigSource(AdConfigManager.SOURCE_CACHE);
                    loadWith(config);
                } else {
                    onLoadersFailed(message);
                }
            }
        });
    }

    private void loadWith(PositionConfigBean config) {
        if (destroyed) {
            return;
        }
        AdLoader first = null;
        AdLoader last = null;
        List<PositionConfigBean.PositionConfigItem> items = config.getAdConfig();
        if (items != null) {
            for (PositionConfigBean.PositionConfigItem item : items) {
                AdLoader loader = AdLoaderFactory2.create(context, new AdSource(item.getAdPlatform()), item,
                        null, params, item.getAdId());
                if (loader == null) {
                    LogUtils.logw(AdLoader.AD_LOG_TAG, "no loader for " + item.getAdPlatform() + " type " + item.getAdType());
                    continue;
                }
                loader.setTargetWorker(this, request.getAdProductId(), config.getAdPositionType());
                loader.setAdListener(new LoaderListener(loader));
                if (last == null) {
                    first = loader;
                } else {
                    last.setNextLoader(loader);
                }
                last = loader;
            }
        }
        if (first == null) {
            onLoadersFailed("no ad source for position " + request.getAdProductId());
        } else {
            first.load();
        }
    }

    private void onLoaderLoaded(AdLoader loader) {
        if (destroyed) {
            return;
        }
        succeedLoader = loader;
        AdPreloadManager.getInstance().preload(loader);
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    /** The last loader of the position failed: the listener hears why. */
    public void onLoadersFailed(String message) {
        if (!destroyed && listener != null) {
            listener.onAdFailed(message);
        }
    }

    /** A loader's content (the Kuaishou short-video page) goes to a content listener. */
    public void onContentLoaded(Object content) {
        if (!destroyed && listener instanceof SimpleKuaiShouShortVideoLIstener) {
            ((SimpleKuaiShouShortVideoLIstener) listener).onContentLoaded(content);
        }
    }

    public void show(Activity activity) {
        if (succeedLoader == null) {
            if (listener != null) {
                listener.onAdShowFailed(new ErrorInfo(-1, "no ad loaded"));
            }
            return;
        }
        succeedLoader.show(activity);
    }

    /** A loaded ad that was not shown stays in the cache for the next worker of its position. */
    public void destroy() {
        destroyed = true;
        if (succeedLoader != null && !succeedLoader.isHasTransferShow()) {
            AdLoaderCache.getInstance().cacheLoaderPrefixed(request.getAdProductId(), succeedLoader);
        } else if (succeedLoader != null) {
            succeedLoader.destroy();
        }
        succeedLoader = null;
        listener = null;
    }

    public boolean isNormalMode() {
        return true;
    }

    public boolean isFillVAdPosIdCacheMode() {
        return false;
    }

    public boolean isLoadVAdPosIdHostRequest() {
        return false;
    }

    public boolean isFillHighEcpmPoolMode() {
        return false;
    }

    /** Hands a loader's callbacks to the worker's listener; a load marks the loader as the one to show. */
    private final class LoaderListener implements IAdListener {

        private final AdLoader loader;

        LoaderListener(AdLoader loader) {
            this.loader = loader;
        }

        private IAdListener target() {
            return destroyed ? null : listener;
        }

        @Override
        public void onAdLoaded() {
            onLoaderLoaded(loader);
        }

        @Override
        public void onAdFailed(String message) {
            onLoadersFailed(message);
        }

        @Override
        public void onAdClicked() {
            if (target() != null) {
                target().onAdClicked();
            }
        }

        @Override
        public void onAdShowed() {
            if (target() != null) {
                target().onAdShowed();
            }
        }

        @Override
        public void onAdShowFailed() {
            if (target() != null) {
                target().onAdShowFailed();
            }
        }

        @Override
        public void onAdShowFailed(ErrorInfo errorInfo) {
            if (target() != null) {
                target().onAdShowFailed(errorInfo);
            }
        }

        @Override
        public void onAdClosed() {
            if (target() != null) {
                target().onAdClosed();
            }
        }

        @Override
        public void onRewardFinish() {
            if (target() != null) {
                target().onRewardFinish();
            }
        }

        @Override
        public void onVideoFinish() {
            if (target() != null) {
                target().onVideoFinish();
            }
        }

        @Override
        public void onSkippedVideo() {
            if (target() != null) {
                target().onSkippedVideo();
            }
        }

        @Override
        public void onStimulateSuccess() {
            if (target() != null) {
                target().onStimulateSuccess();
            }
        }
    }
}
