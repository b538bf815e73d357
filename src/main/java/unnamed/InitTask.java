package unnamed;

import android.app.Activity;

/** The tool's activity listener, added at start-up; it needs nothing from the activities yet. */
public class InitTask implements ActivityTracker.ActivityListener {

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onActivityStopped2(Activity activity) {
    }

    @Override
    public void onActivityStarted2(Activity activity) {
    }

    @Override
    public void onActivityCreated2(Activity activity) {
    }
}
