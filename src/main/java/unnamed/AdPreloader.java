package unnamed;

import android.content.Context;

/**
 * @description：广告缓存加载器
 */
final class AdPreloader extends AdLoaderBase {

    AdPreloader(AdLoaderParams adBuilderLoader) {
        super(adBuilderLoader);
    }

    /**
     * 广告预加载模式
     */
    @Override
    public final void preload(Context context) {
        AdPreloadHelper.preload(context, sceneAdId, positionId, source, item, listener, workerParams);
    }

    /**
     * 广告请求模式
     */
    @Override
    public final void request(Context context) {
        AdPreloadHelper.request(context, sceneAdId, positionId, source, item, listener, workerParams);
    }
}
