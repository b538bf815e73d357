package com.obraren.sceneadsdk.adcore.global;

/** The kind of ad a loader delivers. */
public enum AdSourceType {
    FEED, SPLASH, REWARD_VIDEO, FULL_VIDEO, BANNER, INTERACTION
}
