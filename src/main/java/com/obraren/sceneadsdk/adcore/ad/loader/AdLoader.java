package com.obraren.sceneadsdk.adcore.ad.loader;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obraren.sceneadsdk.R;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.data.result.NativeAd;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.ad.statistics.bean.StatisticsAdBean;
import com.obraren.sceneadsdk.adcore.core.AdWorker;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.global.AdSourceType;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import unnamed.AdStatisticsReporter;

/**
 * One network position of an ad position: loads its ad from its network and shows it. Loaders of a
 * position form a chain: one that fails passes the request on with {@link #loadNext()}; when the last
 * one fails, its {@link AdWorker} reports the failure. Every network adapter extends this class.
 */
public abstract class AdLoader {

    public static final String AD_LOG_TAG = "xmscenesdk_AD_LOAD";

    protected final Context context;
    protected final AdSource source;
    protected final PositionConfigBean.PositionConfigItem positionConfigItem;
    protected IAdListener adListener;
    protected AdWorkerParams params;
    /** The ad's id at its network. */
    protected final String positionId;
    /** The app's id of the ad position. */
    protected String sceneAdId;
    protected Activity hostActivity;
    protected NativeAd<?> nativeAdData;
    /** How a native ad is rendered: 1 large picture, 2 picture and text. */
    protected int adStyle;
    protected Double curADSourceEcpmPrice;

    private final StatisticsAdBean statisticsAdBean = new StatisticsAdBean();
    private AdLoader nextLoader;
    private AdWorker targetWorker;
    private int positionType;
    private boolean hasTransferShow;
    private int cacheQuoteCount;
    private int impressionOrder;
    private String lastError;

    protected AdLoader(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem,
                       IAdListener adListener, AdWorkerParams params, String positionId) {
        this.context = context;
        this.source = source;
        this.positionConfigItem = positionConfigItem;
        this.adListener = adListener;
        this.params = params;
        this.positionId = positionId;
        if (context instanceof Activity) {
            hostActivity = (Activity) context;
        }
        statisticsAdBean.setPositionId(positionId);
        statisticsAdBean.setSourceId(source == null ? null : source.getSourceType());
        statisticsAdBean.setSessionId(AdStatisticsReporter.generateSessionId());
        // the position's config names no strategy
        statisticsAdBean.setStgType("");
    }

    /** Loads this loader's ad; the result reaches its listener, or the next loader is tried. */
    public void load() {
        statisticsAdBean.setStartRequestTime(System.currentTimeMillis());
        LogUtils.logi(AD_LOG_TAG, "load " + getClass().getSimpleName() + " " + positionId);
        loadAfterInit();
    }

    public void show(Activity activity) {
        hasTransferShow = true;
        if (activity != null) {
            hostActivity = activity;
        }
        statisticsAdBean.setImpressionOrder(impressionOrder);
        AdStatisticsReporter.reportAdShowEvent(statisticsAdBean);
        doShow(activity);
    }

    public void destroy() {
        adListener = null;
    }

    protected abstract void loadAfterInit();

    protected abstract void doShow(Activity activity);

    /** The kind of ad this loader delivers: a video, or else a feed ad, unless the loader says. */
    protected AdSourceType getAdSourceType() {
        return isVideo() ? AdSourceType.REWARD_VIDEO : AdSourceType.FEED;
    }

    /** The request goes on to the next loader of the position; after the last, the worker fails. */
    protected void loadNext() {
        if (nextLoader != null) {
            nextLoader.load();
        } else if (targetWorker != null) {
            targetWorker.onLoadersFailed(lastError);
        }
    }

    protected void loadFailStat(String message) {
        lastError = message;
        statisticsAdBean.setMessage(message);
        statisticsAdBean.setFinishRequestTime(System.currentTimeMillis());
        AdStatisticsReporter.reportAdRequest(statisticsAdBean, 1, message);
    }

    protected void showFailStat(String message) {
        statisticsAdBean.setMessage(message);
        AdStatisticsReporter.reportAdImpression(statisticsAdBean, -1, message);
    }

    /** Puts the loaded native ad in the worker's banner container: picture, title and text. */
    protected void renderNativeView() {
        ViewGroup container = params == null ? null : params.getBannerContainer();
        if (nativeAdData == null || container == null) {
            return;
        }
        View view = LayoutInflater.from(context).inflate(R.layout.sceneadsdk_native_ad, container, false);
        ((TextView) view.findViewById(R.id.sceneadsdk_native_ad_title)).setText(nativeAdData.getTitle());
        ((TextView) view.findViewById(R.id.sceneadsdk_native_ad_desc)).setText(nativeAdData.getDescription());
        ((TextView) view.findViewById(R.id.sceneadsdk_native_ad_btn)).setText(nativeAdData.getBtnText());
        container.removeAllViews();
        container.addView(view);
        nativeAdData.registerView(container, view);
    }

    protected boolean isVideo() {
        return false;
    }

    public boolean isSupportCalculateECPM() {
        return false;
    }

    /** The network's own object that names the advertiser, where the network exposes one. */
    protected Object getAdvertisersInformation() throws Throwable {
        return null;
    }

    protected boolean isBiddingMode() {
        return curADSourceEcpmPrice != null;
    }

    protected void setCurADSourceEcpmPrice(double price) {
        curADSourceEcpmPrice = price;
        statisticsAdBean.setAdEcpm(price);
    }

    /** Called when another loader's bid beat this one's. */
    protected void biddingECPMLoss(AdLoader winner) {
        lastError = getBiddingLossReason();
    }

    protected String getBiddingLossReason() {
        return "203";
    }

    /** A network's ecpm level, in cents per thousand, as the price in yuan. */
    protected double toEcpmPrice(String ecpmLevel) {
        try {
            return Double.parseDouble(ecpmLevel) / 100.0;
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    public void setNextLoader(AdLoader nextLoader) {
        this.nextLoader = nextLoader;
    }

    public void setTargetWorker(AdWorker worker, String sceneAdId, int positionType) {
        this.targetWorker = worker;
        this.sceneAdId = sceneAdId;
        this.positionType = positionType;
    }

    /** Points a cached loader at the worker that takes it, and its callbacks at that worker's listener. */
    public void setAdListener(IAdListener listener) {
        this.adListener = listener;
    }

    public AdWorker getTargetWorker() {
        return targetWorker;
    }

    public String getPositionId() {
        return positionId;
    }

    public int getPositionType() {
        return positionType;
    }

    public AdSource getSource() {
        return source;
    }

    public double getEcpm() {
        if (curADSourceEcpmPrice != null) {
            return curADSourceEcpmPrice;
        }
        return positionConfigItem == null ? 0 : positionConfigItem.getEcpm();
    }

    public String getSessionId() {
        return statisticsAdBean.getSessionId();
    }

    public StatisticsAdBean getStatisticsAdBean() {
        return statisticsAdBean;
    }

    public boolean isHasTransferShow() {
        return hasTransferShow;
    }

    public void addCacheQuoteCount() {
        cacheQuoteCount++;
    }

    public boolean isSupportCache() {
        return true;
    }

    public AdLoader getSucceedLoader() {
        return this;
    }

    public AdLoader toCache() {
        return this;
    }

    public void setVADPosIdRequest() {
        statisticsAdBean.setLoadMode(2);
    }

    public void setHighEcpmPoolCache() {
        statisticsAdBean.setLoadMode(3);
    }

    public void setImpressionOrder(int order) {
        impressionOrder = order;
    }
}
