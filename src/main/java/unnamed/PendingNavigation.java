/*
 * Holds at most one pending task and one pending route-and-module pair in a lazily created
 * process-wide singleton. Each setter overwrites any earlier value. Each take method returns the
 * stored value once and clears it, so a second take without a new set returns null.
 */
package unnamed;

import android.util.Pair;

import com.obraren.sceneadsdk.base.common.SceneBaseModule;

/**
 * Assist navigation route
 */
public class PendingNavigation {

    /**
     * volatile lets the double-checked locking in getInstance hand other threads a fully
     * constructed instance.
     */
    private static volatile PendingNavigation instance = null;

    /**
     * Get PendingNavigation
     * if not exist, create a new instance
     * else return the old
     * @return PendingNavigation
     */
    public static PendingNavigation getInstance() {
        if (instance == null) {
            synchronized (PendingNavigation.class) {
                if (instance == null) {
                    instance = new PendingNavigation();
                }
            }
        }
        return instance;
    }

    private PendingTask task;
    private Pair<String, Class<? extends SceneBaseModule>> page;

    public void setTask(PendingTask task) {
        this.task = task;
    }

    public void setPage(String route, Class<? extends SceneBaseModule> cls) {
        // Route and class are stored as one pair, so a later call replaces both together.
        this.page = new Pair<>(route, cls);
    }

    public PendingTask takeTask() {
        PendingTask t = this.task;
        this.task = null;
        return t;
    }

    public Pair<String, Class<? extends SceneBaseModule>> takePage() {
        Pair<String, Class<? extends SceneBaseModule>> p = this.page;
        this.page = null;
        return p;
    }
}
