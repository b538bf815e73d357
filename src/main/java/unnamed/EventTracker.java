package unnamed;

/**
 * A report of one event, built up and sent on {@link #commit()} through the app's tracker
 * ({@code com.quavafen.stepaward.base.utils.EventTracker}).
 */
public final class EventTracker {

    private String event;
    private String param;
    private String value;

    public static EventTracker getInstance() {
        return new EventTracker();
    }

    public EventTracker event(String event) {
        this.event = event;
        return this;
    }

    public EventTracker param(String param) {
        this.param = param;
        return this;
    }

    public EventTracker value(String value) {
        this.value = value;
        return this;
    }

    public void commit() {
        com.quavafen.stepaward.base.utils.EventTracker.trackPairs(event, "param", param, "value", value);
    }
}
