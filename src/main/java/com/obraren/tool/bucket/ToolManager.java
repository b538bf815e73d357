package com.obraren.tool.bucket;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.mmkv.MMKV;
import com.obraren.step_obraren.StringCipher;
import com.obraren.tool.network.NetworkInitializer;
import com.obraren.tool.router.RouteRegistry;
import com.obraren.tool.statistics.CrashReportInitializer;
import com.obraren.tool.utils.DebugHelper;
import com.obraren.tool.web.WebInitializer;

import unnamed.ActivityTracker;
import unnamed.InitTask;
import unnamed.ThreadHelper;

public class ToolManager {

    private static Application sApplication;
    private static ToolConfig config;

    public static ToolConfig getConfig() {
        return config;
    }

    public static void init(Application application, ToolConfig buildConfig) {
        config = buildConfig;
        sApplication = application;

        MMKV.initialize(application);
        if (DebugHelper.isDebug()) {
            ARouter.openLog();
            ARouter.openDebug();
            ARouter.printStackTrace();
        }
        RouteRegistry.registerGenerated();
        ARouter.init(application);
        ThreadHelper.postMainDelayed(() -> WebInitializer.init(application), 2000L);
        ActivityTracker.init(application);
        NetworkInitializer.init(application);
        if (DebugHelper.isDebug()) {
            ThreadHelper.postMainDelayed(new Runnable() {
                @Override
                public void run() {
                    CrashReportInitializer.start(application);
                }
            }, 1000L);
        }
        ActivityTracker.addListener(new InitTask());
    }

    public static String getScheme() {
        return StringCipher.decrypt("");
    }

    public static Application getApplication() {
        return sApplication;
    }

    public static int getBuildCode() {
        return BucketBuildInfo.VERSION_CODE;
    }
}
