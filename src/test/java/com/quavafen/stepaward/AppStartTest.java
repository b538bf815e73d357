package com.quavafen.stepaward;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.quavafen.stepaward.module.main.MainActivity;

import net.app.BaseApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherFromManifestStartsMainActivityThroughBaseApp() throws Exception {
        Activity activity = StartApp.launch();

        assertTrue(activity instanceof MainActivity);
        assertSame(RuntimeEnvironment.getApplication(), BaseApp.get());
        assertNotNull(activity.findViewById(R.id.main_content));
    }
}
