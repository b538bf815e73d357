package com.obraren.sceneadsdk.adcore.ad.listener;

import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.core.bean.ErrorInfo;

/** Hands every callback on to a listener; subclasses add to the ones they override. */
public class SimpleAdListenerProxy implements IAdListener {

    private final IAdListener target;
    private final IAdListener secondary;

    public SimpleAdListenerProxy(IAdListener target, IAdListener secondary) {
        this.target = target;
        this.secondary = secondary;
    }

    private void each(java.util.function.Consumer<IAdListener> call) {
        if (target != null) {
            call.accept(target);
        }
        if (secondary != null) {
            call.accept(secondary);
        }
    }

    @Override
    public void onAdLoaded() {
        each(IAdListener::onAdLoaded);
    }

    @Override
    public void onAdFailed(String message) {
        each(l -> l.onAdFailed(message));
    }

    @Override
    public void onAdClicked() {
        each(IAdListener::onAdClicked);
    }

    @Override
    public void onAdShowed() {
        each(IAdListener::onAdShowed);
    }

    @Override
    public void onAdShowFailed() {
        each(IAdListener::onAdShowFailed);
    }

    @Override
    public void onAdShowFailed(ErrorInfo errorInfo) {
        each(l -> l.onAdShowFailed(errorInfo));
    }

    @Override
    public void onAdClosed() {
        each(IAdListener::onAdClosed);
    }

    @Override
    public void onRewardFinish() {
        each(IAdListener::onRewardFinish);
    }

    @Override
    public void onVideoFinish() {
        each(IAdListener::onVideoFinish);
    }

    @Override
    public void onSkippedVideo() {
        each(IAdListener::onSkippedVideo);
    }

    @Override
    public void onStimulateSuccess() {
        each(IAdListener::onStimulateSuccess);
    }
}
