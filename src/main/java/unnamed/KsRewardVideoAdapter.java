package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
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

public class KsRewardVideoAdapter extends AdWorker2 {
    private KsRewardVideoAd rewardVideoAd;

    public KsRewardVideoAdapter(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem sourceConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String codeId) {
        super(context, adSource, sourceConfigItem, adListener, adWorkerParams, codeId);
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        Class<?> adClass = rewardVideoAd.getClass();
        Field adInfo = adClass.getDeclaredField(StringCipher.decode(""));
        adInfo.setAccessible(true);
        return (AdInfo) adInfo.get(rewardVideoAd);
    }

    @Override
    protected void loadAfterInit() {
        KsAdSDK.getLoadManager().loadRewardVideoAd(createSceneBuilder().build(), new KsLoadManager.RewardVideoAdListener() {

            @Override
            public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> list) {
                LogUtils.loge(AD_LOG_TAG, StringCipher.decode(""));
                if (list == null || list.size() <= 0 || list.get(0) == null) {
                    //广告数据为空时回调
                    loadNext();
                    loadFailStat(StringCipher.decode(""));
                    return;
                }
                rewardVideoAd = list.get(0);
                if (rewardVideoAd.getECPM() > 0) {
                    setCurADSourceEcpmPrice(rewardVideoAd.getECPM() / 100.0);
                }
                if (adListener != null) {
                    adListener.onAdLoaded();
                }

            }

            /**
             * 当广告加载失败时回调，包含错误码、错误信息说明
             */
            @Override
            public void onError(int code, String msg) {
                LogUtils.loge(AD_LOG_TAG, StringCipher.decode("") + code + StringCipher.decode("") + msg);
                loadNext();
                loadFailStat(code + StringCipher.decode("") + msg);
            }

            @Override
            public void onRequestResult(int i) {
            }
        });
    }


    @Override
    protected void doShow(Activity activity) {
        if (rewardVideoAd != null && rewardVideoAd.isAdEnable() && activity != null) {
            KsVideoPlayConfig videoPlayConfig = new KsVideoPlayConfig.Builder()
                    .showLandscape(false)
                    .build();
            rewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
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
                        adListener.onRewardFinish();
                        adListener.onAdClosed();
                    }
                }

                @Override
                public void onVideoPlayError(int code, int extra) {
                    LogUtils.logi(AD_LOG_TAG, StringCipher.decode("") + code + StringCipher.decode("") + extra);
                    showFailStat(code + StringCipher.decode("") + extra);
                    if (adListener != null) {
                        adListener.onAdShowFailed();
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
                public void onVideoPlayStart() {
                    LogUtils.logi(AD_LOG_TAG, StringCipher.decode(""));
                    if (adListener != null) {
                        adListener.onAdShowed();
                    }
                }

                @Override
                public void onVideoSkipToEnd(long playDuration) {
                    LogUtils.logi(AD_LOG_TAG, StringCipher.decode(""));
                    if (adListener != null) {
                        adListener.onSkippedVideo();
                    }
                }

                @Override
                public void onRewardVerify() {
                    LogUtils.logi(AD_LOG_TAG, StringCipher.decode(""));
                    // 可验证是否发放奖励
                    if (adListener != null) {
                        adListener.onStimulateSuccess();
                    }
                }

                @Override
                public void onRewardStepVerify(int verifyStep, int totalStep) {
                    // 多阶段发放奖励，此处不处理
                }
            });

            if (curADSourceEcpmPrice != null && curADSourceEcpmPrice > 0) {
                rewardVideoAd.setBidEcpm((int) (curADSourceEcpmPrice * 100));
            }

            rewardVideoAd.showRewardVideoAd(activity, videoPlayConfig);
        }
    }

    @Override
    protected boolean isVideo() {
        return true;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }

}
