package com.quavafen.stepaward.business.event;

/** A page asks the main screen to act on one of its pages (1: the page that sent it closes). */
public class PageEvent {

    private final int action;

    public PageEvent(int action) {
        this.action = action;
    }

    public int getAction() {
        return action;
    }
}
