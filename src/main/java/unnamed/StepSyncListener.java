package unnamed;

/** Hears whether the steps the server kept for today could be restored. */
public interface StepSyncListener {

    void onStepsRestored(int num);

    void onRestoreFailed();
}
