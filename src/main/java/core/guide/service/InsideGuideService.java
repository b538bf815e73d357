package core.guide.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import unnamed.InsideGuideManager;

/**
 * The ad SDK's inside guide, run as a service that {@code SceneAdSdk.init} starts: it starts
 * {@link InsideGuideManager}, which fetches the guide's settings and attaches its triggers.
 */
public class InsideGuideService extends Service {

    public static final String TAG = "InsideGuide";

    @Override
    public void onCreate() {
        super.onCreate();
        InsideGuideManager.getInstance(this).start();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
