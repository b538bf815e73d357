package com.quavafen.stepaward.business.event;

/** A page reports a count (of tasks done) for the screens that show it. */
public class CountEvent {

    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
