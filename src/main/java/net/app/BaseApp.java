package net.app;

import android.app.Application;
import android.content.pm.ApplicationInfo;

import com.cm.base.infoc.base.InfocClient;
import com.obraren.content.ContentSdk;
import com.obraren.sceneadsdk.adcore.core.SceneAdParams;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.tool.bucket.ToolConfig;
import com.obraren.tool.bucket.ToolManager;
import com.quavafen.stepaward.R;
import com.quavafen.stepaward.module.main.MainActivity;

import unnamed.SyncHelper2;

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
        boolean debug = (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        ToolManager.init(this, new ToolConfig.Builder()
                .setActivityClass(MainActivity.class)
                .setDebug(debug)
                .setBaseUrl(getString(R.string.server_url))
                .setName(getString(R.string.app_name))
                .build());
        SceneAdSdk.init(this, new SceneAdParams.Builder()
                .setDebug(debug)
                .setPrdId(getString(R.string.prd_id))
                .build());
        ContentSdk.init(this);
        InfocClient.getInstance().start(this);
        SyncHelper2.startSync();
    }
}
