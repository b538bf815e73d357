package com.obraren.content.module;

import android.app.Activity;

import com.obraren.content.model.ContentConfig;
import com.obraren.content.video.VideoParams;

/** The module of Kuaishou videos. */
public interface IKsModule {

    void loadVideo(Activity host, VideoParams params, ContentConfig config);
}
