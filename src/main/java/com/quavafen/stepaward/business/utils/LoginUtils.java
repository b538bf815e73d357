package com.quavafen.stepaward.business.utils;

import com.quavafen.stepaward.business.net.bean.account.UserInfo;

import unnamed.UserSession;

/** Whether the user has logged in, as the last loaded user says. */
public final class LoginUtils {

    private LoginUtils() {
    }

    public static boolean isLoggedIn() {
        UserInfo user = UserSession.getUserInfo();
        return user != null && user.isLogin();
    }

    /** Until the user logs in, the app uses its default (device) login. */
    public static boolean useDefaultLogin() {
        return !isLoggedIn();
    }
}
