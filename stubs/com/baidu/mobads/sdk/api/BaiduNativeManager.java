/*
 * Stand-in for the Baidu ad SDK (com.baidu.mobads.sdk.api): a feed request answers, on the main
 * thread, with one blank placeholder ad.
 */
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.List;

public class BaiduNativeManager {

    private final String adPlaceId;

    public BaiduNativeManager(Context context, String adPlaceId) {
        this.adPlaceId = adPlaceId;
    }

    public void loadFeedAd(RequestParameters parameters, FeedAdListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adPlaceId == null || adPlaceId.isEmpty()) {
                listener.onNoAd(-1, "no ad place id");
                return;
            }
            listener.onNativeLoad(Collections.singletonList(new XAdNativeResponse(listener::onLpClosed)));
        });
    }

    public interface FeedAdListener {
        void onLpClosed();

        void onNativeFail(int code, String message);

        void onNativeLoad(List<NativeResponse> list);

        void onNoAd(int code, String message);

        void onVideoDownloadFailed();

        void onVideoDownloadSuccess();
    }
}
