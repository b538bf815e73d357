package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Tells its listeners when the lists they are in may have come on screen. */
public final class VisibilityMonitor {

    private static final VisibilityMonitor INSTANCE = new VisibilityMonitor();

    private final List<VisibilityListener> listeners = new CopyOnWriteArrayList<>();

    private VisibilityMonitor() {
    }

    public static VisibilityMonitor getInstance() {
        return INSTANCE;
    }

    public void addListener(VisibilityListener listener) {
        listeners.add(listener);
    }

    public void notifyVisible() {
        for (VisibilityListener listener : listeners) {
            listener.onVisible();
        }
    }

    public interface VisibilityListener {
        void onVisible();
    }
}
