package com.quavafen.stepaward.business.event;

/** Today's steps, posted on the event bus as they change. */
public class TodayStepEvent {

    private final int steps;

    public TodayStepEvent(int steps) {
        this.steps = steps;
    }

    public int getSteps() {
        return steps;
    }
}
