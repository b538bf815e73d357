package com.quavafen.stepaward.business.event;

/** Asks the main screen to show one of its tabs, by the tab's id. */
public class TabSwitchEvent {

    private final int tabId;

    public TabSwitchEvent(int tabId) {
        this.tabId = tabId;
    }

    public int getTabId() {
        return tabId;
    }
}
