package com.obraren.sceneadsdk.adcore.ad.data.result;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.obraren.sceneadsdk.adcore.core.IAdListener;

import java.util.Collections;
import java.util.List;

/** A loaded native (self-rendered) ad: its texts and pictures, and the views it counts clicks on. */
public abstract class NativeAd<T> {

    protected T mNativeAdObj;
    protected List<String> mImageUrlList;
    private IAdListener adListener;

    protected NativeAd(T nativeAdObj, IAdListener adListener) {
        this.mNativeAdObj = nativeAdObj;
        this.adListener = adListener;
    }

    public void setAdListener(IAdListener listener) {
        this.adListener = listener;
    }

    /** Binds the ad to the views the app shows it in: it counts its show and clicks there. */
    public void registerView(ViewGroup container, View clickView) {
        doRegister(container, clickView);
    }

    protected void doRegister(@NonNull ViewGroup container, @NonNull View clickView) {
        doRegister(container, Collections.singletonList(clickView));
    }

    protected abstract void doRegister(@NonNull ViewGroup container, @NonNull List<View> clickViews);

    protected void notifyAdShow() {
        if (adListener != null) {
            adListener.onAdShowed();
        }
    }

    protected void notifyAdClick() {
        if (adListener != null) {
            adListener.onAdClicked();
        }
    }

    public abstract void unRegisterView();

    public abstract int getAdTag();

    public abstract String getAdTagUrl();

    public abstract View getAdvancedView();

    public abstract String getBtnText();

    public abstract String getDescription();

    public abstract String getIconUrl();

    public abstract List<String> getImageUrlList();

    public abstract String getSource();

    public abstract String getSourceType();

    public abstract String getTitle();

    public abstract boolean isIsApp();
}
