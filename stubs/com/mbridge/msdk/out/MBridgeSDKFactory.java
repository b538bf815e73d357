/* Stand-in for the Mintegral ad SDK, an ad service: it loads blank placeholder ads and reports through its own callbacks. */
package com.mbridge.msdk.out;

public final class MBridgeSDKFactory {

    private static final MBridgeSDK SDK = new MBridgeSDK();

    private MBridgeSDKFactory() {
    }

    public static MBridgeSDK getMBridgeSDK() {
        return SDK;
    }
}
