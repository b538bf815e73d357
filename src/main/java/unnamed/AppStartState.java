package unnamed;

/** Whether an activity of the app has started since the process began. */
public final class AppStartState {

    private static volatile boolean started;

    private AppStartState() {
    }

    public static void setStarted(boolean value) {
        started = value;
    }
}
