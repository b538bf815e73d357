package com.obraren.sceneadsdk.base.beans.wx;

/** The user's WeChat login as the server answered it, with where the user was then. */
public class WxUserLoginResult {

    private String currentIp;
    private String currentCity;

    public String getCurrentIp() {
        return currentIp;
    }

    public String getCurrentCity() {
        return currentCity;
    }
}
