/*
 * Stand-in for the outside system-service (keep-alive) SDK (package unknown). The SDK's own work
 * runs in the device's system; this keeps the settings the app hands it and its initialised state.
 */
package unnamed;

import android.app.Application;

public final class ComponentFacade {

    private static volatile boolean initialized;
    private static Application application;
    private static boolean oaEnabled;
    private static boolean logcatEnabled;

    private ComponentFacade() {
    }

    public static boolean isServiceInitialized() {
        return initialized;
    }

    public static void attachApplication(Application app) {
        application = app;
    }

    public static void setOaEnabled(boolean enabled) {
        oaEnabled = enabled;
    }

    public static void setLogcatEnabled2(boolean enabled) {
        logcatEnabled = enabled;
    }

    public static void initService(Application app, String appId, String logId, String channel, boolean debug,
                                   int versionCode, String doneActId) {
        application = app;
        initialized = true;
    }
}
