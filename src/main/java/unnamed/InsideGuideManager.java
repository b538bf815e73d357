package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import com.obraren.sceneadsdk.adcore.core.AdWorker;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.adcore.ad.listener.SimpleAdListener;
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;

/**
 * The inside guide: fetches its settings ({@link RemoteConfigController}), takes the first app of
 * them that is not installed as the app it guides to, and attaches its triggers: a broadcast
 * ({@link BroadcastTriggerTask}), the network coming back ({@link NetworkAwareLoader}) and the lock
 * screen ({@link EventBusModule}), which show the guide's ad, and {@link PackageLaunchReceiver},
 * which opens the app once it is installed.
 */
public final class InsideGuideManager implements AdStateHolder {

    private static volatile InsideGuideManager instance;

    private final Context context;
    private volatile AdRequest config;
    private boolean started;

    private InsideGuideManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static InsideGuideManager getInstance(Context context) {
        if (instance == null) {
            synchronized (InsideGuideManager.class) {
                if (instance == null) {
                    instance = new InsideGuideManager(context);
                }
            }
        }
        return instance;
    }

    public synchronized void start() {
        if (started) {
            return;
        }
        started = true;
        new RemoteConfigController(context).requestConfig(request -> {
            request.current = firstNotInstalled(request);
            config = request;
            new PackageLaunchReceiver().register(context);
            new BroadcastTriggerTask(this).attach(context);
            new NetworkAwareLoader(this).attach(context);
            new EventBusModule(this).attach(context);
        });
    }

    private ConfigItem firstNotInstalled(AdRequest request) {
        if (request.configItems == null) {
            return null;
        }
        for (ConfigItem item : request.configItems) {
            try {
                context.getPackageManager().getPackageInfo(item.getName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                return item;
            }
        }
        return null;
    }

    @Override
    public AdRequest getConfig() {
        AdRequest request = config;
        if (request != null) {
            request.connected = NetworkChecker.canUpload(context);
        }
        return request;
    }

    String getCurrentPackageName() {
        AdRequest request = config;
        return request == null || request.current == null ? null : request.current.getName();
    }

    @Override
    public void show(String positionId) {
        AdWorker[] worker = new AdWorker[1];
        worker[0] = new AdWorker(context, new SceneAdRequest(positionId), null, new SimpleAdListener() {
            @Override
            public void onAdLoaded() {
                Activity activity = SceneAdSdk.getTopActivity();
                if (activity != null) {
                    worker[0].show(activity);
                }
            }
        });
        worker[0].load();
    }
}
