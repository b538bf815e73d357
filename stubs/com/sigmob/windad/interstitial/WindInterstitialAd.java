/* Stand-in for the Sigmob ad SDK, an ad service: it loads blank placeholder ads and reports through its own callbacks. */
package com.sigmob.windad.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.sigmob.windad.WindAdError;

import java.util.HashMap;

/**
 * A placeholder interstitial video: loading succeeds for a placement id; showing it plays it at
 * once (start, end, closed).
 */
public class WindInterstitialAd {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final WindInterstitialAdRequest request;
    private WindInterstitialAdListener listener;
    private boolean ready;

    public WindInterstitialAd(Activity activity, WindInterstitialAdRequest request) {
        this.request = request;
    }

    public void setWindInterstitialAdListener(WindInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        String id = request.getPlacementId();
        MAIN.post(() -> {
            if (listener == null) {
                return;
            }
            if (id == null || id.isEmpty()) {
                listener.onInterstitialAdLoadError(new WindAdError(600100, "no placement id"), id);
                return;
            }
            ready = true;
            listener.onInterstitialAdLoadSuccess(id);
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void show(Activity activity, HashMap<String, String> options) {
        String id = request.getPlacementId();
        ready = false;
        if (listener != null) {
            listener.onInterstitialAdPlayStart(id);
            listener.onInterstitialAdPlayEnd(id);
            listener.onInterstitialAdClosed(id);
        }
    }
}
