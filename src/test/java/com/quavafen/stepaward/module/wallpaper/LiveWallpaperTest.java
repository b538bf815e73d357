package com.quavafen.stepaward.module.wallpaper;

import static org.junit.Assert.assertEquals;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.Surface;
import android.view.SurfaceHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LiveWallpaperTest {

    /** The home screen's side: the surface it hands the engine, here a picture, and the frames posted to it. */
    static final class HostSurface implements SurfaceHolder {
        final Bitmap screen = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        int posted;

        @Override public void addCallback(Callback callback) { }
        @Override public void removeCallback(Callback callback) { }
        @Override public boolean isCreating() { return false; }
        @Override public void setType(int type) { }
        @Override public void setFixedSize(int width, int height) { }
        @Override public void setSizeFromLayout() { }
        @Override public void setFormat(int format) { }
        @Override public void setKeepScreenOn(boolean screenOn) { }
        @Override public Canvas lockCanvas() { return new Canvas(screen); }
        @Override public Canvas lockCanvas(Rect dirty) { return lockCanvas(); }
        @Override public void unlockCanvasAndPost(Canvas canvas) { posted++; }
        @Override public Rect getSurfaceFrame() { return new Rect(0, 0, 64, 64); }
        @Override public Surface getSurface() { return null; }
    }

    @Test
    public void theEngineDrawsTheSystemWallpaperAndPostsTheFrameWhenShownAlsoOnANewSurface() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Bitmap wallpaper = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        wallpaper.eraseColor(Color.RED);
        WallpaperManager.getInstance(app).setBitmap(wallpaper);

        LiveWallpaperService service = Robolectric.buildService(LiveWallpaperService.class).create().get();
        HostSurface surface = new HostSurface();
        LiveWallpaperService.LiveEngine engine = service.new LiveEngine(service) {
            @Override
            public SurfaceHolder getSurfaceHolder() {
                return surface;
            }

            @Override
            public boolean isPreview() {
                return false;
            }
        };
        engine.onCreate(surface);
        engine.onVisibilityChanged(true);

        assertEquals(1, surface.posted);
        assertEquals(Color.RED, surface.screen.getPixel(10, 10));

        engine.onSurfaceDestroyed(surface);
        engine.onSurfaceCreated(surface);
        engine.onVisibilityChanged(true);
        assertEquals(2, surface.posted);
    }
}
