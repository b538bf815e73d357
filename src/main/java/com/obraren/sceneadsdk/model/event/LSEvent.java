package com.obraren.sceneadsdk.model.event;

/** An event of the lock-screen module, on the EventBus: what 1 is the lock screen shown. */
public class LSEvent {

    private final int what;

    public LSEvent(int what) {
        this.what = what;
    }

    public int getWhat() {
        return what;
    }
}
