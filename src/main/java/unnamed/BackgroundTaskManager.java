package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

/**
 * 后台探测任务管理类
 */
public class BackgroundTaskManager {

    private static BackgroundTaskManager instance;
    private HandlerThread handlerThread;
    private Handler handler;
    private Action listener;
    private boolean initialized;
    private Context context;
    private boolean running;

    public static BackgroundTaskManager getInstance() {
        if (instance == null) {
            instance = new BackgroundTaskManager();
        }
        return instance;
    }

    public void resume() {
        ProbeManager.getInstance().resume();
    }


    public void scheduleTask() {
        if (null == handler) {
            return;
        }

        handler.post(new LocationCallbackTask(this));
    }

    public void init(Context context) {
        this.context = context;
        LocationSdkHolder.init(context);
        if (!initialized) {
            this.initialized = true;
            handlerThread = new HandlerThread("metoknlp_cl");
            handlerThread.start();
            handler = new Handler(handlerThread.getLooper());
            listener = new ForwardingAction(this);
            LocationSdkHolder.getInstance().addListener(listener);
            if (ConfigProvider.getInstance().isEnabled()) {
                scheduleTask();
            }
        }
    }

    final void start3() {
        ProbeManager.getInstance().startProbe(context);
        this.running = true;
    }

    final void stop() {
        ProbeManager.getInstance().stopProbe();
        this.running = false;
    }
}
