package unnamed;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.obraren.sceneadsdk.adcore.ad.controller.VideoAdFloatController;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.listener.AdDownloadListener;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.step_obraren.StringCipher;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.json.JSONObject;

public class RewardVideoAdWorker extends TouTiaoAdWorker {
    private TTRewardVideoAd rewardVideoAd;

    public RewardVideoAdWorker(Context context, AdSource sdk, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams params, String adKey) {
        super(context, sdk, positionConfigItem, adListener, params, adKey);
    }

    @Override
    protected boolean isVideo() {
        return true;
    }

    private TTRewardVideoAd.RewardAdInteractionListener rewardListener;

    @Override
    protected void doShow(Activity activity) {
        if (rewardVideoAd == null || activity == null) {
            return;
        }
        rewardVideoAd.setRewardAdInteractionListener(rewardListener);
        rewardVideoAd.showRewardVideoAd(activity);
    }

    @Override
    protected JSONObject getAdvertisersInformation() throws Throwable {
        // Reads the advertiser data from the ad's internal object via reflection
        Class adClass = rewardVideoAd.getClass();
        Field f = adClass.getDeclaredField(StringCipher.decode(""));
        f.setAccessible(true);
        Object o = f.get(rewardVideoAd);
        Class innerClass = o.getClass();

        Method m = innerClass.getDeclaredMethod(StringCipher.decode(""));
        JSONObject jsonObject = (JSONObject) m.invoke(o);

        return jsonObject;
    }

    @Override
    protected void loadAd() {
        getTTAdNative().loadRewardVideoAd(getSlotId(), new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(final int errorCode, String error) {
                LogUtils.loge(AD_LOG_TAG, RewardVideoAdWorker.this.toString() +
                        StringCipher.decode("")
                        + sceneAdId + StringCipher.decode("") + positionId
                        + StringCipher.decode("") + errorCode + StringCipher.decode("") + error);

                loadNext();

                loadFailStat(errorCode + StringCipher.decode("") + error);
            }

            @Override
            public void onRewardVideoCached() {

            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {

            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                LogUtils.logi(AD_LOG_TAG, RewardVideoAdWorker.this.toString() +
                        StringCipher.decode("")
                        + sceneAdId + StringCipher.decode("") + positionId);
                rewardVideoAd = ttRewardVideoAd;
                setMediaExtraInfo(rewardVideoAd.getMediaExtraInfo());
                rewardVideoAd.setDownloadListener(new AdDownloadListener(RewardVideoAdWorker.this));
                rewardListener = new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        LogUtils.logi(AD_LOG_TAG, StringCipher.decode("")
                                + sceneAdId + StringCipher.decode("") + positionId);

                        if (adListener != null) {
                            adListener.onAdShowed();
                        }

                        VideoAdFloatController.getIns(application).showTip(params != null ? params.getVideoTips() : "");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        LogUtils.logi(AD_LOG_TAG, StringCipher.decode(""));

                        if (adListener != null) {
                            adListener.onAdClicked();
                        }

                    }

                    @Override
                    public void onAdClose() {
                        LogUtils.logi(AD_LOG_TAG, RewardVideoAdWorker.this.toString() + StringCipher.decode(""));

                        if (adListener != null) {
                            adListener.onRewardFinish();
                            adListener.onAdClosed();
                        }

                    }

                    @Override
                    public void onVideoComplete() {
                        LogUtils.logi(AD_LOG_TAG, RewardVideoAdWorker.this.toString() + StringCipher.decode(""));

                        if (adListener != null) {
                            adListener.onVideoFinish();
                        }

                        //隐藏提示
                        VideoAdFloatController.getIns(application).hideTip();
                    }

                    @Override
                    public void onVideoError() {
                        LogUtils.logi(AD_LOG_TAG, RewardVideoAdWorker.this.toString() + StringCipher.decode("") + sceneAdId + StringCipher.decode("") + positionId);

                        //隐藏提示
                        VideoAdFloatController.getIns(application).hideTip();

                        showFailStat(StringCipher.decode(""));

                        if (adListener != null) {
                            adListener.onAdShowFailed();
                        }
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        LogUtils.logi(AD_LOG_TAG, StringCipher.decode(""));

                        if (adListener != null && rewardVerify) {
                            //激励成功
                            adListener.onStimulateSuccess();
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        if (adListener != null) {
                            adListener.onSkippedVideo();
                        }
                    }
                };
                rewardVideoAd.setRewardAdInteractionListener(rewardListener);

                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        });
    }

    @Override
    protected String getBiddingToken() {
        return TTAdSdk.getAdManager().getBiddingToken(getSlotId(), true, 7);
    }
}
