package com.cyvaza.opensdk;

/** The app's user, as the game platform knows them. */
public class AppUserInfo {

    private final String userId;
    private final String nickName;
    private final String headImgUrl;

    public AppUserInfo(String userId, String nickName, String headImgUrl) {
        this.userId = userId;
        this.nickName = nickName;
        this.headImgUrl = headImgUrl;
    }

    public String getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }
}
