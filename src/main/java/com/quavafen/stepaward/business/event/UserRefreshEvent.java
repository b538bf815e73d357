package com.quavafen.stepaward.business.event;

/** Asks the screens that show the user's coins to load them again. */
public class UserRefreshEvent {

    private final int from;

    public UserRefreshEvent(int from) {
        this.from = from;
    }

    public int getFrom() {
        return from;
    }
}
