package com.obraren.content.model;

/** The server's config for a scene page: its id, the page's address and the platform's app id. */
public class SceneConfig {
    public String sceneId;
    public String url;
    public String appId;
}
