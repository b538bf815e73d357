/* Stand-in for the Mintegral ad SDK, an ad service: it loads blank placeholder ads and reports through its own callbacks. */
package com.mbridge.msdk.out;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

/**
 * A placeholder splash: loading succeeds for a unit id; shown, it puts a grey view in the
 * container, and its countdown ends at once (dismissed); a click on it is the ad's click.
 */
public class MBSplashHandler {

    static final int DISMISS_COUNTDOWN_END = 2;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Activity activity;
    private final MBridgeIds ids;
    private MBSplashLoadListener loadListener;
    private MBSplashShowListener showListener;
    private boolean loaded;

    public MBSplashHandler(Activity activity, String placementId, String unitId, boolean canSkip, int countdownSeconds) {
        this.activity = activity;
        this.ids = new MBridgeIds(placementId, unitId);
    }

    public void setLoadTimeOut(long seconds) {
    }

    public void setSplashLoadListener(MBSplashLoadListener listener) {
        loadListener = listener;
    }

    public void setSplashShowListener(MBSplashShowListener listener) {
        showListener = listener;
    }

    public void preLoad() {
        MAIN.post(() -> {
            if (loadListener == null) {
                return;
            }
            if (ids.getUnitId() == null || ids.getUnitId().isEmpty()) {
                loadListener.onLoadFailed(ids, "no unit id", -1);
                return;
            }
            loaded = true;
            loadListener.onLoadSuccessed(ids, 1);
        });
    }

    public void preLoadByToken(String token) {
        preLoad();
    }

    public void show(ViewGroup container) {
        if (showListener == null) {
            return;
        }
        if (!loaded) {
            showListener.onShowFailed(ids, "not loaded");
            return;
        }
        View splash = new View(activity);
        splash.setBackgroundColor(Color.GRAY);
        splash.setOnClickListener(v -> showListener.onAdClicked(ids));
        container.addView(splash);
        showListener.onShowSuccessed(ids);
        MAIN.post(() -> {
            container.removeView(splash);
            showListener.onDismiss(ids, DISMISS_COUNTDOWN_END);
        });
    }

    public void show(ViewGroup container, String token) {
        show(container);
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onDestroy() {
        showListener = null;
        loadListener = null;
    }
}
