package unnamed;

/** Whether the toggled feature a page switches is on. */
public final class ToggleManager {

    private static volatile boolean enabled;

    private ToggleManager() {
    }

    public static void setEnabled(boolean value) {
        enabled = value;
    }
}
