package com.obraren.sceneadsdk.adcore.ad.statistics.bean;

/** The ad-information events read the same fields as a loader's statistics. */
public class AdInfoBean extends StatisticsAdBean {
}
