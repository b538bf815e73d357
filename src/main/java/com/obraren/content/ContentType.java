package com.obraren.content;

/** What a content item is. */
public enum ContentType {
    INFO, VIDEO, NOVEL
}
