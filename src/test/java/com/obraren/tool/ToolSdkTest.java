package com.obraren.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.obraren.tool.bucket.ToolManager;
import com.obraren.tool.function.LockScreenProvider;
import com.obraren.tool.function.OsServiceProvider;
import com.obraren.tool.network.NetUrlHelper;
import com.obraren.tool.network.NetworkInitializer;
import com.obraren.tool.network.response.IResponse;
import com.obraren.tool.router.ServiceRouter;
import com.quavafen.stepaward.StartApp;
import com.quavafen.stepaward.module.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.RecordedRequest;
import testing.Await;
import testing.LocalServer;
import unnamed.ActivityTracker;

@RunWith(RobolectricTestRunner.class)
public class ToolSdkTest {

    @Test
    public void baseAppInitialisesTheToolAndItsTrackerSeesActivities() throws Exception {
        List<Activity> created = new ArrayList<>();
        ActivityTracker.addListener(new ActivityTracker.ActivityListener() {
            @Override
            public void onActivityDestroyed(Activity activity) {
            }

            @Override
            public void onActivityStopped2(Activity activity) {
            }

            @Override
            public void onActivityStarted2(Activity activity) {
            }

            @Override
            public void onActivityCreated2(Activity activity) {
                created.add(activity);
            }
        });

        Activity activity = StartApp.launch();

        assertSame(MainActivity.class, ToolManager.getConfig().getFallbackClass());
        assertEquals(1, created.size());
        assertSame(activity, created.get(0));
    }

    @Test
    public void serviceRouterFindsProvidersByTheirRoutes() {
        ServiceRouter router = ServiceRouter.getInstance();

        assertTrue(router.getProviderByPath("/tooloutside/provider/osService") instanceof OsServiceProvider);
        assertTrue(router.getProviderByPath("/toollockscreen/provider/LAService") instanceof LockScreenProvider);
        assertNull(router.getProviderByPath("/nowhere/none"));
    }

    @Test
    public void requestReachesTheServerAndItsAnswerTheResponse() throws Exception {
        try (LocalServer server = new LocalServer()) {
            server.answer("{\"steps\":1200}").answerRaw("{\"code\":40001,\"msg\":\"expired\"}");
            List<Object> answers = new ArrayList<>();
            IResponse<JSONObject> response = new IResponse<JSONObject>() {
                @Override
                public void onSuccess(JSONObject data) {
                    answers.add(data.getIntValue("steps"));
                }

                @Override
                public void onFailure(String code, String message) {
                    answers.add(code + ":" + message);
                }
            };

            NetworkInitializer.newRequest(NetUrlHelper.getFullUrl("step/today")).addParam("day", 3).send(response);
            Await.until(() -> answers.size() == 1);
            NetworkInitializer.newRequest(NetUrlHelper.getFullUrl("step/today")).send(response);
            Await.until(() -> answers.size() == 2);

            RecordedRequest request = server.take();
            assertEquals("/step/today", request.getPath());
            assertEquals("{\"day\":3}", request.getBody().readUtf8());
            assertEquals(1200, answers.get(0));
            assertEquals("40001:expired", answers.get(1));
        }
    }
}
