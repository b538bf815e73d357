package com.quavafen.stepaward.base.utils;

/** Whether the user's ad earnings (arpu, in yuan) are high enough to offer the doubled reward. */
public final class ConditionChecker {

    static final double DOUBLE_REWARD_MIN_ARPU = 0.01;

    private ConditionChecker() {
    }

    public static boolean check(double arpu) {
        return arpu >= DOUBLE_REWARD_MIN_ARPU;
    }
}
