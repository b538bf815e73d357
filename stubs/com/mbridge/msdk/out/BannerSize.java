/* Stand-in for the Mintegral ad SDK, an ad service: it loads blank placeholder ads and reports through its own callbacks. */
package com.mbridge.msdk.out;

public class BannerSize {

    private final int type;
    private final int width;
    private final int height;

    public BannerSize(int type, int width, int height) {
        this.type = type;
        this.width = width;
        this.height = height;
    }
}
