package unnamed;

import java.util.List;

/**
 * The inside guide's settings as {@link RemoteConfigController} reads them, with the state that
 * {@link InsideGuideManager} adds: whether the phone is online and the app being guided to. The
 * triggers' checks read the same two facts under different names: the server turned the guide
 * on, and the phone is online.
 */
public class AdRequest {

    boolean enabled;
    int timeout;
    int interval;
    int maxRetry;
    boolean preload;
    boolean skipSplash;
    boolean autoRefresh;
    boolean reportEnabled;
    boolean debug;
    List<ConfigItem> configItems;

    boolean connected;
    ConfigItem current;

    boolean isPermitted() {
        return enabled;
    }

    boolean isConfigured() {
        return enabled;
    }

    boolean hasAdObject() {
        return enabled;
    }

    boolean isConnected() {
        return connected;
    }

    boolean isOnline() {
        return connected;
    }

    boolean hasListener() {
        return connected;
    }

    /** The parameter that the app being guided to is launched with. */
    String getLaunchParam() {
        return current == null ? null : current.getValue();
    }
}
