package com.obraren.sceneadsdk.adcore.ad.adsources.zhike_ad.download;

import android.text.TextUtils;

import com.obraren.sceneadsdk.adcore.ad.adsources.mustang.MustangAdManager;

/** Checks on direct ads' downloads. */
public final class ZhikeDownloadUtils {

    private ZhikeDownloadUtils() {
    }

    /** Whether the address is no web address to download from. */
    public static boolean isEmptyUrl(String url) {
        return TextUtils.isEmpty(url) || !(url.startsWith("http://") || url.startsWith("https://"));
    }

    public static boolean isDownloading(String url) {
        return MustangAdManager.isDownloading(url);
    }
}
