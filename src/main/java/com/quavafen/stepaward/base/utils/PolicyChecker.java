package com.quavafen.stepaward.base.utils;

import com.obraren.tool.utils.PrefsUtils;

/** Whether the app runs under its review policy (fixed rewards, no ecpm-based offers); off unless set. */
public final class PolicyChecker {

    static final String KEY_POLICY = "review_policy_enabled";

    private PolicyChecker() {
    }

    public static boolean isEnabled() {
        return PrefsUtils.getBoolean(KEY_POLICY, false);
    }
}
