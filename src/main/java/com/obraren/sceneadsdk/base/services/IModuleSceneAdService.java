package com.obraren.sceneadsdk.base.services;

import android.app.Application;

import com.obraren.sceneadsdk.base.wx.IWxLoginResultCallback;

/** The SDK core as other modules see it: the app and its keys. */
public interface IModuleSceneAdService {

    Application getApplication();

    String getAk();

    String getSk();

    /** Who the app tells of a WeChat login; none where the app has no WeChat login. */
    IWxLoginResultCallback getWxLoginCallback();
}
