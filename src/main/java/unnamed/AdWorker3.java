package unnamed;

import android.app.Activity;
import android.content.Context;

import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;

/**
 * Base of the Mintegral loaders: the network, the activity the ad is loaded in, the position's
 * placement and unit ids, the bidding token, and the show report (made once per load).
 */
public abstract class AdWorker3 extends AdLoader {

    protected final AdSource adSource;
    protected Activity adObject;
    protected final String portionId;
    protected final String portionId2;
    protected String biddingToken;
    protected boolean mIsClick;
    protected boolean mIsNotifyShowEvent;

    protected AdWorker3(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem,
                        IAdListener adListener, AdWorkerParams params, String positionId) {
        super(context, source, positionConfigItem, adListener, params, positionId);
        adSource = source;
        portionId = positionId;
        portionId2 = positionId;
    }

    @Override
    protected void loadAfterInit() {
        adObject = hostActivity;
        loadAd();
    }

    protected abstract void loadAd();

    /** The ad is on screen: its impression is reported, once per load. */
    protected void notifyShow() {
        if (!mIsNotifyShowEvent) {
            mIsNotifyShowEvent = true;
            AdStatisticsReporter.reportAdImpression(getStatisticsAdBean(), 1, null);
        }
    }

    protected void notifyShowFailed(int code, String message) {
        showFailStat(code + ": " + message);
        if (adListener != null) {
            adListener.onAdShowFailed();
        }
    }

    /** Whether the ad may be loaded ahead of its show. */
    public boolean isSupportPreLoad() {
        return false;
    }

    protected void onPause() {
    }

    protected void onResume() {
    }

    protected void onDestroy() {
    }
}
