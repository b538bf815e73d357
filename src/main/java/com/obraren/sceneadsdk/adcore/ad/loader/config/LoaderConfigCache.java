package com.obraren.sceneadsdk.adcore.ad.loader.config;

/** The loaders' own settings, as cached. */
public class LoaderConfigCache {
}
