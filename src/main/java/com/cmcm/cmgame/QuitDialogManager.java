package com.cmcm.cmgame;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.ViewGroup;

import com.obraren.sceneadsdk.adcore.ad.listener.SimpleAdListener;
import com.obraren.sceneadsdk.adcore.core.AdWorker;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;

/** The quit dialog's ad: one at a time, shown in the dialog's ad container through the ad SDK. */
public final class QuitDialogManager {

    static final String AD_POSITION = "cmgame_quit";
    private static final QuitDialogManager INSTANCE = new QuitDialogManager();

    private AdWorker ad;

    private QuitDialogManager() {
    }

    public static QuitDialogManager getInstance() {
        return INSTANCE;
    }

    public void showAd(ViewGroup container, String sourceTag, String extraData) {
        destroyAd();
        Activity activity = activityOf(container.getContext());
        if (activity == null) {
            return;
        }
        AdWorkerParams params = new AdWorkerParams();
        params.setBannerContainer(container);
        AdWorker[] worker = new AdWorker[1];
        worker[0] = new AdWorker(activity, new SceneAdRequest(AD_POSITION), params, new SimpleAdListener() {
            @Override
            public void onAdLoaded() {
                worker[0].show(activity);
            }
        });
        ad = worker[0];
        ad.load();
    }

    public void destroyAd() {
        if (ad != null) {
            ad.destroy();
            ad = null;
        }
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }
}
