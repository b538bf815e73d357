package com.obraren.sceneadsdk.adcore.core.launch.strategy.data;

import java.io.Serializable;

/** An app an ad offers: its package, where to download it, and how (ask first, or the market). */
public class CommonAdDownloadInfo implements Serializable {

    private String packageName;
    private String downloadUrl;
    private boolean needNotify;
    private boolean jumpMarket;

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public boolean isNeedNotify() {
        return needNotify;
    }

    public void setNeedNotify(boolean needNotify) {
        this.needNotify = needNotify;
    }

    public boolean isJumpMarket() {
        return jumpMarket;
    }

    public void setJumpMarket(boolean jumpMarket) {
        this.jumpMarket = jumpMarket;
    }
}
