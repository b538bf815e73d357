/* Stand-in for the Pangle (TouTiao) ad SDK, an ad service: it loads blank placeholder ads and reports through its own callbacks. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative();
    }

    /** A bidding token for the slot: here its code id, the ad type and whether it is an express ad. */
    public String getBiddingToken(AdSlot slot, boolean express, int adType) {
        return slot.getCodeId() + ":" + adType + (express ? ":express" : "");
    }
}
