package unnamed;

import android.annotation.TargetApi;
import android.graphics.BitmapFactory;
import android.os.Build;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.ViewScaleType;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

public class ImageTaskParams {

    private final String uri;
    private final String cacheKey;
    private final String memoryCacheKey;
    private final com.nostra13.universalimageloader.core.assist.u68a targetSize;
    private final ViewScaleType viewScaleType;
    private final ImageDownloader downloader;
    private final Object extra;
    private final ImageScaleType scaleType;
    private final BitmapFactory.Options decodingOptions;
    private final boolean syncLoading;

    public ImageTaskParams(String uri, String cacheKey, String memoryCacheKey, com.nostra13.universalimageloader.core.assist.u68a targetSize,
                           ViewScaleType viewScaleType, ImageDownloader downloader, DisplayImageOptions imageOptions) {
        this.uri = uri;
        this.cacheKey = cacheKey;
        this.memoryCacheKey = memoryCacheKey;
        this.targetSize = targetSize;
        this.scaleType = imageOptions.getImageScaleType();
        this.viewScaleType = viewScaleType;
        this.downloader = downloader;
        this.extra = imageOptions.getExtraForDownloader();
        this.syncLoading = imageOptions.འ();

        this.decodingOptions = new BitmapFactory.Options();
        copyOptions(imageOptions.getDecodingOptions(), decodingOptions);
    }

    @TargetApi(11)
    private void copyOptionsApi11(BitmapFactory.Options src, BitmapFactory.Options dst) {
        dst.inBitmap = src.inBitmap;
        dst.inMutable = src.inMutable;
    }

    private void copyOptions(BitmapFactory.Options src, BitmapFactory.Options dst) {
        dst.inDensity = src.inDensity;
        dst.inDither = src.inDither;
        dst.inInputShareable = src.inInputShareable;
        dst.inJustDecodeBounds = src.inJustDecodeBounds;
        dst.inPreferredConfig = src.inPreferredConfig;
        dst.inPurgeable = src.inPurgeable;
        dst.inSampleSize = src.inSampleSize;
        dst.inScaled = src.inScaled;
        dst.inScreenDensity = src.inScreenDensity;
        dst.inTargetDensity = src.inTargetDensity;
        dst.inTempStorage = src.inTempStorage;
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 10) {
            copyOptionsApi10(src, dst);
        }
        if (sdkInt >= 11) {
            copyOptionsApi11(src, dst);
        }
    }

    @TargetApi(10)
    private void copyOptionsApi10(BitmapFactory.Options src, BitmapFactory.Options dst) {
        dst.inPreferQualityOverSpeed = src.inPreferQualityOverSpeed;
    }


    public BitmapFactory.Options getDecodingOptions() {
        return this.decodingOptions;
    }

    public String getUri() {
        return uri;
    }

    public ImageDownloader getDownloader() {
        return downloader;
    }

    public String getMemoryCacheKey() {
        return memoryCacheKey;
    }

    public com.nostra13.universalimageloader.core.assist.u68a getTargetSize() {
        return targetSize;
    }

    public String getCacheKey() {
        return cacheKey;
    }

    public Object getExtra() {
        return extra;
    }

    public ImageScaleType getScaleType() {
        return scaleType;
    }

    public ViewScaleType getViewScaleType() {
        return viewScaleType;
    }

    public boolean isSyncLoading() {
        return syncLoading;
    }
}
