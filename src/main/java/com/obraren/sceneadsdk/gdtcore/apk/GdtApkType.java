package com.obraren.sceneadsdk.gdtcore.apk;

/** What the GDT network left downloaded. */
public final class GdtApkType {

    private GdtApkType() {
    }

    public enum Type {
        NO_APP
    }
}
