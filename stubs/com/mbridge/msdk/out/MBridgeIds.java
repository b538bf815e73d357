/* Stand-in for the Mintegral ad SDK, an ad service: it loads blank placeholder ads and reports through its own callbacks. */
package com.mbridge.msdk.out;

/** The placement and unit an ad belongs to. */
public class MBridgeIds {

    private final String placementId;
    private final String unitId;

    public MBridgeIds(String placementId, String unitId) {
        this.placementId = placementId;
        this.unitId = unitId;
    }

    public String getUnitId() {
        return unitId;
    }
}
