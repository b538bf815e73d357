package com.quavafen.stepaward.business.ab;

import com.obraren.tool.utils.PrefsUtils;

/** The user's group in the app's A/B tests, by test id; empty until the server assigns one. */
public final class CommonABTestManager {

    static final String KEY_PREFIX = "ab_test_group_";

    private CommonABTestManager() {
    }

    public static String getTestGroup(int testId) {
        return PrefsUtils.getString(KEY_PREFIX + testId, "");
    }
}
