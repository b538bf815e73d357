/* Stand-in for the Kuaishou ad SDK, an ad service: it loads blank placeholder ads and reports through its own callbacks. */
package com.kwad.sdk.api;

import android.app.Activity;

/** A placeholder full-screen video: showing it plays it at once (start, end, dismissed). */
public class KsFullScreenVideoAd {

    private FullScreenVideoAdInteractionListener listener;
    private int bidEcpm;

    public int getECPM() {
        return bidEcpm;
    }

    public boolean isAdEnable() {
        return true;
    }

    public void setBidEcpm(int ecpm) {
        bidEcpm = ecpm;
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity, KsVideoPlayConfig config) {
        if (listener != null) {
            listener.onVideoPlayStart();
            listener.onVideoPlayEnd();
            listener.onPageDismiss();
        }
    }

    public interface FullScreenVideoAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onSkippedVideo();

        void onVideoPlayEnd();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayStart();
    }
}
