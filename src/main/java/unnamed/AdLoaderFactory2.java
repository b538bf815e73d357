package unnamed;

import android.content.Context;

import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.baiducore.adloaders.BaiduAdType2Loader;
import com.obraren.sceneadsdk.baiducore.adloaders.BaiduLoader10;
import com.obraren.sceneadsdk.baiducore.adloaders.BaiduLoader11;
import com.obraren.sceneadsdk.baiducore.adloaders.BaiduLoader12;
import com.obraren.sceneadsdk.baiducore.adloaders.BaiduLoader13;
import com.obraren.sceneadsdk.baiducore.adloaders.BaiduLoader14;
import com.obraren.sceneadsdk.baiducore.adloaders.BaiduLoader2;
import com.obraren.sceneadsdk.baiducore.adloaders.BaiduLoader3;
import com.obraren.sceneadsdk.baiducore.adloaders.BaiduLoader5;
import com.obraren.sceneadsdk.baiducore.adloaders.BaiduLoader6;
import com.obraren.sceneadsdk.baiducore.adloaders.BaiduLoader7;
import com.obraren.sceneadsdk.baiducore.adloaders.BaiduLoader8;
import com.obraren.sceneadsdk.baiducore.adloaders.BaiduLoader9;
import com.obraren.step_obraren.StringCipher;

public class AdLoaderFactory2 {

    /*
     * The other networks' source types and ad types, as a position's config names them. The code's
     * own names are hidden; these are this build's.
     */
    static final String SOURCE_CSJ = "CSJ";
    static final String SOURCE_KUAISHOU = "KuaiShou";
    static final String SOURCE_IQIYI = "iQiYi";
    static final String SOURCE_MINTEGRAL = "Mintegral";
    static final String SOURCE_SIGMOB = "Sigmob";
    static final int TYPE_FEED = 1;
    static final int TYPE_SPLASH = 2;
    static final int TYPE_REWARD_VIDEO = 3;
    static final int TYPE_FULL_VIDEO = 4;
    static final int TYPE_BANNER = 5;
    static final int TYPE_CONTENT = 6;

    public static AdLoader create(Context context, AdSource adSource,
                                  PositionConfigBean.PositionConfigItem positionItemData,
                                  IAdListener adListener, AdWorkerParams adWorkerParams,
                                  String statisticsAdId) {
        String sourceType = (adSource != null) ? adSource.getSourceType() : "";
        int adType = (positionItemData != null) ? positionItemData.getAdType() : -1;

        if (sourceType.equals(StringCipher.decode(""))) {
            switch (adType) {
                case 2:
                    return new BaiduAdType2Loader(context, adSource, positionItemData, adListener, adWorkerParams, statisticsAdId);
                case 3:
                    return new BaiduLoader3(context, adSource, positionItemData, adListener, adWorkerParams, statisticsAdId);
                case 4:
                    return new BaiduLoader8(context, adSource, positionItemData, adListener, adWorkerParams, statisticsAdId);
                case 5:
                    return new BaiduLoader5(context, adSource, positionItemData, adListener, adWorkerParams, statisticsAdId);
                case 6:
                    return new BaiduLoader6(context, adSource, positionItemData, adListener, adWorkerParams, statisticsAdId);
                case 7:
                    return new BaiduLoader7(context, adSource, positionItemData, adListener, adWorkerParams, statisticsAdId);
                case 8:
                    return new BaiduLoader2(context, adSource, positionItemData, adListener, adWorkerParams, statisticsAdId);
                case 9:
                    return new BaiduLoader9(context, adSource, positionItemData, adListener, adWorkerParams, statisticsAdId);
                case 10:
                    return new BaiduLoader10(context, adSource, positionItemData, adListener, adWorkerParams, statisticsAdId);
                case 11:
                    return new BaiduLoader11(context, adSource, positionItemData, adListener, adWorkerParams, statisticsAdId);
                case 12:
                    return new BaiduLoader12(context, adSource, positionItemData, adListener, adWorkerParams, statisticsAdId);
                case 13:
                    return new BaiduLoader13(context, adSource, positionItemData, adListener, adWorkerParams, statisticsAdId);
                case 14:
                    return new BaiduLoader14(context, adSource, positionItemData, adListener, adWorkerParams, statisticsAdId);
                default:
                    return null;
            }
        }
        switch (sourceType) {
            case SOURCE_CSJ:
                switch (adType) {
                    case TYPE_FEED:
                        return new TouTiaoFeedAdLoader(context, adSource, positionItemData, adListener, adWorkerParams, statisticsAdId);
                    case TYPE_REWARD_VIDEO:
                        return new RewardVideoAdWorker(context, adSource, positionItemData, adListener, adWorkerParams, statisticsAdId);
                    case TYPE_FULL_VIDEO:
                        return new RewardVideoLoader2(context, adSource, positionItemData, adListener, adWorkerParams, statisticsAdId);
                    default:
                        return null;
                }
            case SOURCE_KUAISHOU:
                switch (adType) {
                    case TYPE_FEED:
                        return new KsNativeAdWorker(context, adSource, positionItemData, adListener, adWorkerParams, statisticsAdId);
                    case TYPE_REWARD_VIDEO:
                        return new KsRewardVideoAdapter(context, adSource, positionItemData, adListener, adWorkerParams, statisticsAdId);
                    case TYPE_FULL_VIDEO:
                        return new KsFullScreenVideoWorker(context, adSource, positionItemData, adListener, adWorkerParams, statisticsAdId);
                    case TYPE_CONTENT:
                        return new KsContentLoader(context, adSource, positionItemData, adListener, adWorkerParams, statisticsAdId);
                    default:
                        return null;
                }
            case SOURCE_IQIYI:
                switch (adType) {
                    case TYPE_FEED:
                        return new IqiyiRollAd(context, adSource, positionItemData, adListener, adWorkerParams, statisticsAdId);
                    case TYPE_SPLASH:
                        return new IqiyiSplashAd(context, adSource, positionItemData, adListener, adWorkerParams, statisticsAdId);
                    default:
                        return null;
                }
            case SOURCE_MINTEGRAL:
                switch (adType) {
                    case TYPE_SPLASH:
                        return new SplashAdWorker(context, adSource, positionItemData, adListener, adWorkerParams, statisticsAdId);
                    case TYPE_BANNER:
                        return new MintegralBannerAd(context, adSource, positionItemData, adListener, adWorkerParams, statisticsAdId);
                    default:
                        return null;
                }
            case SOURCE_SIGMOB:
                return adType == TYPE_FULL_VIDEO
                        ? new SigmobInterstitialAd(context, adSource, positionItemData, adListener, adWorkerParams, statisticsAdId)
                        : null;
            default:
                return null;
        }
    }
}
