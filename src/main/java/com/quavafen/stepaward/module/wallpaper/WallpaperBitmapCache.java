package com.quavafen.stepaward.module.wallpaper;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.ParcelFileDescriptor;

import net.app.BaseApp;

import java.io.IOException;

/** The picture that the live wallpaper draws under its animation: the system wallpaper's. */
public final class WallpaperBitmapCache {

    private static final WallpaperBitmapCache INSTANCE = new WallpaperBitmapCache();

    private Bitmap bitmap;

    private WallpaperBitmapCache() {
    }

    public static WallpaperBitmapCache getInstance() {
        return INSTANCE;
    }

    /** The kept picture, taken from the system wallpaper when none is kept yet. */
    public synchronized Bitmap getBitmap() {
        if (bitmap == null) {
            bitmap = systemWallpaper(BaseApp.get());
        }
        return bitmap;
    }

    /** Takes the system wallpaper's picture anew, as the live wallpaper goes on the home screen. */
    public synchronized void attach(Context context) {
        Bitmap taken = systemWallpaper(context);
        if (taken != null) {
            bitmap = taken;
        }
    }

    private static Bitmap systemWallpaper(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return null;
        }
        try (ParcelFileDescriptor file = WallpaperManager.getInstance(context).getWallpaperFile(WallpaperManager.FLAG_SYSTEM)) {
            return file == null ? null : BitmapFactory.decodeFileDescriptor(file.getFileDescriptor());
        } catch (IOException | SecurityException e) {
            return null;
        }
    }
}
