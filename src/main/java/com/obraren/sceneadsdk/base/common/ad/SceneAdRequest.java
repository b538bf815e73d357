package com.obraren.sceneadsdk.base.common.ad;

/** Which ad position of the app an {@link com.obraren.sceneadsdk.adcore.core.AdWorker} loads, and from where. */
public class SceneAdRequest {

    private final String adProductId;
    private final SceneAdPath adPath;

    public SceneAdRequest(String adProductId) {
        this(adProductId, null);
    }

    public SceneAdRequest(String adProductId, SceneAdPath adPath) {
        this.adProductId = adProductId;
        this.adPath = adPath == null ? new SceneAdPath() : adPath;
    }

    public String getAdProductId() {
        return adProductId;
    }

    /** The position's id as the statistics send it. */
    public String getSceneAdIdInt() {
        return adProductId;
    }

    public String getActivityEntrance() {
        return adPath.getActivityEntrance();
    }

    public String getActivitySource() {
        return adPath.getActivitySource();
    }
}
