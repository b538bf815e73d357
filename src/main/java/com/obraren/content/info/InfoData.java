package com.obraren.content.info;

import android.view.View;

import com.obraren.content.ContentType;

import java.util.List;

/** One news item: its texts, pictures and counts, and the show and click it reports. */
public interface InfoData {
    void onImpression(View view);

    void onClick(View view);

    ContentType getType();

    String getTitle();

    String getAuthor();

    String getAppBrandName();

    String getAppPackageName();

    String getAppVersion();

    String getAppPublisher();

    String getAppPrivacyUrl();

    String getAppPermissionUrl();

    int getCommentCount();

    long getHotCount();

    String getHotTitle();

    String getHotImage();

    List<String> getImages();

    List<String> getSmallImages();

    String getLabel();

    String getUpdateTime();

    int getVideoDuration();

    int getVideoPlayCount();

    String getVideoThumbImage();

    boolean isAppDownload();

    InfoType getInfoType();
}
