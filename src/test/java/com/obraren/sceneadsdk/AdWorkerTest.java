package com.obraren.sceneadsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;

import com.obraren.sceneadsdk.adcore.ad.listener.SimpleAdListener;
import com.obraren.sceneadsdk.adcore.core.AdWorker;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.RecordedRequest;
import testing.Await;
import testing.LocalServer;

@RunWith(RobolectricTestRunner.class)
public class AdWorkerTest {

    /** A position whose config names Baidu (the hidden, empty source name) and its native ad type 13. */
    static final String FEED_CONFIG = "{\"positionId\":\"feed-1\",\"adPositionType\":2,\"adConfig\":"
            + "[{\"adPlatform\":\"\",\"adType\":13,\"adId\":\"baidu-feed\",\"ecpm\":1.5}]}";

    @Test
    public void loadsThePositionsNetworkAdAndShowsItInTheContainer() throws Exception {
        try (LocalServer server = new LocalServer()) {
            server.answerSdk(FEED_CONFIG).answerSdk("{}").answerSdk("{}");
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            FrameLayout container = new FrameLayout(activity);
            activity.setContentView(container);
            AdWorkerParams params = new AdWorkerParams();
            params.setBannerContainer(container);
            List<String> heard = new CopyOnWriteArrayList<>();
            AdWorker worker = new AdWorker(activity, new SceneAdRequest("feed-1"), params, new SimpleAdListener() {
                @Override
                public void onAdLoaded() {
                    heard.add("loaded");
                }

                @Override
                public void onAdShowed() {
                    heard.add("showed");
                }

                @Override
                public void onAdClicked() {
                    heard.add("clicked");
                }

                @Override
                public void onAdClosed() {
                    heard.add("closed");
                }
            });

            worker.load();
            Await.until(() -> heard.contains("loaded"));
            RecordedRequest request = server.take();
            assertEquals("/scenead-core-service/api/ad/position/config", request.getPath());

            worker.show(activity);
            assertEquals(1, container.getChildCount());
            container.getChildAt(0).performClick();

            assertEquals(List.of("loaded", "showed", "clicked", "closed"), heard);
        }
    }

    @Test
    public void failsWhenTheServerNamesNoNetworkItCanLoad() throws Exception {
        try (LocalServer server = new LocalServer()) {
            server.answerSdk("{\"positionId\":\"p2\",\"adConfig\":[{\"adPlatform\":\"nowhere\",\"adType\":1}]}");
            List<String> failures = new CopyOnWriteArrayList<>();
            AdWorker worker = new AdWorker(Robolectric.buildActivity(Activity.class).get(), new SceneAdRequest("p2"));
            worker.setAdListener(new SimpleAdListener() {
                @Override
                public void onAdFailed(String message) {
                    failures.add(message);
                }
            });

            worker.load();

            Await.until(() -> !failures.isEmpty());
            assertTrue(failures.get(0).contains("p2"));
        }
    }
}
