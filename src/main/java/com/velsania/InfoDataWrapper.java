/*
 * Wraps an InfoData item and forwards every InfoData call to it unchanged, adding one step: a
 * click is also reported to Sensors Data automatic view-click tracking after the wrapped item
 * handles it. Everything else, including impressions, types and the app, image, video and hot
 * fields, is plain delegation, so the wrapper always returns what the wrapped item returns at that
 * moment.
 */
package com.velsania;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.obraren.content.ContentType;
import com.obraren.content.info.InfoData;
import com.obraren.content.info.InfoType;

import java.util.List;

public class InfoDataWrapper implements Wrapper, InfoData
{

    /**
     * Not null-checked in the constructor; a null here fails on the first delegated call.
     */
    private final InfoData data;

    public InfoDataWrapper(InfoData data) {
        this.data = data;
    }

    @Override
    public void onImpression(View view) {
        // Impressions are forwarded without any tracking, unlike clicks.
        data.onImpression(view);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // The wrapped item handles the click first; tracking runs only after it returns, so an
        // exception thrown from data.onClick skips the tracking call.
        data.onClick(view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public ContentType getType() {
        return data.getType();
    }

    @Override
    public String getTitle() {
        return data.getTitle();
    }

    @Override
    public String getAuthor() {
        return data.getAuthor();
    }

    @Override
    public String getAppBrandName() {
        return data.getAppBrandName();
    }

    @Override
    public String getAppPackageName() {
        return data.getAppPackageName();
    }

    @Override
    public String getAppVersion() {
        return data.getAppVersion();
    }

    @Override
    public String getAppPublisher() {
        return data.getAppPublisher();
    }

    @Override
    public String getAppPrivacyUrl() {
        return data.getAppPrivacyUrl();
    }

    @Override
    public String getAppPermissionUrl() {
        return data.getAppPermissionUrl();
    }

    @Override
    public int getCommentCount() {
        // Counts pass through as given, so any default for a missing value is decided by the
        // wrapped item.
        return data.getCommentCount();
    }

    @Override
    public long getHotCount() {
        return data.getHotCount();
    }

    @Override
    public String getHotTitle() {
        return data.getHotTitle();
    }

    @Override
    public String getHotImage() {
        return data.getHotImage();
    }

    @Override
    public List<String> getImages() {
        // The list is returned as the wrapped item gives it, with no copy and no null replacement.
        return data.getImages();
    }

    @Override
    public List<String> getSmallImages() {
        return data.getSmallImages();
    }

    @Override
    public String getLabel() {
        return data.getLabel();
    }

    @Override
    public String getUpdateTime() {
        return data.getUpdateTime();
    }

    @Override
    public int getVideoDuration() {
        return data.getVideoDuration();
    }

    @Override
    public int getVideoPlayCount() {
        return data.getVideoPlayCount();
    }

    @Override
    public String getVideoThumbImage() {
        return data.getVideoThumbImage();
    }

    @Override
    public boolean isAppDownload() {
        return data.isAppDownload();
    }

    @Override
    public InfoType getInfoType() {
        return data.getInfoType();
    }
}
