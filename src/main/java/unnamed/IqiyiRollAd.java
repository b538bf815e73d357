package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.mcto.sspsdk.IQYNative;
import com.mcto.sspsdk.IQyRoll;
import com.mcto.sspsdk.QyAdSlot;
import com.mcto.sspsdk.QySdk;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.global.AdSourceType;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.step_obraren.StringCipher;

@Deprecated
public final class IqiyiRollAd extends BaseAdSource implements IQYNative.RollAdListener {

    private IQyRoll rollAd;
    private View rollView;

    public IqiyiRollAd(Context context, AdSource adRes, PositionConfigBean.PositionConfigItem config, IAdListener callback, AdWorkerParams params, String positionId) {
        super(context, adRes, config, callback, params, positionId);
    }

    public static IAdListener listenerOf(IqiyiRollAd ad) {
        return ad.adListener;
    }

    public static IAdListener clickListenerOf(IqiyiRollAd ad) {
        return ad.adListener;
    }

    @Override
    public void destroy() {
        if (rollAd != null) {
            rollAd.destroy();
            rollAd = null;
        }

        super.destroy();
    }

    @Override
    public void doShow(Activity activity) {
        if (rollView != null && rollView.getParent() == null && this.params != null && this.params.getBannerContainer() != null) {
            this.params.getBannerContainer().addView(rollView);
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }

    @Override
    public void loadAfterInit() {
        QyAdSlot slot = QyAdSlot.newQyRollAdSlot()
                .adDuration(300)
                .codeId(portionId)
                .build();
        QySdk.getAdClient().createAdNative(context).loadRollAd(slot, this);
    }

    @Override
    public void onError(int code) {
        LogUtils.logd(AD_LOG_TAG, StringCipher.decode("") + code);
        notifyError(code, null);
    }

    @Override
    public void onRollAdLoad(IQyRoll qyRoll) {
        if (qyRoll == null) {
            onError(-1);
        } else {
            LogUtils.logd(AD_LOG_TAG, StringCipher.decode(""));
            rollAd = qyRoll;

            rollAd.setRollInteractionListener(new IQyRoll.IRollAdInteractionListener() {

                @Override
                public void onAdStart(int i) {

                }

                @Override
                public void onAdSkipped() {

                }

                @Override
                public void onAdComplete(int i) {

                }

                @Override
                public void onAllComplete() {

                }

                @Override
                public void onAdError(int i) {

                }

                @Override
                public void onAdClick(int i, String s) {
                    if (listenerOf(IqiyiRollAd.this) != null) {
                        clickListenerOf(IqiyiRollAd.this).onAdClicked();
                    }
                }
            });

            rollView = rollAd.getRollView();

            if (adListener != null) {
                adListener.onAdLoaded();
            }

        }
    }
}
