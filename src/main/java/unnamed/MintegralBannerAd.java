package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.mbridge.msdk.out.BannerAdListener;
import com.mbridge.msdk.out.BannerSize;
import com.mbridge.msdk.out.MBBannerView;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.MBridgeSDKFactory;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.global.AdSourceType;
import com.obraren.sceneadsdk.adcore.utils.graphics.PxUtils;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.step_obraren.StringCipher;

import java.lang.ref.WeakReference;

/**
 * Mintegral的Banner广告实现
 *
 */

public class MintegralBannerAd extends AdWorker3 {

    private MBBannerView bannerView;

    /**
     * 是否加载成功
     */
    private boolean loadSucceeded;

    /**
     * 是否加载失败
     */
    private boolean loadFailed;

    public MintegralBannerAd(Context context, AdSource extra, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String posId) {
        super(context, extra, positionConfigItem, adListener, adWorkerParams, posId);
    }

    @Override
    public void destroy() {
        super.destroy();
        if (bannerView != null) {
            if (bannerView.getParent() != null) {
                ((ViewGroup) bannerView.getParent()).removeView(bannerView);
            }
            bannerView.release();
        }
    }

    @Override
    protected void doShow(Activity activity) {
        if (bannerView != null && bannerView.getParent() == null) {
            if (params == null || params.getBannerContainer() == null) {
                return;
            }
            MBridgeSDKFactory.getMBridgeSDK().updateDialogWeakActivity(new WeakReference<Activity>(activity));
            params.getBannerContainer().addView(bannerView);
        }
    }

    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceType.BANNER;
    }

    @Override
    public boolean isSupportCache() {
        return adSource != null;
    }

    @Override
    public boolean isSupportPreLoad() {
        return adSource != null;
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (bannerView != null) {
            bannerView.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (bannerView != null) {
            bannerView.onResume();
        }
    }

    @Override
    protected void loadAd() {
        final int bannerW;
        if (params != null && params.getBannerContainer() != null) {
            ViewGroup viewGroup = params.getBannerContainer();
            int adWidth = viewGroup.getWidth() - viewGroup.getPaddingLeft() - viewGroup.getPaddingRight();
            if (adWidth > 0) {
                bannerW = PxUtils.px2dip(adWidth);
            } else {
                bannerW = 320;
            }
        } else {
            bannerW = 320;
        }
        bannerView = new MBBannerView(context);
        BannerSize bannerSize = new BannerSize(5, bannerW, 45);
        bannerView.init(bannerSize, portionId, portionId2);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, PxUtils.dip2px(45));
        bannerView.setLayoutParams(params);
        bannerView.setRefreshTime(15);
        bannerView.setAllowShowCloseBtn(true);

        bannerView.setBannerAdListener(new BannerAdListener() {
            @Override
            public void onLoadFailed(MBridgeIds unitId, String msg) {
                LogUtils.logi(AD_LOG_TAG, StringCipher.decode("") + msg);
                if (!loadSucceeded && !loadFailed) {
                    LogUtils.logi(AD_LOG_TAG, StringCipher.decode("") + msg);
                    loadNext();
                    loadFailStat(msg);
                    loadFailed = true;
                }
            }

            @Override
            public void onLoadSuccessed(MBridgeIds mBridgeIds) {
                LogUtils.logi(AD_LOG_TAG, StringCipher.decode(""));
                loadSucceeded = true;
                mIsClick = false;
                mIsNotifyShowEvent = false;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onLogImpression(MBridgeIds mBridgeIds) {
                LogUtils.logi(AD_LOG_TAG, StringCipher.decode(""));
                if (adListener != null) {
                    adListener.onAdShowed();
                }
                notifyShow();
            }

            @Override
            public void onClick(MBridgeIds mBridgeIds) {
                LogUtils.logi(AD_LOG_TAG, StringCipher.decode(""));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onLeaveApp(MBridgeIds mBridgeIds) {

            }

            @Override
            public void showFullScreen(MBridgeIds mBridgeIds) {

            }

            @Override
            public void closeFullScreen(MBridgeIds mBridgeIds) {

            }

            @Override
            public void onCloseBanner(MBridgeIds mBridgeIds) {
                LogUtils.logi(AD_LOG_TAG, StringCipher.decode(""));
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }
        });
        if (TextUtils.isEmpty(biddingToken)) {
            bannerView.load();
        } else {
            bannerView.loadFromBid(biddingToken);
        }
    }
}
