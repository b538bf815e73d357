package com.obraren.sceneadsdk.adcore.ad.statistics.bean;

/** Base of the beans that are reported as they are, field by field. */
public class AdEventBean {
}
