package com.quavafen.stepaward.base.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.TextView;

import com.obraren.step_obraren.StringCipher;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;

public class ScreenUtils2 {
    public static final int ORIENTATION_PORTRAIT = 1;
    public static final int ORIENTATION_LANDSCAPE = 2;
    public static int screenWidth;
    public static int screenHeight;
    public static int statusBarWidth;
    public static int densityDpi;
    public static float density = 1;
    public static float scaledDensity;
    public static int touchSlop = 15;
    private static int realWidth; // includes system bars
    private static int realHeight; // includes system bars
    private static int contentHeight = -1;
    private static int navBarHeight;
    private static int navBarWidth;
    private static float widthScale = 1;
    private static float heightScale = 1;
    private static int designWidth = -1;
    private static int designHeight = -1;
    public static int orientation;
    private static boolean initialized;
    private static Class displayClass;
    private static Method getRealSizeMethod;
    private static Method getRealMetricsMethod;
    private static int statusBarHeight = -1;

    public static int statusBarOffset;

    static {
        Resources res = Resources.getSystem();
        if (res != null) {
            density = res.getDisplayMetrics().density;
        }
    }

    public static void setTextStrokeWidth(TextView toDistort, int offset) {

        if (offset < 0) {
            offset = 0;
        }

        TextPaint paint = toDistort.getPaint();
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(offset);

    }

    public static int dp2px(final float dpValue) {
        return (int) (dpValue * density + 0.5f);
    }

    public static BitmapDrawable createMaskedDrawable(Context context, Bitmap image, Bitmap mask) {
        if (mask == null) {
            return null;
        }

        BitmapDrawable result = null;
        try {
            int w = mask.getWidth();
            int h = mask.getHeight();

            Bitmap dest = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);

            Canvas mCanvas = new Canvas(dest);

            if (image != null) {
                int imageWidth = image.getWidth();
                int imageHeight = image.getHeight();

                if (imageWidth == 0 || imageHeight == 0) {
                    return null;
                }

                Matrix matrix = new Matrix();
                int cropX = 0;
                int cropY = 0;

                if (imageWidth > imageHeight) {
                    cropX = (imageWidth - imageHeight) / 2;
                    float ratio = (float) h / imageHeight;
                    matrix.postScale(ratio, ratio);
                } else {
                    cropY = (imageHeight - imageWidth) / 2;
                    float ratio = (float) w / imageWidth;
                    matrix.postScale(ratio, ratio);
                }

                Bitmap temp = Bitmap.createBitmap(image,
                        cropX, cropY, imageWidth - cropX * 2, imageHeight - cropY * 2, matrix, true);

                int iconX = Math.max(0, (w - temp.getWidth()) / 2);
                int iconY = Math.max(0, h - temp.getHeight());
                if (!temp.isRecycled()) {
                    mCanvas.drawBitmap(temp, iconX, iconY, null);
                }
            }

            Paint paint = new Paint();
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            if (!mask.isRecycled()) {
                mCanvas.drawBitmap(mask, 0, 0, paint);
            }

            result = new BitmapDrawable(context.getResources(), dest);
        } catch (Exception e) {
            result = null;
        }

        return result;
    }

    public static int dpToPxTruncated(float dp) {
        return (int) (dpToPxFloat(dp));
    }

    public static float dpToPxFloat(float dp) {
        return dp * density;
    }

    public static int scaleWidth(float width) {
        return (int) (designWidth * width);
    }

    public static int getStatusBarHeight() {
        return statusBarHeight;
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        } else if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        Bitmap bitmap = null;
        try {
            bitmap = Bitmap.createBitmap(width,
                    height,
                    drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
        } catch (OutOfMemoryError e) {
            return bitmap;
        }
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    public static void setBarHeights(int contentHeightParam, int statusBarHeightParam) {
        statusBarHeight = statusBarHeightParam;
        contentHeight = contentHeightParam;
    }

    public static int adaptWidth(int width) {
        if (widthScale == 0 || widthScale == 1) {
            return width;
        }
        return (int) (width * widthScale);
    }

    public static int getRealWidth() {
        return realWidth;
    }

    public static void applyStroke3(TextView tv) {
        setTextStrokeWidth(tv, 3);
    }

    public static void applyStroke1(TextView tv) {
        setTextStrokeWidth(tv, 1);
    }

    public static void applyStroke2(TextView tv) {
        setTextStrokeWidth(tv, 2);
    }

    public static int getDesignHeight() {
        return designHeight;
    }

    public static int getDesignWidth() {
        return designWidth;
    }

    public static int getNavBarWidth() {
        return navBarWidth;
    }

    public static int getContentHeight() {
        return contentHeight;
    }

    public static BitmapDrawable createMaskedDrawableFromDrawables(Context ctx, Drawable backgroundDrawable,
                                                                   Drawable maskImageDrawable) {

        try {
            Bitmap bg = null;
            Bitmap maskImage = null;

            if (backgroundDrawable != null) {
                if (backgroundDrawable instanceof BitmapDrawable) {
                    bg = ((BitmapDrawable) backgroundDrawable).getBitmap();
                } else {
                    bg = drawableToBitmap(backgroundDrawable);
                }
            }

            if (maskImageDrawable != null) {
                if (maskImageDrawable instanceof BitmapDrawable) {
                    maskImage = ((BitmapDrawable) maskImageDrawable).getBitmap();
                } else {
                    maskImage = drawableToBitmap(maskImageDrawable);
                }
            }

            return createMaskedDrawable(ctx, bg, maskImage);
        } catch (Exception e) {
            return null;
        }
    }

    private static void updateScreenSize(Context context) {
        // Reads the real display size through reflection, falling back to the metrics size
        if (context != null) {
            WindowManager wm = (WindowManager) context.getSystemService(StringCipher.decode(""));

            Display dpy = wm.getDefaultDisplay();

            try {
                if (displayClass == null) {
                    displayClass = Class.forName(StringCipher.decode(""));
                }

                Point size = new Point();
                Method getRealSize = displayClass.getMethod(StringCipher.decode(""), Point.class);
                getRealSize.invoke(dpy, size);

                realWidth = size.x;
                realHeight = size.y;
                navBarWidth = realWidth - screenWidth;
                navBarHeight = realHeight - screenHeight;
            } catch (Exception e) {
                realWidth = screenWidth;
                realHeight = screenHeight;
                navBarHeight = 0;
            }
        }

        orientation = getOrientation();
    }

    public static BitmapDrawable createMaskedDrawableFromBitmap(Context ctx, Bitmap backgroundBitmap,
                                                                Drawable maskImageDrawable) {
        try {
            Bitmap bg;
            Bitmap maskImage = null;

            bg = backgroundBitmap;

            if (maskImageDrawable != null) {
                if (maskImageDrawable instanceof BitmapDrawable) {
                    maskImage = ((BitmapDrawable) maskImageDrawable).getBitmap();
                } else {
                    maskImage = drawableToBitmap(maskImageDrawable);
                }
            }

            return createMaskedDrawable(ctx, bg, maskImage);
        } catch (Exception e) {
            return null;
        }
    }

    public static int getScreenWidth() {
        return screenWidth;
    }

    public static int adaptHeight(int height) {
        if (heightScale == 0 || heightScale == 1) {
            return height;
        }
        return (int) (height * heightScale);
    }

    public static int getOrientation() {
        if (realWidth > screenWidth) {
            return Configuration.ORIENTATION_LANDSCAPE;
        }
        return Configuration.ORIENTATION_PORTRAIT;
    }

    public static void applyStroke4(TextView tv) {
        setTextStrokeWidth(tv, 4);
    }

    public static boolean isPortrait() {
        return designWidth < designHeight;
    }

    public static Bitmap decodeBase64Bitmap(String encoded) {
        byte[] decodedByte = Base64.decode(encoded, 0);
        return BitmapFactory.decodeByteArray(decodedByte, 0, decodedByte.length);
    }

    public static int scaleHeight(float height) {
        return (int) (designHeight * height);
    }

    public static int pxToDpRounded(float dp) {
        return (int) (dp / density + 0.5f);
    }

    public static int pxToDp(float px) {
        return (int) (px / density);
    }

    public static void initOnce(Context ctx) {
        if (initialized) {
            return;
        }
        init(ctx);
    }

    public static void setDesignSize(int width, int height) {
        designWidth = width;
        designHeight = height;
    }

    public static int getScreenHeight() {
        return screenHeight;
    }

    public static Bitmap toCircleBitmap(Bitmap bitmap) {

        int width = bitmap.getWidth();

        int height = bitmap.getHeight();
        int min = width;
        int left = (int) 0.0f, top = (int) 0.0f, right = width, bottom = width;
        float sx = width / 2;
        float sy = width / 2;

        if (width > height) {// 影象的宽大于高
            min = height;
            left = (width - height) / 2;
            top = (int) 0.0f;
            right = width - left;
            bottom = height;
            sx = height / 2;
            sy = height / 2;
        }


        Bitmap clipImage = Bitmap.createBitmap(min, min, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(clipImage);

        final Paint paint = new Paint();

        final Rect imageRect = new Rect(left, (int) top, right, bottom);// 原图

        final Rect picFrameRect = new Rect((int) 0.0f, (int) 0.0f, min, min);// 显示的大小

        final RectF rectF = new RectF(picFrameRect);


        float roundR = min / 2;

        paint.setAntiAlias(true);

        canvas.drawARGB(0, 0, 0, 0);

        paint.setColor(0xff424242);

        canvas.drawCircle(sx, sy, roundR, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        canvas.drawBitmap(bitmap, imageRect, picFrameRect, paint);

        return clipImage;

    }

    public static String bitmapToBase64(Bitmap bitmap) {

        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

                baos.flush();
                baos.close();

                byte[] bitmapBytes = baos.toByteArray();
                result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (baos != null) {
                    baos.flush();
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * return the current actual rendered screen height
     */
    public static int getRealHeight() {
        return realHeight;
    }

    public static int getNavBarHeight() {
        return navBarHeight;
    }

    public static void init(Context ctx) {

        if (ctx == null || ctx.getResources() == null) {
            return;
        }

        initialized = true;

        DisplayMetrics dm = ctx.getResources().getDisplayMetrics();
        density = dm.density;
        scaledDensity = dm.scaledDensity;
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        densityDpi = dm.densityDpi;

        int systemWidth;
        int systemHeight;
        boolean landscape = screenWidth > screenHeight;

        if (landscape) {
            systemWidth = 800;
            systemHeight = 480;
        } else {
            systemWidth = 480;
            systemHeight = 800;
        }

        widthScale = (float) screenWidth / systemWidth;
        heightScale = (float) screenHeight / systemHeight;

        try {
            ViewConfiguration configuration = ViewConfiguration.get(ctx);
            if (configuration != null) {
                touchSlop = configuration.getScaledTouchSlop();
            }
        } catch (Error e) {
        }

        updateScreenSize(ctx);

    }

    public static int scaleProportion(float width, float origSize, float newSize) {
        return (int) (width * (newSize / origSize));
    }

    public static float easeOut(float start, float stop, float percent) {
        float p = percent;
        float f = start + (stop - start) * (1.0f - ((1 - p) * (1 - p) * (1 - p)));
        return f;
    }
}
