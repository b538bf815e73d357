package com.obraren.tool.network;

import com.obraren.tool.utils.PrefsUtils;

/** What the tool's requests carry besides their parameters. */
public final class NetworkConfig {

    static final String KEY_USER_TOKEN = "tool_user_token";

    private NetworkConfig() {
    }

    public static String getUserToken() {
        return PrefsUtils.getString(KEY_USER_TOKEN, "");
    }
}
