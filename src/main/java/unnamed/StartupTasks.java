package unnamed;

import com.quavafen.stepaward.module.step.StepHelper;

import net.app.BaseApp;

/** Work the app starts once its main screen is up: the periodic step counting and sync. */
public final class StartupTasks {

    private StartupTasks() {
    }

    public static void run() {
        StepHelper.schedulePeriodicWork(BaseApp.get());
    }
}
