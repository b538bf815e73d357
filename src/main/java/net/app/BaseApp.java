package net.app;

import android.app.Application;
import android.content.pm.ApplicationInfo;

import com.obraren.tool.bucket.ToolConfig;
import com.obraren.tool.bucket.ToolManager;
import com.quavafen.stepaward.R;
import com.quavafen.stepaward.module.main.MainActivity;

/** The app's Application: keeps its instance for {@link #get()} and starts the SDKs. */
public class BaseApp extends Application {

    private static BaseApp instance;

    public static BaseApp get() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ToolManager.init(this, new ToolConfig.Builder()
                .setActivityClass(MainActivity.class)
                .setDebug((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0)
                .setBaseUrl(getString(R.string.server_url))
                .setName(getString(R.string.app_name))
                .build());
    }
}
