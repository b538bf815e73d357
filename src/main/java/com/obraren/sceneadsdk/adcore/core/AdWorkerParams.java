package com.obraren.sceneadsdk.adcore.core;

import android.view.ViewGroup;

/**
 * How an {@link AdWorker} shows its ad: for banner and feed ads, the container to put it in; for
 * video ads, the tip shown over the video (none unless set).
 */
public class AdWorkerParams {

    private ViewGroup bannerContainer;
    private String videoTips;

    public ViewGroup getBannerContainer() {
        return bannerContainer;
    }

    public void setBannerContainer(ViewGroup bannerContainer) {
        this.bannerContainer = bannerContainer;
    }

    public String getVideoTips() {
        return videoTips;
    }
}
