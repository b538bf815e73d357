package com.obraren.tool;

import static org.junit.Assert.assertEquals;

import com.obraren.tool.statistics.SensorsTracker;
import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.listener.SAEventListener;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import testing.Await;

@RunWith(RobolectricTestRunner.class)
public class SensorsTrackerTest {

    @Test
    public void handsTheEventWithItsPropertiesToTheSensorsSdk() throws Exception {
        SensorsDataAPI.startWithConfigOptions(RuntimeEnvironment.getApplication(),
                new SAConfigOptions("http://127.0.0.1:18080/sa"));
        List<JSONObject> tracked = new CopyOnWriteArrayList<>();
        SensorsDataAPI.sharedInstance().addEventListener(new SAEventListener() {
            @Override
            public void trackEvent(JSONObject event) {
                tracked.add(event);
            }

            @Override
            public void login() {
            }

            @Override
            public void logout() {
            }

            @Override
            public void identify() {
            }

            @Override
            public void resetAnonymousId() {
            }
        });

        SensorsTracker.track2("step_reward", new JSONObject().put("coin", 5));

        Await.until(() -> !tracked.isEmpty());
        assertEquals("step_reward", tracked.get(0).getString("event"));
        assertEquals(5, tracked.get(0).getJSONObject("properties").getInt("coin"));
    }
}
