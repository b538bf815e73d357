package com.obraren.sceneadsdk.adcore.core;

import android.view.ViewGroup;

/** How an {@link AdWorker} shows its ad: for banner and feed ads, the container to put it in. */
public class AdWorkerParams {

    private ViewGroup bannerContainer;

    public ViewGroup getBannerContainer() {
        return bannerContainer;
    }

    public void setBannerContainer(ViewGroup bannerContainer) {
        this.bannerContainer = bannerContainer;
    }
}
