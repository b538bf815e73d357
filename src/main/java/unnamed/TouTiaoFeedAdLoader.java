package unnamed;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.data.result.TouTiaoFeedAdData;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.step_obraren.StringCipher;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONObject;

/**
 * @description: 头条信息流广告渲染器
 */
public class TouTiaoFeedAdLoader extends TouTiaoAdWorker {

    private TTFeedAd ttFeedAd;

    public TouTiaoFeedAdLoader(Context context, AdSource sceneAdSdkAdBean, PositionConfigBean.PositionConfigItem positionConfigItemBean, IAdListener adListener, AdWorkerParams adWorkerParams, String ecpmLevel) {
        super(context, sceneAdSdkAdBean, positionConfigItemBean, adListener, adWorkerParams, ecpmLevel);
        mFeedMode = true;
    }

    @Override
    public void destroy() {
        super.destroy();
        if (ttFeedAd != null) {
            ttFeedAd.destroy();
            ttFeedAd = null;
        }
    }

    @Override
    protected void doShow(Activity activity) {
        renderNativeView();
    }

    @Override
    protected void loadAd() {
        getTTAdNative().loadFeedAd(getSlotId(), new TTAdNative.FeedAdListener() {

            @Override
            public void onError(int code, String message) {
                LogUtils.logi(AD_LOG_TAG, StringCipher.decrypt("") + sceneAdId
                        + StringCipher.decrypt("") + positionId + StringCipher.decrypt("") + code + StringCipher.decrypt("") + message);

                loadNext();
                loadFailStat(code + StringCipher.decrypt("") + message);
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> list) {
                LogUtils.logi(AD_LOG_TAG, StringCipher.decrypt("") + sceneAdId + StringCipher.decrypt("") + positionId);
                if (list == null || list.isEmpty()) {
                    loadNext();
                    return;
                }
                ttFeedAd = list.get(0);
                nativeAdData = new TouTiaoFeedAdData(ttFeedAd, adListener, TouTiaoFeedAdLoader.this);
                setMediaExtraInfo(list.get(0).getMediaExtraInfo());
                if (adListener != null) {
                    adListener.onAdLoaded();
                }

            }
        });
    }

    @Override
    protected String getBiddingToken() {
        return TTAdSdk.getAdManager().getBiddingToken(getSlotId(), false, 5);
    }

    @Override
    protected JSONObject getAdvertisersInformation() throws Throwable {
        Field ttNativeAdField = ttFeedAd.getClass().getSuperclass().getDeclaredField(StringCipher.decrypt(""));
        ttNativeAdField.setAccessible(true);
        Object ttNativeAd = ttNativeAdField.get(ttFeedAd);
        Method ttNativeAdGetAdvertisers = ttNativeAd.getClass().getDeclaredMethod(StringCipher.decrypt(""));
        return (JSONObject) ttNativeAdGetAdvertisers.invoke(ttNativeAd);
    }

}
