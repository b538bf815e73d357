package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import testing.Await;

@RunWith(RobolectricTestRunner.class)
public class LaunchAndTasksTest {

    @Test
    public void launchDataNoHandlerTakesGoesOnToThePageItNames() {
        Application app = RuntimeEnvironment.getApplication();

        SceneAdSdk.launch(app, "https://127.0.0.1:18080/activity/page");

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://127.0.0.1:18080/activity/page", started.getDataString());
    }

    @Test
    public void aProcessorsTaskRunsAndItsStartAndFinishReachTheMainThread() {
        List<String> heard = new CopyOnWriteArrayList<>();
        new PackageProcessor().enqueue(new PackageProcessor.Task() {
            @Override
            public void onStart() {
                heard.add("start");
            }

            @Override
            public void execute() {
                heard.add("execute");
            }

            @Override
            public void onFinish() {
                heard.add("finish");
            }
        });

        Await.until(() -> heard.size() == 3);
        assertEquals(List.of("execute", "start", "finish"), heard);
    }
}
