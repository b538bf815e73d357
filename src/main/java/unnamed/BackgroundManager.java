package unnamed;

/** Whether a page asked the app to keep its background work active. */
public final class BackgroundManager {

    private static volatile boolean active;

    private BackgroundManager() {
    }

    public static void setActive(boolean value) {
        active = value;
    }
}
