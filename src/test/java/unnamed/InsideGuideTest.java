package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import com.obraren.sceneadsdk.model.event.LSEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPackageManager;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import core.guide.service.InsideGuideService;
import testing.Await;
import testing.LocalServer;

/**
 * The inside guide, started by its service. Its settings' keys and its broadcasts' actions are
 * hidden literals (empty, or left encoded), so the server's settings and the broadcasts use them
 * as they are.
 */
@RunWith(RobolectricTestRunner.class)
public class InsideGuideTest {

    private static final String AD_CONFIG_PATH = "/scenead-core-service/api/ad/position/config";
    private static final String TRIGGER_ACTION = "U15URl1eVR9eXUZVXkAcVlJFXlxcHnF3Zn5+f2hjfWd1Zm10fn95dnFkdXA=";

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void newProcess() throws Exception {
        java.lang.reflect.Field instance = InsideGuideManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    private void startGuide(LocalServer server) throws InterruptedException {
        Robolectric.buildService(InsideGuideService.class).create();
        server.take();
        Await.until(() -> !shadowOf(app).getRegisteredReceivers().isEmpty()
                && InsideGuideManager.getInstance(app).getConfig() != null);
    }

    @Test
    public void theGuidedAppIsOpenedOnceItIsInstalled() throws Exception {
        try (LocalServer server = new LocalServer()) {
            server.answerSdk("{\"\":[{\"\":\"com.guided.app\"}]}");
            startGuide(server);

            ComponentName main = new ComponentName("com.guided.app", "com.guided.app.Main");
            ShadowPackageManager packages = shadowOf(app.getPackageManager());
            packages.addActivityIfNotPresent(main);
            IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
            launcher.addCategory(Intent.CATEGORY_LAUNCHER);
            packages.addIntentFilterForActivity(main, launcher);
            app.sendBroadcast(new Intent("").setData(Uri.parse("com.guided.app")));

            Intent[] started = new Intent[1];
            Await.until(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
            assertEquals(main, started[0].getComponent());
        }
    }

    @Test
    public void eachTriggerAsksForTheGuidesAdWhenTheGuideIsOn() throws Exception {
        try (LocalServer server = new LocalServer()) {
            server.answerSdk("{\"\":true}").answerSdk("{}").answerSdk("{}").answerSdk("{}");
            startGuide(server);

            app.sendBroadcast(new Intent(TRIGGER_ACTION));
            shadowOf(android.os.Looper.getMainLooper()).idle();
            assertEquals(AD_CONFIG_PATH, server.take().getPath());

            NetworkInfo connected = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                    ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
            app.sendBroadcast(new Intent("").putExtra("", connected));
            shadowOf(android.os.Looper.getMainLooper()).idle();
            assertEquals(AD_CONFIG_PATH, server.take().getPath());

            EventBus.getDefault().post(new LSEvent(1));
            assertEquals(AD_CONFIG_PATH, server.take().getPath());
        }
    }

    @Test
    public void aTriggerShowsNothingWhenTheServerTurnedTheGuideOff() throws Exception {
        try (LocalServer server = new LocalServer()) {
            server.answerSdk("{\"\":false}");
            startGuide(server);

            app.sendBroadcast(new Intent(TRIGGER_ACTION));
            shadowOf(android.os.Looper.getMainLooper()).idle();
            assertFalse(server.took(AD_CONFIG_PATH));
        }
    }
}
