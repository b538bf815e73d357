package com.obraren.sceneadsdk.base.wx;

/** The WeChat user that logged in. */
public class WxUserInfo {

    private String iconUrl;
    private String nickName;
    private String openId;
    private String unionId;

    public String getIconUrl() {
        return iconUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public String getOpenId() {
        return openId;
    }

    public String getUnionId() {
        return unionId;
    }
}
