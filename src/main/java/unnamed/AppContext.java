package unnamed;

import net.app.BaseApp;

/** The app's context, once the app has started. */
public final class AppContext {

    private AppContext() {
    }

    public static boolean isAvailable() {
        return BaseApp.get() != null;
    }
}
