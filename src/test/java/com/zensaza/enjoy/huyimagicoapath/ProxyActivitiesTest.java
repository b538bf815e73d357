package com.zensaza.enjoy.huyimagicoapath;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.lifecycle.component.IActivityLifecycle;

import com.zensaza.enjoy.huyimagicoapath.proxy13.Proxy13Activity;
import com.zensaza.enjoy.huyimagicoapath.proxy17.Proxy17Activity;
import com.zensaza.enjoy.huyimagicoapath.proxy5.Proxy5Activity;
import com.zensaza.enjoy.huyimagicoapath.zqkvqj9.Zgbcyj9Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import me.proxy.cherish.ProxyClassRegistry;

@RunWith(RobolectricTestRunner.class)
public class ProxyActivitiesTest {

    static final List<String> HEARD = new ArrayList<>();

    /** A plugin screen: it notes the lifecycle its host passes on. */
    public static class Delegate implements IActivityLifecycle {
        private Activity activity;

        @Override public void setActivity(Activity activity) { this.activity = activity; }
        @Override public void finish() { }
        @Override public Resources getResources(Resources hostResources) { return hostResources; }
        @Override public void onActivityResult(int requestCode, int resultCode, Intent data) { }
        @Override public void onAttachedToWindow() { }
        @Override public boolean onBackPressed() { return false; }
        @Override public void onCreate(Bundle savedInstanceState) { HEARD.add(activity.getClass().getSimpleName() + " create"); }
        @Override public void onDestroy() { HEARD.add("destroy"); }
        @Override public void onDetachedFromWindow() { }
        @Override public void onNewIntent(Intent intent) { }
        @Override public void onPause() { }
        @Override public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) { }
        @Override public void onRestart() { }
        @Override public void onRestoreInstanceState(Bundle savedInstanceState) { }
        @Override public void onResume() { HEARD.add("resume"); }
        @Override public void onSaveInstanceState(Bundle outState) { }
        @Override public void onStart() { }
        @Override public void onStop() { }
        @Override public void onWindowFocusChanged(boolean hasFocus) { }
    }

    private static List<String> host(Class<? extends Activity> type, String key) {
        HEARD.clear();
        ProxyClassRegistry.register(key, Delegate.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0));
        Robolectric.buildActivity(type, intent).setup().destroy();
        return new ArrayList<>(HEARD);
    }

    @Test
    public void eachHostPassesItsLifecycleToTheDelegateOfItsKey() {
        assertEquals(List.of("Proxy5Activity create", "resume", "destroy"),
                host(Proxy5Activity.class, "UV9dGkdZWEdSQUFRXBpRWF5dGUZbHlFXRl5HWENKHGNfWlVzVFxYclFEWUJbQ0g="));
        assertEquals(List.of("Proxy13Activity create", "resume", "destroy"),
                host(Proxy13Activity.class, "UV9dGkdZWEdSQUFRXBpRWF5dGUZbHlFXRl5HWENKHGNfWlVjWFxSZ1NDW3VRQ1hHXkdL"));
        assertEquals(List.of("Proxy17Activity create", "resume", "destroy"),
                host(Proxy17Activity.class, "UV9dGkdZWEdSQUFRXBpRWF5dGUZbHlFXRl5HWENKHGNfWlVgWFdeYVdDRVhGdlJFXkVbREk="));
        assertEquals(List.of("Zgbcyj9Activity create", "resume", "destroy"), host(Zgbcyj9Activity.class, ""));
    }
}
