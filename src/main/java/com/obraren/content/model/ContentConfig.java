package com.obraren.content.model;

/** The server's config for a content id: the platform that serves it and that platform's ids. */
public class ContentConfig {
    public String contentId;
    public String platform;
    public String appId;
    public String placeId;
    public int channel;
}
