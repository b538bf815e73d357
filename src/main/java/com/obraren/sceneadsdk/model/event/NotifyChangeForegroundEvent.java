package com.obraren.sceneadsdk.model.event;

/** The app's change of foreground: what 1 is the app coming to the front, 0 going to the back. */
public class NotifyChangeForegroundEvent {

    private final int what;

    public NotifyChangeForegroundEvent(int what) {
        this.what = what;
    }

    public int getWhat() {
        return what;
    }
}
