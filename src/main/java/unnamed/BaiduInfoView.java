package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.mobads.sdk.api.CpuAdView;
import com.obraren.content.ContentLog;
import com.obraren.content.IPluginViewState;
import com.obraren.content.IPluginWithViewState;
import com.obraren.content.info.InfoExpandListener;
import com.obraren.content.network.stat.ContentStatistics;

import java.util.Map;

public final class BaiduInfoView implements IPluginWithViewState {
    private static final String logTag = "info_baidu_InfoView";
    private final AdRequestParams adParams;
    private CpuAdView adView;
    private FrameLayout container;
    private IPluginViewState viewState;
    private boolean firstImpression;

    public BaiduInfoView(AdRequestParams params) {
        this.adParams = params;
    }

    private void loadAd(Context context) {
        firstImpression = true;
        CpuAdView.CpuAdViewInternalStatusListener listener = new CpuAdView.CpuAdViewInternalStatusListener() {
            @Override
            public void loadDataError(String msg) {
                ContentLog.e(logTag, "loadDataError: " + msg);
                if (viewState != null) {
                    viewState.changeError(0);
                }

                InfoExpandListener callback = adParams.getListener();
                if (callback != null) {
                    callback.loadDataError(msg);
                }
            }

            @Override
            public void onExitLp() {
                
            }

            @Override
            public void onAdClick() {
                ContentLog.developD(logTag, "onAdClick: ");
                ClickTracker.track(adParams.getAdInfo());

                InfoExpandListener callback = adParams.getListener();
                if (callback != null) {
                    callback.onAdClick();
                }
            }

            @Override
            public void onAdImpression(String num) {
                if (viewState != null) {
                    viewState.changeLoading(4);
                }
                ContentLog.developD(logTag, "impressionAdNums =  " + num);

                InfoExpandListener callback = adParams.getListener();
                if (callback != null) {
                    callback.onAdImpression(num);
                }
            }

            @Override
            public void onLpContentStatus(Map<String, Object> map) {

            }

            @Override
            public void onContentClick() {
                ContentLog.developD(logTag, "onContentClick: ");
                ContentStatistics.newRequest("Hummer_info_click")
                                 .config(adParams.getAdInfo())
                                 .request();

                ClickTracker.track(adParams.getAdInfo());

                InfoExpandListener callback = adParams.getListener();
                if (callback != null) {
                    callback.onContentClick();
                }
            }

            @Override
            public void onContentImpression(String num) {
                if (viewState != null) {
                    viewState.changeLoading(4);
                }
                ContentLog.developD(logTag, "impressionContentNums =  " + num);
                int impressionContentNums=1;
                try {
                    impressionContentNums=Integer.parseInt(num);
                
                } catch (Exception e) { }

                if (firstImpression) {
                    ContentStatistics.newRequest("Hummer_info_show")
                                     .config(adParams.getAdInfo())
                                     .request();
                    firstImpression = false;
                }

                for (int i = 0; i < impressionContentNums; i++) {
                    // 统计展示事件
                    ContentStatistics.newRequest("Hummer_info_impression")
                                     .config(adParams.getAdInfo())
                                     .request();
                }

                InfoExpandListener callback = adParams.getListener();
                if (callback != null) {
                    callback.onContentImpression(num);
                }
            }
        };

        adView = new CpuAdView(context, adParams.getAppId(), adParams.getAdPlaceId(), adParams.getChannel(), listener);

        adView.requestData();

        FrameLayout c = this.container;
        if (c != null) {
            c.addView(adView);
        }
    }

    @Override
    public void setLoading(IPluginViewState viewState) {
        this.viewState = viewState;
    }

    /**
     * 监听返回事件
     */
    public boolean onKeyBack(int keyCode, KeyEvent event) {
        return adView != null && adView.onKeyBackDown(keyCode, event);
    }

    public void resumeAd() {
        if (adView != null) {
            adView.onResume();
        }
    }

    public void pauseAd() {
        if (adView != null) {
            adView.onPause();
        }
    }

    public View createView(Context context) {
        container = new FrameLayout(context);

        loadAd(context);

        return container;
    }

    /**
     * 销毁广告视图
     */
    public void destroyAd() {
        if (adView != null) {
            adView.onDestroy();
        }
    }

    public void reloadAd() {
        if (adView != null) {
            adView.requestData();
        }
    }

    public CpuAdView getAdView() {
        return adView;
    }
}
