/*
 * Ad worker that loads one full-screen video ad through KsAdSDK's load manager and later shows it
 * in an Activity. loadAfterInit stores the first returned ad in ksAd and records its eCPM. doShow
 * and getAdvertisersInformation both read that field, so they need a successful load first. Load
 * failures go to loadNext and loadFailStat, while show-time SDK events are translated into
 * IAdListener callbacks.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.step_obraren.StringCipher;

import java.lang.reflect.Field;
import java.util.List;

/**
 * 广告源：快手-全屏视频
 */
public class KsFullScreenVideoWorker extends AdWorker2 {

    /**
     * Set only by a successful load and null until then, which makes doShow return without
     * showing.
     */
    private KsFullScreenVideoAd ksAd;
    private KsFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    public KsFullScreenVideoWorker(Context context, AdSource ad, PositionConfigBean.PositionConfigItem positionConfigItem,
                                   IAdListener adListener, AdWorkerParams adWorkerParams, String requestId) {
        super(context, ad, positionConfigItem, adListener, adWorkerParams, requestId);
    }


    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }

    @Override
    protected void loadAfterInit() {
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(createSceneBuilder().build(), new KsLoadManager.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                LogUtils.loge(AD_LOG_TAG, StringCipher.decode("") + code + StringCipher.decode("") + msg);
                // loadNext runs before the failure stat is recorded, with the SDK code and message
                // concatenated into the reason.
                loadNext();
                loadFailStat(code + StringCipher.decode("") + msg);
            }

            @Override
            public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> list) {
                LogUtils.loge(AD_LOG_TAG, StringCipher.decode(""));
                // A null or empty list, or a null first element, counts as a failure just like
                // onError; only the first ad is kept.
                if (list == null || list.size() <= 0 || list.get(0) == null) {
                    loadNext();
                    loadFailStat(StringCipher.decode(""));
                    return;
                }
                ksAd = list.get(0);
                // The SDK value is divided by 100 into a double, e.g. 1500 becomes 15.0; zero or
                // negative values leave the price unchanged.
                if (ksAd.getECPM() > 0) {
                    setCurADSourceEcpmPrice((double) ksAd.getECPM() / 100);
                }
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onRequestResult(int i) {

            }
        });
    }

    @Override
    protected void doShow(Activity activity) {
        // Without a loaded, enabled ad or an activity, it returns without notifying the listener.
        if (ksAd == null || !ksAd.isAdEnable() || activity == null) {
            return;
        }
        KsVideoPlayConfig videoPlayConfig = new KsVideoPlayConfig.Builder().showLandscape(false).build();

        Double curADSourceEcpmPrice = this.curADSourceEcpmPrice;
        // The stored price is scaled back by 100 and truncated to int for setBidEcpm, e.g. 15.0
        // becomes 1500.
        if (curADSourceEcpmPrice != null && curADSourceEcpmPrice > 0) {
            ksAd.setBidEcpm((int) (this.curADSourceEcpmPrice * 100));
        }

        ksAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdClicked() {
                LogUtils.logi(AD_LOG_TAG, StringCipher.decode(""));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onPageDismiss() {
                LogUtils.logi(AD_LOG_TAG, StringCipher.decode(""));
                if (adListener != null) {
                    // Dismissing the page reports onRewardFinish and then onAdClosed, in that
                    // order.
                    adListener.onRewardFinish();
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onSkippedVideo() {
                LogUtils.logi(AD_LOG_TAG, StringCipher.decode(""));
                if (adListener != null) {
                    adListener.onSkippedVideo();
                }
            }

            @Override
            public void onVideoPlayEnd() {
                LogUtils.logi(AD_LOG_TAG, StringCipher.decode(""));
                if (adListener != null) {
                    adListener.onVideoFinish();
                }
            }

            @Override
            public void onVideoPlayError(int i, int i1) {
                // Playback errors are only logged with both SDK codes; the listener gets no
                // callback.
                LogUtils.logi(AD_LOG_TAG, StringCipher.decode("") + i + StringCipher.decode("") + i1);
            }

            @Override
            public void onVideoPlayStart() {
                LogUtils.logi(AD_LOG_TAG, StringCipher.decode(""));
                // Playback start is what counts as the ad being shown.
                if (adListener != null) {
                    adListener.onAdShowed();
                }
            }

        });
        ksAd.showFullScreenVideoAd(activity, videoPlayConfig);
    }

    @Override
    protected boolean isVideo() {
        return true;
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        // Reads a private field of the ad by reflection and casts it to AdInfo. ksAd must already
        // be loaded, or this throws a NullPointerException, and any reflection error propagates
        // through the throws clause.
        Field adField = ksAd.getClass().getDeclaredField(StringCipher.decode(""));
        adField.setAccessible(true);
        return (AdInfo) adField.get(ksAd);
    }
}
