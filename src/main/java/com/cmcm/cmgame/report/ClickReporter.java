package com.cmcm.cmgame.report;

import com.quavafen.stepaward.base.utils.EventTracker;

/** Reports the quit dialog's actions (1 shown, 2 game started, 3 quit, 4 cancelled) to analytics. */
public class ClickReporter {

    static final String EVENT = "cmgame_quit_dialog";

    public void report(byte action, byte mode, String name) {
        EventTracker.trackPairs(EVENT, "action", String.valueOf(action), "mode", String.valueOf(mode), "name", name);
    }
}
