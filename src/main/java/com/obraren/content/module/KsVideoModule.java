package com.obraren.content.module;

import android.app.Activity;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsContentPage;
import com.kwad.sdk.api.KsScene;
import com.obraren.content.model.ContentConfig;
import com.obraren.content.video.VideoParams;

/** Kuaishou videos: the short-video page of the position the server names. */
public final class KsVideoModule implements IKsModule {

    @Override
    public void loadVideo(Activity host, VideoParams params, ContentConfig config) {
        long posId;
        try {
            posId = Long.parseLong(config.placeId);
        } catch (NumberFormatException e) {
            posId = 0;
        }
        KsContentPage page = KsAdSDK.getLoadManager().loadContentPage(new KsScene.Builder(posId).build());
        if (params.getListener() == null) {
            return;
        }
        if (page == null) {
            params.getListener().onLoadedError("no Kuaishou page for " + config.placeId);
        } else {
            params.getListener().onLoaded(page.getFragment());
        }
    }
}
