/* Stand-in for the Mintegral ad SDK, an ad service: it loads blank placeholder ads and reports through its own callbacks. */
package com.mbridge.msdk.out;

public interface MBSplashLoadListener {
    void onLoadFailed(MBridgeIds ids, String errorMsg, int failCode);

    void onLoadSuccessed(MBridgeIds ids, int requestType);

    void isSupportZoomOut(MBridgeIds ids, boolean support);
}
