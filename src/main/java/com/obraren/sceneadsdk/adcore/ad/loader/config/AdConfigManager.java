package com.obraren.sceneadsdk.adcore.ad.loader.config;

/** Where the ad configuration in use came from: the server, or the cache when it did not answer. */
public final class AdConfigManager {

    public static final int SOURCE_SERVER = 1;
    public static final int SOURCE_CACHE = 2;
    private static final AdConfigManager INSTANCE = new AdConfigManager();

    private volatile int configSource = SOURCE_CACHE;

    private AdConfigManager() {
    }

    public static AdConfigManager getInstance() {
        return INSTANCE;
    }

    public int getConfigSource() {
        return configSource;
    }

    public void setConfigSource(int source) {
        configSource = source;
    }
}
