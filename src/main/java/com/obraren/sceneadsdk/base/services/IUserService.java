package com.obraren.sceneadsdk.base.services;

import com.obraren.sceneadsdk.base.beans.wx.WxUserLoginResult;

/** What the SDK knows of its user. */
public interface IUserService {

    /** When the user was attributed to the app (its first install), in ms. */
    long getUserAttributionTime();

    /** The user's WeChat login, once there is one. */
    WxUserLoginResult getWxUserInfo();
}
