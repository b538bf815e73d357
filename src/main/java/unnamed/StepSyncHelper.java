package unnamed;

import android.content.Context;

import com.obraren.tool.network.NetUrlHelper;
import com.obraren.tool.network.NetworkInitializer;
import com.obraren.tool.network.response.IResponse;

/** Keeps today's steps on the server: uploads them, and restores them (after a reinstall). */
public class StepSyncHelper {

    static final String PATH_RESTORE = "step/today";
    static final String PATH_UPLOAD = "step/upload";

    private final StepSyncListener listener;

    public StepSyncHelper(Context context, StepSyncListener listener) {
        this.listener = listener;
    }

    public void restoreSteps() {
        NetworkInitializer.newRequest(NetUrlHelper.getFullUrl(PATH_RESTORE)).send(new IResponse<Integer>() {
            @Override
            public void onSuccess(Integer steps) {
                if (steps == null) {
                    listener.onRestoreFailed();
                } else {
                    listener.onStepsRestored(steps);
                }
            }

            @Override
            public void onFailure(String code, String message) {
                listener.onRestoreFailed();
            }
        });
    }

    public void uploadSteps(int steps) {
        NetworkInitializer.newRequest(NetUrlHelper.getFullUrl(PATH_UPLOAD)).addParam("steps", steps).send(null);
    }
}
