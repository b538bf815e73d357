/* Stand-in for the Pangle (TouTiao) ad SDK, an ad service: it loads blank placeholder ads and reports through its own callbacks. */
package com.bytedance.sdk.openadsdk;

/** A placeholder splash ad. */
public class TTSplashAd {

    /** The size of the corner ("click eye") view the splash shrinks to, in dp; none here. */
    public int[] getSplashClickEyeSizeToDp() {
        return null;
    }
}
