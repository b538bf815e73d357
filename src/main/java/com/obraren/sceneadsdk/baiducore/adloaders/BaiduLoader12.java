package com.obraren.sceneadsdk.baiducore.adloaders;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.listener.SimpleAdListenerProxy;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.global.AdSourceType;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.step_obraren.StringCipher;

import java.util.List;

import unnamed.BaiduNativeAd;

/**
 * 百度广告 12 = 原生 feed 信息流广告
 */
public class BaiduLoader12 extends BaiduLoader{

    private BaiduNativeManager nativeManager;

    /** 每次加载广告获取到的数据 */
    private NativeResponse nativeResponse;

    public BaiduLoader12(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String positionId) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, positionId);
        nativeManager = new BaiduNativeManager(context, positionId);
    }

    @Override
    protected void biddingECPMLoss(AdLoader loader) {
        super.biddingECPMLoss(loader);

        if (nativeResponse != null){
            String loseReason = getBiddingLossReason();
            LogUtils.logd(AD_LOG_TAG, StringCipher.decode("") + getSource().getSourceType() +StringCipher.decode("") + positionId + StringCipher.decode("") + loseReason);
            nativeResponse.biddingFail(loseReason);
        }
    }

    @Override
    protected void doShow(Activity activity) {
        if (nativeAdData != null) {
            nativeAdData.setAdListener(new SimpleAdListenerProxy(adListener, null) {
                @Override
                public void onAdShowed() {
                    super.onAdShowed();
                    if (isBiddingMode() && nativeResponse != null) {
                        LogUtils.logd(AD_LOG_TAG, StringCipher.decode("") + getSource().getSourceType() +StringCipher.decode("") + positionId + StringCipher.decode("") + nativeResponse.getECPMLevel());
                        nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
                    }
                }
            });
        }
        adStyle = 2;
        renderNativeView();
    }

    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }

    @Override
    protected void loadAfterInit() {

        RequestParameters requestParameters = new RequestParameters.Builder()
                .build();

        nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onLpClosed() {
                // 落地页关闭
                LogUtils.logi(AD_LOG_TAG, StringCipher.decode(""));
            }

            @Override
            public void onNativeFail(int code, String message) {
                String errorMessage = code + StringCipher.decode("") + message;
                LogUtils.loge(AD_LOG_TAG, StringCipher.decode("") + errorMessage);
                loadFailStat(errorMessage); // 统计广告加载失败
                loadNext(); // 广告加载失败，把请求传递到下一个 AdLoader
            }

            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                LogUtils.logi(AD_LOG_TAG, StringCipher.decode(""));

                // 设置 nativeResponse
                if (list == null || list.size() == 0) {
                    // 没有拿到广告数据，当成加载失败
                    loadFailStat(StringCipher.decode(""));
                    loadNext();
                    return;
                }

                nativeResponse = list.get(0);

                if (isBiddingMode()) {
                    double price = toEcpmPrice(nativeResponse.getECPMLevel());
                    setCurADSourceEcpmPrice(price);
                }

                // 设置 nativeAdData
                if (nativeResponse.getStyleType() == 37) { // 视频物料
                    LogUtils.logi(AD_LOG_TAG, StringCipher.decode(""));
                    nativeAdData = new BaiduNativeAd(context, nativeResponse, adListener);
                    ((XAdNativeResponse) nativeResponse).preloadVideoMaterial(); // 预加载视频物料

                } else {
                    LogUtils.logi(AD_LOG_TAG, StringCipher.decode(""));
                    nativeAdData = new BaiduNativeAd(context, nativeResponse, adListener);
                }

                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onNoAd(int code, String message) {
                // 没广告时要进行的操作
                String errorMessage = code + StringCipher.decode("") + message;
                LogUtils.loge(AD_LOG_TAG, StringCipher.decode("") + errorMessage);
                loadFailStat(errorMessage); // 统计广告加载失败
                loadNext(); // 广告加载失败，把请求传递到下一个 AdLoader
            }

            @Override
            public void onVideoDownloadFailed() {
                // 视频物料下载失败
                LogUtils.logi(AD_LOG_TAG, StringCipher.decode(""));
            }

            @Override
            public void onVideoDownloadSuccess() {
                // 视频物料下载成功
                LogUtils.logi(AD_LOG_TAG, StringCipher.decode(""));
            }
        });
    }
}
