package com.obraren.sceneadsdk.adcore.ad.statistics.bean;

/** A cached value that could not be read back. */
public class CacheErrorBean extends AdEventBean {
    public String key;
    public String raw;
    public String message;
}
