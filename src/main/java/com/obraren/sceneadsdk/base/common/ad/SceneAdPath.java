package com.obraren.sceneadsdk.base.common.ad;

/** Where in the app an ad request comes from: the activity's source and its id. */
public class SceneAdPath {

    private final String activityEntrance;
    private final String activitySource;

    public SceneAdPath() {
        this("", "");
    }

    public SceneAdPath(String activityEntrance, String activitySource) {
        this.activityEntrance = activityEntrance;
        this.activitySource = activitySource;
    }

    public String getActivityEntrance() {
        return activityEntrance;
    }

    public String getActivitySource() {
        return activitySource;
    }
}
