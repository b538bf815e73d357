package com.obraren.sceneadsdk.gdtcore.apk;

/**
 * The apps that the GDT network's ads downloaded and the user has not installed. This build has no
 * GDT network, so none were downloaded: a registered listener hears {@link GdtApkType.Type#NO_APP}.
 */
public final class GdtApkManager {

    private GdtApkManager() {
    }

    public static void register(GdtApkListener listener) {
        listener.onApkType(GdtApkType.Type.NO_APP);
    }
}
