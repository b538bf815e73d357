package unnamed;

/** Work the app starts once its main screen is up. */
public final class StartupTasks {

    private StartupTasks() {
    }

    public static void run() {
    }
}
