package com.obraren.sceneadsdk.adcore.ad.loader.config;

/** A network's app id, as the server gives it. */
public class AdSourceIDConfig {
    public String platform;
}
