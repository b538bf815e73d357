package com.obraren.sceneadsdk.gdtcore.apk;

/** Told what the GDT network left downloaded, and of later install events. */
public interface GdtApkListener {

    void onApkType(GdtApkType.Type type);

    void onApkEvent(GdtApkType.Type type);
}
