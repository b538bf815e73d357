package com.obraren.sceneadsdk.adcore.core;

/** What the app tells the ad SDK at start-up. */
public class SceneAdParams {

    private final boolean debug;
    private final String prdId;
    private final String ak;
    private final String sk;
    private final boolean supportGroupPackages;
    private final Class<?> launchPageChecker;

    private SceneAdParams(Builder builder) {
        debug = builder.debug;
        prdId = builder.prdId;
        ak = builder.ak;
        sk = builder.sk;
        supportGroupPackages = builder.supportGroupPackages;
        launchPageChecker = builder.launchPageChecker;
    }

    public boolean isDebug() {
        return debug;
    }

    public String getPrdId() {
        return prdId;
    }

    public String getAk() {
        return ak;
    }

    public String getSk() {
        return sk;
    }

    public boolean isSupportGroupPackages() {
        return supportGroupPackages;
    }

    public Class<?> getLaunchPageChecker() {
        return launchPageChecker;
    }

    public static final class Builder {
        private boolean debug;
        private String prdId = "";
        private String ak = "";
        private String sk = "";
        private boolean supportGroupPackages;
        private Class<?> launchPageChecker;

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder setPrdId(String prdId) {
            this.prdId = prdId;
            return this;
        }

        public SceneAdParams build() {
            return new SceneAdParams(this);
        }
    }
}
