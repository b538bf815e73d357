package com.quavafen.stepaward.business.event;

/** Asks the main screen to show one of its tabs, by the tab's position. */
public class TabSwitchEvent {

    private final int position;

    public TabSwitchEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
