package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.mbridge.msdk.out.MBSplashHandler;
import com.mbridge.msdk.out.MBSplashLoadListener;
import com.mbridge.msdk.out.MBSplashShowListener;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.MBridgeSDKFactory;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.adcore.global.AdSourceType;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.step_obraren.StringCipher;

import java.lang.ref.WeakReference;

public class SplashAdWorker extends AdWorker3 {
    private MBSplashHandler splashHandler;

    public SplashAdWorker(Context context, AdSource sdk, PositionConfigBean.PositionConfigItem position, IAdListener listener, AdWorkerParams params, String adKey) {
        super(context, sdk, position, listener, params, adKey);
    }

    @Override
    public void destroy() {
        super.destroy();
        if (splashHandler != null){
            splashHandler.onDestroy();
        }
    }

    @Override
    protected void doShow(Activity activity) {
        if (params == null || params.getBannerContainer() == null) {
            return;
        }
        MBridgeSDKFactory.getMBridgeSDK().updateDialogWeakActivity(new WeakReference<>(activity));
        if (TextUtils.isEmpty(biddingToken)) {
            splashHandler.show(params.getBannerContainer());
        } else {
            splashHandler.show(params.getBannerContainer(), biddingToken);
        }
    }

    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceType.SPLASH;
    }

    @Override
    public boolean isSupportCache() {
        return adObject != null;
    }

    @Override
    public boolean isSupportPreLoad() {
        return adObject != null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (splashHandler != null) {
            splashHandler.onDestroy();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (splashHandler != null) {
            splashHandler.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (splashHandler != null) {
            splashHandler.onResume();
        }
    }

    @Override
    protected void loadAd() {
        if (adObject == null) {
            String msg = StringCipher.decode("");

            LogUtils.logi(AD_LOG_TAG, msg);

            loadNext();

            loadFailStat(msg);

            if (SceneAdSdk.isDebug()) {
                Toast.makeText(context, StringCipher.decode("") + sceneAdId + " " + msg, Toast.LENGTH_SHORT).show();
            }
            return;
        }
        splashHandler = new MBSplashHandler(adObject, portionId, portionId2, false, 5);
        splashHandler.setLoadTimeOut(8);
        splashHandler.setSplashLoadListener(new MBSplashLoadListener() {

            @Override
            public void onLoadFailed(MBridgeIds mBridgeIds, String errorMsg, int loadFailCode) {
                LogUtils.logi(AD_LOG_TAG, StringCipher.decode(""));
                loadNext();

                loadFailStat(loadFailCode + StringCipher.decode("") + errorMsg);
            }

            @Override
            public void onLoadSuccessed(MBridgeIds mBridgeIds, int reqType) {
                LogUtils.logi(AD_LOG_TAG, StringCipher.decode(""));

                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void isSupportZoomOut(MBridgeIds mBridgeIds, boolean b) {

            }
        });
        splashHandler.setSplashShowListener(new MBSplashShowListener() {
            @Override
            public void onShowSuccessed(MBridgeIds ids) {
                LogUtils.logi(AD_LOG_TAG, StringCipher.decode(""));

                if (adListener != null) {
                    adListener.onAdShowed();
                }

                notifyShow();
            }

            @Override
            public void onShowFailed(MBridgeIds ids, String errorMsg) {
                notifyShowFailed(-1, errorMsg);
            }

            @Override
            public void onAdClicked(MBridgeIds ids) {
                LogUtils.logi(AD_LOG_TAG, StringCipher.decode(""));

                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onDismiss(MBridgeIds mBridgeIds, int type) {
                LogUtils.logi(AD_LOG_TAG, StringCipher.decode("") + type);

                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onAdTick(MBridgeIds mBridgeIds, long l) {
                LogUtils.logi(AD_LOG_TAG, StringCipher.decode("") + l);
            }

            @Override
            public void onZoomOutPlayStart(MBridgeIds mBridgeIds) {

            }

            @Override
            public void onZoomOutPlayFinish(MBridgeIds mBridgeIds) {

            }
        });

        if (TextUtils.isEmpty(biddingToken)) {
            splashHandler.preLoad();
        } else {
            splashHandler.preLoadByToken(biddingToken);
        }
    }
}
