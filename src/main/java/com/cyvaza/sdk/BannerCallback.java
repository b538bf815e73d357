/*
 * Receives the result of a platform banner request and reports it to the page through the owning
 * service. Success reports code 1; failure reports -1 with the platform's message.
 */
package com.cyvaza.sdk;

import android.view.View;

import com.cyvaza.opensdk.GamePlatform;

public class BannerCallback implements GamePlatform.BannerListener {
    public final BannerShowConsumer parent;

    public BannerCallback(BannerShowConsumer parent) {
        this.parent = parent;
    }

    @Override
    public void onFail(String message) {
        parent.owner.reportBannerStatus(parent.eventName, -1, message);
        // On failure the container that showBanner made visible is hidden again, so an empty slot
        // does not stay on screen.
        H5GameService.getBannerContainer(parent.owner).setVisibility(View.GONE);
    }

    @Override
    public void onSuccess() {
        parent.owner.reportBannerStatus(parent.eventName, 1, "显示banner成功");
    }
}
