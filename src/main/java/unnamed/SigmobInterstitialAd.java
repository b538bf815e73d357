package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.bidding.WindBiddingInterstitialAd;
import com.sigmob.windad.interstitial.WindInterstitialAd;
import com.sigmob.windad.interstitial.WindInterstitialAdListener;
import com.sigmob.windad.interstitial.WindInterstitialAdRequest;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.adcore.global.AdSourceType;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.step_obraren.StringCipher;

import java.util.HashMap;

public class SigmobInterstitialAd extends BaseAdWorker {


    private WindBiddingInterstitialAd biddingAd;
    private WindInterstitialAd interstitialAd;
    private WindInterstitialAdRequest adRequest;
    private WindInterstitialAdListener interstitialListener;

    public SigmobInterstitialAd(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener listener, AdWorkerParams adWorkerParams, String s) {
        super(context, adSource, positionConfigItem, listener, adWorkerParams, s);
    }

    @Override
    public void destroy() {
        super.destroy();
        interstitialListener = null;
    }


    @Override
    protected void doShow(Activity activity) {
        try {
            if (interstitialAd != null && interstitialAd.isReady()) {
                interstitialAd.setWindInterstitialAdListener(interstitialListener);
                interstitialAd.show(hostActivity, new HashMap<>());
            } else if (biddingAd != null && biddingAd.isReady()) {
                biddingAd.setWindInterstitialAdListener(interstitialListener);
                biddingAd.show(hostActivity, new HashMap<>());
            }
        } catch (Exception e) {
            showFailStat(e.getMessage());
        }

    }

    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceType.FULL_VIDEO;
    }

    @Override
    protected void startLoad() {
        if (hostActivity == null) {
            String errorMsg = StringCipher.decode("");
            LogUtils.logi(AD_LOG_TAG, errorMsg);
            loadNext();
            loadFailStat(errorMsg);
            if (SceneAdSdk.getParams().isDebug()) {
                Toast.makeText(context,
                        StringCipher.decode("") +
                                sceneAdId + " " + errorMsg,
                        Toast.LENGTH_SHORT).show();
            }
            return;
        }

        adRequest = new WindInterstitialAdRequest(positionId, null, null);
        interstitialListener = new WindInterstitialAdListener() {
            @Override
            public void onInterstitialAdLoadSuccess(String s) {
                LogUtils.logi(AD_LOG_TAG, StringCipher.decode(""));

                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onInterstitialAdPreLoadSuccess(String s) {
                LogUtils.logi(AD_LOG_TAG, StringCipher.decode(""));
            }

            @Override
            public void onInterstitialAdPreLoadFail(String s) {
                LogUtils.logi(AD_LOG_TAG, StringCipher.decode(""));
            }

            @Override
            public void onInterstitialAdPlayStart(String s) {
                LogUtils.logi(AD_LOG_TAG, StringCipher.decode(""));
                if (adListener != null) {
                    adListener.onAdShowed();
                }
            }

            @Override
            public void onInterstitialAdPlayEnd(String s) {
                LogUtils.logi(AD_LOG_TAG, StringCipher.decode(""));

                if (adListener != null) {
                    adListener.onVideoFinish();
                }
            }

            @Override
            public void onInterstitialAdPlayError(WindAdError windAdError, String s) {
                String errorMsg = StringCipher.decode("");
                if (windAdError != null) {
                    errorMsg = windAdError.getErrorCode() + StringCipher.decode("") + windAdError.toString();
                }
                LogUtils.logi(AD_LOG_TAG, StringCipher.decode("") + errorMsg);

                showFailStat(errorMsg);
            }

            @Override
            public void onInterstitialAdClicked(String s) {
                LogUtils.logi(AD_LOG_TAG, StringCipher.decode(""));

                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onInterstitialAdClosed(String s) {
                LogUtils.logi(AD_LOG_TAG, StringCipher.decode(""));

                if (adListener != null) {
                    adListener.onRewardFinish();
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onInterstitialAdLoadError(WindAdError windAdError, String s) {
                LogUtils.logi(AD_LOG_TAG, StringCipher.decode(""));
                loadNext();
                String errorMsg = StringCipher.decode("");
                if (windAdError != null) {
                    errorMsg = windAdError.getErrorCode() + StringCipher.decode("") + windAdError.toString();
                }
                LogUtils.logi(AD_LOG_TAG, StringCipher.decode("") + errorMsg);

                loadFailStat(errorMsg);

            }
        };
        if (TextUtils.isEmpty(expectedAdId)) {
            interstitialAd = new WindInterstitialAd(hostActivity, adRequest);
            interstitialAd.setWindInterstitialAdListener(interstitialListener);
            interstitialAd.loadAd();

        } else {
            biddingAd = new WindBiddingInterstitialAd(hostActivity, adRequest);
            biddingAd.setWindInterstitialAdListener(interstitialListener);
            biddingAd.loadAd(expectedAdId);
        }

    }

    @Override
    protected boolean isVideo() {
        return true;
    }


}
