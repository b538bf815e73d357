package com.obraren.content.scene.xiaoman;

import com.obraren.content.model.SceneConfig;
import com.obraren.content.network.stat.ContentStatistics;

/** A Xiaoman scene's entrance, as the server configures it; it reports its shows and clicks. */
public class XiaomanEntrance {

    private final SceneConfig config;

    public XiaomanEntrance(SceneConfig config) {
        this.config = config;
    }

    public void statShow() {
        ContentStatistics.newRequest("xiaoman_entrance_show").scene(config).request();
    }

    public void statClick() {
        ContentStatistics.newRequest("xiaoman_entrance_click").scene(config).request();
    }
}
