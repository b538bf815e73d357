package com.quavafen.stepaward.business.web;

import java.util.ArrayList;
import java.util.List;

/** Work that waits for a web page to say it may run (the page's "run" message runs it all). */
public final class WebActions {

    private static final List<Runnable> PENDING = new ArrayList<>();

    private WebActions() {
    }

    public static synchronized void run() {
        List<Runnable> actions = new ArrayList<>(PENDING);
        PENDING.clear();
        for (Runnable action : actions) {
            action.run();
        }
    }
}
