package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.core.response.model.AdInfo;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.data.result.KsNativeAdData;
import com.obraren.sceneadsdk.adcore.ad.data.result.NativeAd;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.step_obraren.StringCipher;

import java.lang.reflect.Field;
import java.util.List;

/**
 * <p>
 * description 原生广告
 */
public class KsNativeAdWorker extends AdWorker2 {

    private KsNativeAd ksNativeAd;

    public KsNativeAdWorker(Context mContext, AdSource adSource,
            PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener,
            AdWorkerParams adWorkerParams, String positionId) {
        super(mContext, adSource, positionConfigItem, adListener, adWorkerParams, positionId);
    }

    @Override
    protected void doShow(Activity activity) {
        Double curADSourceEcpmPrice = this.curADSourceEcpmPrice;
        if (curADSourceEcpmPrice != null && curADSourceEcpmPrice > 0.0) {
            //使用出价进行广告竞争
            NativeAd nativeAdData = this.nativeAdData;
            if (nativeAdData instanceof KsNativeAdData) {
                KsNativeAd nativeAd = ((KsNativeAdData) nativeAdData).getKsNativeAd();
                if (nativeAd != null) {
                    nativeAd.setBidEcpm((int) (this.curADSourceEcpmPrice * 100.0));
                }
            }
        }
        renderNativeView();
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        Field adInfoField = ksNativeAd.getClass().getDeclaredField(StringCipher.decode(""));
        adInfoField.setAccessible(true);
        return (AdInfo) adInfoField.get(ksNativeAd);
    }

    @Override
    protected void loadAfterInit() {
        KsAdSDK.getLoadManager().loadNativeAd(createSceneBuilder().build(),
                new KsLoadManager.NativeAdListener() {
                    @Override
                    public void onError(int i, String s) {
                        LogUtils.logi(AD_LOG_TAG, StringCipher.decode(""));
                        loadNext();
                        loadFailStat(i + StringCipher.decode("") + s);
                    }

                    @Override
                    public void onNativeAdLoad(@Nullable List<KsNativeAd> list) {
                        if (list == null || list.isEmpty() || list.get(0) == null) {
                            loadNext();
                            loadFailStat(StringCipher.decode(""));
                            return;
                        }
                        ksNativeAd = list.get(0);
                        nativeAdData = new KsNativeAdData(ksNativeAd, adListener);
                        if (ksNativeAd.getECPM() > 0) {
                            setCurADSourceEcpmPrice(ksNativeAd.getECPM() / 100D);
                        }
                        if (adListener != null) {
                            adListener.onAdLoaded();
                        }
                    }
                });
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }
}
