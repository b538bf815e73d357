package com.obraren.sceneadsdk.adcore.ad.loader.config;

import java.util.List;

/** The SDK's global settings, as the server gives them. */
public class GlobalConfigBean {
    public List<Object> configs;
}
