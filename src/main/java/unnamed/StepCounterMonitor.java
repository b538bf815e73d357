package unnamed;

import com.quavafen.stepaward.base.utils.EventTracker;

/** Reports how the step counter started: whether it was asked to, and whether the sensor counts. */
public final class StepCounterMonitor {

    static final String EVENT_INIT = "step_counter_init";

    private StepCounterMonitor() {
    }

    public static void reportInit(boolean started, boolean sensorCounts) {
        EventTracker.trackPairs(EVENT_INIT, "started", String.valueOf(started), "sensor", String.valueOf(sensorCounts));
    }
}
