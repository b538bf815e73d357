package unnamed;

import static org.junit.Assert.assertEquals;

import com.obraren.sceneadsdk.adcore.ad.reward_download.data.RewardTaskInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.MockResponse;
import testing.Await;
import testing.LocalServer;

@RunWith(RobolectricTestRunner.class)
public class RewardDownloadTest {

    @Test
    public void aRewardTaskDownloadsItsAppsFileAndReportsItsStatus() throws Exception {
        try (LocalServer server = new LocalServer()) {
            server.server.enqueue(new MockResponse().setBody("apk bytes"));
            String url = "http://127.0.0.1:18080/apps/example.apk";
            RewardTaskInfo task = new RewardTaskInfo(url, "com.example.app", "Example");
            List<Integer> statuses = new CopyOnWriteArrayList<>();
            RewardDownloadManager manager = RewardDownloadManager.getInstance();
            manager.addStatusListener(changed -> statuses.add(changed.getStatus()));

            manager.addTask(task);

            File file = DownloadTaskFactory.create(url).getFile();
            Await.until(() -> file.length() == "apk bytes".length() && statuses.contains(-1));
            assertEquals("apk bytes", new String(Files.readAllBytes(file.toPath())));
            assertEquals(-2, (int) statuses.get(0));
            assertEquals(-1, task.getStatus());
        }
    }
}
