package com.quavafen.stepaward.business.ab.floatwindow;

/** The floating button's test group: blocked, how often it shows, and whether it showed. */
public class FloatWindowABBean {

    private boolean block;
    private int times;
    private boolean shown;

    public boolean isBlock() {
        return block;
    }

    public void setBlock(boolean block) {
        this.block = block;
    }

    public int getTimes() {
        return times;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    public boolean isShown() {
        return shown;
    }

    public void setShown(boolean shown) {
        this.shown = shown;
    }
}
