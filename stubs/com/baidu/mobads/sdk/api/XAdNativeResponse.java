/*
 * Stand-in for the Baidu ad SDK (com.baidu.mobads.sdk.api): a blank placeholder native ad. Once
 * registered on the app's views it reports its exposure; a click on them reports the click, and the
 * landing page it would open closes at once, which the manager reports as closed.
 */
package com.baidu.mobads.sdk.api;

import android.view.View;

import java.util.Collections;
import java.util.List;

public class XAdNativeResponse implements NativeResponse {

    private final Runnable onLandingPageClosed;
    private String biddingResult;

    XAdNativeResponse(Runnable onLandingPageClosed) {
        this.onLandingPageClosed = onLandingPageClosed;
    }

    @Override
    public String getTitle() {
        return "Baidu ad";
    }

    @Override
    public String getDesc() {
        return "";
    }

    @Override
    public String getIconUrl() {
        return "";
    }

    @Override
    public String getImageUrl() {
        return "";
    }

    @Override
    public List<String> getMultiPicUrls() {
        return Collections.emptyList();
    }

    @Override
    public String getBrandName() {
        return "Baidu";
    }

    @Override
    public String getBaiduLogoUrl() {
        return "";
    }

    @Override
    public String getVideoUrl() {
        return "";
    }

    @Override
    public int getDuration() {
        return 0;
    }

    @Override
    public int getStyleType() {
        return 0;
    }

    @Override
    public int getAdActionType() {
        return 1;
    }

    @Override
    public String getECPMLevel() {
        return "0";
    }

    @Override
    public void biddingSuccess(String price) {
        biddingResult = "win:" + price;
    }

    @Override
    public void biddingFail(String reason) {
        biddingResult = "loss:" + reason;
    }

    @Override
    public void recordImpression(View view) {
    }

    public void preloadVideoMaterial() {
    }

    @Override
    public void registerViewForInteraction(View container, List<View> clickViews, List<View> creativeViews,
                                           AdInteractionListener listener) {
        for (View view : clickViews) {
            view.setOnClickListener(v -> {
                listener.onAdClick();
                onLandingPageClosed.run();
            });
        }
        listener.onADExposed();
    }
}
