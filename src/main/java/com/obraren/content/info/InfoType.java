package com.obraren.content.info;

/** What a news item shows. */
public enum InfoType {
    NEWS, VIDEO, AD
}
