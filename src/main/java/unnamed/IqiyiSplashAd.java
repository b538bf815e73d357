package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.mcto.sspsdk.IQYNative;
import com.mcto.sspsdk.IQySplash;
import com.mcto.sspsdk.QyAdSlot;
import com.mcto.sspsdk.QyClient;
import com.mcto.sspsdk.QySdk;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.global.AdSourceType;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.iqiyicore.R;
import com.obraren.step_obraren.StringCipher;

/**
 * 爱奇艺开屏
 *
 */

public final class IqiyiSplashAd extends AdWorker2 implements IQYNative.SplashAdListener {

    private IQySplash splash;
    private View splashView;

    public IqiyiSplashAd(Context context, AdSource extra, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String posId) {
        super(context, extra, positionConfigItem, adListener, adWorkerParams, posId);
    }

    @Override
    public void doShow(Activity activity) {
        if (splash != null && splashView != null && splashView.getParent() == null) {
            if (params == null || params.getBannerContainer() == null) {
                return;
            }
            splash.setSplashInteractionListener(new IQySplash.IAdInteractionListener() {

                @Override
                public void onAdShow() {
                    LogUtils.logd(AD_LOG_TAG, StringCipher.decode(""));
                    ThreadHelper.runOrPostMain(new Runnable() {
                        @Override
                        public void run() {
                            if (adListener != null) {
                                adListener.onAdShowed();
                            }
                        }
                    }, false);
                }

                @Override
                public void onAdClick() {
                    LogUtils.logd(AD_LOG_TAG, StringCipher.decode(""));
                    ThreadHelper.runOrPostMain(new Runnable() {
                        @Override
                        public void run() {
                            if (adListener != null) {
                                adListener.onAdClicked();
                                adListener.onAdClosed();
                            }
                        }
                    }, false);

                }

                @Override
                public void onAdSkip() {
                    LogUtils.logd(AD_LOG_TAG, StringCipher.decode(""));
                    ThreadHelper.runOrPostMain(new Runnable() {
                        @Override
                        public void run() {
                            if (adListener != null) {
                                adListener.onAdClosed();
                            }
                        }
                    }, false);

                }

                @Override
                public void onAdTimeOver() {
                    LogUtils.logd(AD_LOG_TAG, StringCipher.decode(""));
                    ThreadHelper.runOrPostMain(new Runnable() {
                        @Override
                        public void run() {
                            if (adListener != null) {
                                adListener.onVideoFinish();
                            }
                        }
                    }, false);

                }
            });

            params.getBannerContainer().addView(splashView);
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.SPLASH;
    }

    @Override
    public void loadAfterInit() {
        QyAdSlot adSlot = QyAdSlot.newQySplashAdSlot()
                .supportPreRequest(true)
                .codeId(positionId)
                .splashLogo(R.drawable.sceneadsdk_iqiyi_logo)
                .timeout(Long.valueOf(bestWaiting).intValue())
                .build();

        QyClient client = QySdk.getAdClient();
        if (client != null) {
            IQYNative iqyNative = client.createAdNative(context);
            iqyNative.loadSplashAd(adSlot, this);
        }
    }

    @Override
    public void onError(int i) {
        LogUtils.logd(AD_LOG_TAG, StringCipher.decode("") + i);
        reportFailure(i, null);
    }

    @Override
    public void onSplashAdLoad(IQySplash iQySplash) {
        if (iQySplash != null && iQySplash.getSplashView() != null) {
            LogUtils.logd(AD_LOG_TAG, StringCipher.decode(""));
            splash = iQySplash;
            splashView = splash.getSplashView();
            if (adListener != null) {
                adListener.onAdLoaded();
            }
        } else {
            onError(-1);
        }
    }

    @Override
    public void onTimeout() {
        LogUtils.logd(AD_LOG_TAG, StringCipher.decode(""));
        reportFailure(-1, StringCipher.decode(""));
    }
}
