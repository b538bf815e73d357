package com.obraren.sceneadsdk.adcore.ad.source;

/** An ad network the SDK loads from, named by its source type (as the position config names it). */
public class AdSource {

    private final String sourceType;

    public AdSource(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getSourceType() {
        return sourceType;
    }
}
