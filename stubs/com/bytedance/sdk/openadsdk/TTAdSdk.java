/* Stand-in for the Pangle (TouTiao) ad SDK, an ad service: it loads blank placeholder ads and reports through its own callbacks. */
package com.bytedance.sdk.openadsdk;

public final class TTAdSdk {

    private static final TTAdManager MANAGER = new TTAdManager();

    private TTAdSdk() {
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
