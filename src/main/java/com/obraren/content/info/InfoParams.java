package com.obraren.content.info;

/** A news load: the content id and its listener. */
public class InfoParams {

    private final String contentId;
    private final InfoExpandListener listener;

    public InfoParams(String contentId, InfoExpandListener listener) {
        this.contentId = contentId;
        this.listener = listener;
    }

    public String getContentId() {
        return contentId;
    }

    public InfoExpandListener getListener() {
        return listener;
    }
}
