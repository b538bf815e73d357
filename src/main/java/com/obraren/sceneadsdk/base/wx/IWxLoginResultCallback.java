package com.obraren.sceneadsdk.base.wx;

/** The result of a WeChat login. */
public interface IWxLoginResultCallback {

    void onLoginFail(String error);

    void onLoginSuccess(WxUserInfo wxUserInfo);
}
