/* Stand-in for the Kuaishou ad SDK, an ad service: it loads blank placeholder ads and reports through its own callbacks. */
package com.kwad.sdk.api;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/** A placeholder native ad: blank texts; it counts its show when bound to views, and their clicks. */
public class KsNativeAd {

    private int bidEcpm;

    public int getECPM() {
        return bidEcpm;
    }

    public void setBidEcpm(int ecpm) {
        bidEcpm = ecpm;
    }

    public String getAdDescription() {
        return "";
    }

    public String getActionDescription() {
        return "";
    }

    public String getAppName() {
        return "";
    }

    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, AdInteractionListener listener) {
        for (View view : clickViews) {
            view.setOnClickListener(v -> listener.onAdClicked(v, this));
        }
        listener.onAdShow(this);
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, KsNativeAd ad);

        void onAdShow(KsNativeAd ad);
    }
}
