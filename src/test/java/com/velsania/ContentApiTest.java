package com.velsania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import com.obraren.content.ContentSdk;
import com.obraren.content.IPluginWithViewState;
import com.obraren.content.info.InfoExpandListener;
import com.obraren.content.info.InfoParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import testing.Await;
import testing.LocalServer;

@RunWith(RobolectricTestRunner.class)
public class ContentApiTest {

    static final class Heard extends InfoExpandListener {
        final List<Object> loaded = new CopyOnWriteArrayList<>();
        final List<String> events = new CopyOnWriteArrayList<>();

        @Override
        public void onLoaded(Object content) {
            loaded.add(content);
        }

        @Override
        public void onLoadedError(String message) {
            events.add("error " + message);
        }

        @Override
        public void onContentImpression(String count) {
            events.add("impression " + count);
        }
    }

    @Test
    public void newsOfTheServersPlatformLoadsIntoAListView() throws Exception {
        try (LocalServer server = new LocalServer()) {
            server.answerSdk("{\"contentId\":\"news-1\",\"platform\":\"baidu\",\"appId\":\"app-1\",\"placeId\":\"place-1\"}");
            Heard heard = new Heard();

            ContentSdk.api().load(Robolectric.buildActivity(Activity.class).get(), new InfoParams("news-1", heard));

            Await.until(() -> !heard.loaded.isEmpty());
            assertEquals("/scenead-content-service/api/content/config", server.take().getPath());
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            ViewGroup view = (ViewGroup) ((IPluginWithViewState) heard.loaded.get(0)).createView(activity);
            activity.setContentView(view);
            Await.until(() -> heard.events.contains("impression 3"));
            assertEquals(3, ((ViewGroup) view.getChildAt(0)).getChildCount());
        }
    }

    @Test
    public void aPlatformTheContentKindDoesNotHaveIsAnError() throws Exception {
        try (LocalServer server = new LocalServer()) {
            server.answerSdk("{\"contentId\":\"news-2\",\"platform\":\"ks_video\"}");
            Heard heard = new Heard();

            ContentSdk.api().load(Robolectric.buildActivity(Activity.class).get(), new InfoParams("news-2", heard));

            Await.until(() -> !heard.events.isEmpty());
            assertTrue(heard.events.get(0).startsWith("error ") && heard.events.get(0).contains("ks_video"));
        }
    }
}
