package com.quavafen.stepaward.module.dialog.guide;

import com.obraren.tool.utils.PrefsUtils;

/** The new user's progress through the reward guide: its steps done, and whether it is finished. */
public final class GuideRewardUtils {

    static final String KEY_PROGRESS = "guide_reward_progress";
    static final String KEY_FINISHED = "guide_reward_finished";

    private GuideRewardUtils() {
    }

    public static int getsProgressCount() {
        return PrefsUtils.getInt(KEY_PROGRESS, 0);
    }

    public static void setIsFinishGuide(boolean finished) {
        PrefsUtils.putBoolean(KEY_FINISHED, finished);
    }
}
