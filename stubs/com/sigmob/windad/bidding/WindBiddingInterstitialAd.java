/* Stand-in for the Sigmob ad SDK, an ad service: it loads blank placeholder ads and reports through its own callbacks. */
package com.sigmob.windad.bidding;

import android.app.Activity;

import com.sigmob.windad.interstitial.WindInterstitialAd;
import com.sigmob.windad.interstitial.WindInterstitialAdRequest;

/** The interstitial a bidding win loads: the placeholder of the won ad id. */
public class WindBiddingInterstitialAd extends WindInterstitialAd {

    public WindBiddingInterstitialAd(Activity activity, WindInterstitialAdRequest request) {
        super(activity, request);
    }

    public void loadAd(String adId) {
        loadAd();
    }
}
