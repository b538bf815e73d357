package android.app.wallpaper;

/**
 * Robolectric 4.18.1's WallpaperManager shadow names this Android 16 class, which android-all for
 * SDK 35 lacks, so WallpaperManager can't load in the tests without it. Nothing uses it.
 */
public final class WallpaperDescription {
}
