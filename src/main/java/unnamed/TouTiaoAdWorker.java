package unnamed;

import android.app.Application;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;

import java.util.Map;

/**
 * Base of the TouTiao (Pangle) loaders: the position's ad slot, the network's ad client, and the
 * bidding token a bidding position loads with.
 */
public abstract class TouTiaoAdWorker extends AdLoader {

    static final String EXTRA_PRICE = "price";

    protected final Application application;
    /** Whether this loader delivers a feed (native) ad. */
    protected boolean mFeedMode;
    protected String bidToken;

    protected TouTiaoAdWorker(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem,
                              IAdListener adListener, AdWorkerParams params, String positionId) {
        super(context, source, positionConfigItem, adListener, params, positionId);
        application = (Application) context.getApplicationContext();
    }

    @Override
    protected void loadAfterInit() {
        if (isBiddingMode()) {
            bidToken = getBiddingToken();
        }
        loadAd();
    }

    protected abstract void loadAd();

    protected TTAdNative getTTAdNative() {
        return TTAdSdk.getAdManager().createAdNative(context);
    }

    /** The ad slot of this loader's position. */
    protected AdSlot getSlotId() {
        return new AdSlot.Builder().setCodeId(positionId).withBid(bidToken).build();
    }

    /** The loaded ad's extra information: its price (in cents), when it has one, is this loader's ecpm. */
    protected void setMediaExtraInfo(Map<String, Object> info) {
        Object price = info == null ? null : info.get(EXTRA_PRICE);
        if (price instanceof Number && ((Number) price).doubleValue() > 0) {
            setCurADSourceEcpmPrice(((Number) price).doubleValue() / 100);
        }
    }

    /** The token a bidding position loads with; none unless the loader gives one. */
    protected String getBiddingToken() {
        return null;
    }
}
