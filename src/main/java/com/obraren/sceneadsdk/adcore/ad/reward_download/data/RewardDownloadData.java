package com.obraren.sceneadsdk.adcore.ad.reward_download.data;

/** An app download that earns a reward, as its list shows it: the app's name and package. */
public class RewardDownloadData {

    protected String appName;
    protected String packageName;

    public String getAppName() {
        return appName;
    }

    public String getPackageName() {
        return packageName;
    }
}
