package com.quavafen.stepaward.business.utils;

/** The sign-in state the screens share: whether the welfare tab is shown, the days signed, today's. */
public final class SignState {

    public static volatile boolean visible;
    public static volatile int count;
    /** Whether the user signed in today. */
    public static volatile boolean signed;

    private SignState() {
    }

    /** Forgets the sign-in state, as after a logout. */
    public static void clear() {
        visible = false;
        count = 0;
        signed = false;
    }
}
