package com.obraren.content.module;

import android.app.Activity;
import android.content.Context;

import com.obraren.content.info.InfoParams;
import com.obraren.content.model.ContentConfig;
import com.obraren.content.video.VideoParams;

/** The module of TouTiao (CSJ) videos and news. */
public interface ICsjModule {

    void loadVideo(Activity host, VideoParams params, ContentConfig config);

    void loadInfo(Context context, InfoParams params, ContentConfig config);
}
