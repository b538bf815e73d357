package com.obraren.sceneadsdk.adcore.ad.listener;

/** A listener of the Kuaishou short-video content: told also when the content has loaded. */
public class SimpleKuaiShouShortVideoLIstener extends SimpleAdListener {

    public void onContentLoaded(Object content) {
    }
}
