package com.quavafen.stepaward.business.event;

/** A page asks to switch a feature: value is its new state. */
public class ToggleEvent {

    private boolean value;

    public boolean getValue() {
        return value;
    }

    public void setValue(boolean value) {
        this.value = value;
    }
}
