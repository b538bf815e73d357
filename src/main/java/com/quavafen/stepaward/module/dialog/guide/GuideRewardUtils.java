package com.quavafen.stepaward.module.dialog.guide;

import com.obraren.tool.utils.PrefsUtils;

/** The new user's progress through the reward guide (its steps done). */
public final class GuideRewardUtils {

    static final String KEY_PROGRESS = "guide_reward_progress";

    private GuideRewardUtils() {
    }

    public static int getsProgressCount() {
        return PrefsUtils.getInt(KEY_PROGRESS, 0);
    }
}
