package com.obraren.content.novel;

import com.obraren.content.ContentListener;

/** A novel load: the content id and its listener. */
public class NovelParams {

    private final String contentId;
    private final ContentListener listener;

    public NovelParams(String contentId, ContentListener listener) {
        this.contentId = contentId;
        this.listener = listener;
    }

    public String getContentId() {
        return contentId;
    }

    public ContentListener getListener() {
        return listener;
    }
}
