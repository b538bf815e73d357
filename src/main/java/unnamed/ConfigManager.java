package unnamed;

/** Whether the web pages' configuration feature is on, as a page set it. */
public final class ConfigManager {

    private static volatile boolean enabled;

    private ConfigManager() {
    }

    public static void setEnabled(boolean value) {
        enabled = value;
    }
}
