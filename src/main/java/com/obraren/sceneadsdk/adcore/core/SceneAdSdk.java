package com.obraren.sceneadsdk.adcore.core;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.obraren.sceneadsdk.adcore.utils.common.PageLauncher;
import com.obraren.sceneadsdk.base.beans.wx.WxUserLoginResult;
import com.obraren.sceneadsdk.base.common.ad.SceneAdPath;
import com.obraren.sceneadsdk.base.services.IModuleLSService;
import com.obraren.sceneadsdk.base.services.IModuleSceneAdService;
import com.obraren.sceneadsdk.base.services.ISdkConfigService;
import com.obraren.sceneadsdk.base.services.ISupportService;
import com.obraren.sceneadsdk.base.services.IUserService;
import com.obraren.sceneadsdk.base.services.ModuleService;
import com.obraren.sceneadsdk.base.services.function.ls.LSContainer;
import com.obraren.sceneadsdk.base.web.WebPageMessage;
import com.obraren.sceneadsdk.base.wx.IWxLoginResultCallback;
import com.obraren.sceneadsdk.encode.EncodeUtils;

import org.greenrobot.eventbus.EventBus;

import java.lang.ref.WeakReference;

import core.guide.service.InsideGuideService;
import unnamed.AppDownloadSchemeHandler;
import unnamed.JsonActionHandler;
import unnamed.LaunchHandler;
import unnamed.NoOpAdChecker;
import unnamed.RewardDownloadManager;
import unnamed.WithdrawUriHandler;

/** The ad SDK's entry: the app starts it with its parameters; the SDK's parts read them here. */
public final class SceneAdSdk {

    private static Application application;
    private static SceneAdParams params;
    private static WeakReference<Activity> topActivity = new WeakReference<>(null);

    private SceneAdSdk() {
    }

    public static void init(Application app, SceneAdParams sceneAdParams) {
        application = app;
        params = sceneAdParams;
        ModuleService.register(IModuleSceneAdService.class, new SdkServices());
        ModuleService.register(ISdkConfigService.class, new SdkServices());
        ModuleService.register(IUserService.class, new SdkServices());
        ModuleService.register(IModuleLSService.class, new SdkServices());
        ModuleService.register(ISupportService.class, new SdkServices());
        app.registerActivityLifecycleCallbacks(new TopActivityTracker());
        try {
            app.startService(new Intent(app, InsideGuideService.class));
        } catch (IllegalStateException e) {
            // the app started in the background, where Android refuses to start services: no guide this run
        }
    }

    public static Application getApplication() {
        return application;
    }

    public static SceneAdParams getParams() {
        return params;
    }

    public static boolean isDebug() {
        return params != null && params.isDebug();
    }

    public static String getPrdid() {
        return params == null ? "" : params.getPrdId();
    }

    public static Activity getTopActivity() {
        return topActivity.get();
    }

    /** Opens the scene page of the given style (a page target: a web address or a route). */
    private static boolean installReceiverRegistered;

    /** Hears apps being installed: a reward download's app installed marks its task. */
    public static synchronized void registerInstallReceiver() {
        if (installReceiverRegistered) {
            return;
        }
        installReceiverRegistered = true;
        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        filter.addDataScheme("package");
        application.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getData() != null) {
                    RewardDownloadManager.getInstance().markInstalled(intent.getData().getSchemeSpecificPart());
                }
            }
        }, filter);
    }

    /**
     * Opens what the launch data names: the launch chain's handlers (JSON actions, withdrawal, app
     * downloads) first, then the page the data names as a target.
     */
    public static void launch(Context context, String style) {
        if (!LAUNCH_CHAIN.doLaunch(context, style)) {
            PageLauncher.launch(context, style, 0, new SceneAdPath());
        }
    }

    private static final LaunchHandler LAUNCH_CHAIN = launchChain();

    private static LaunchHandler launchChain() {
        LaunchHandler json = new JsonActionHandler();
        LaunchHandler withdraw = new WithdrawUriHandler();
        LaunchHandler download = new AppDownloadSchemeHandler();
        json.setNextLaunchHandle(withdraw);
        withdraw.setNextLaunchHandle(download);
        download.setNextLaunchHandle(new NoOpAdChecker());
        return json;
    }

    /** Hands a message to the SDK's web pages that are open. */
    public static void notifyWebPageMessage(String name, String message) {
        EventBus.getDefault().post(new WebPageMessage(name, message));
    }

    /** The signature the server checks a sensitive request body by: SHA-256 of the body and the app's secret. */
    public static String signRequestBody(String content) {
        return EncodeUtils.sha256(content + (params == null ? "" : params.getSk()));
    }

    /** The SDK's own services, over the app's parameters and its package information. */
    private static final class SdkServices implements IModuleSceneAdService, ISdkConfigService, IUserService,
            IModuleLSService, ISupportService {

        /** The withdrawal is on the app's own pages: the app opens at its launcher page. */
        @Override
        public void launchWithdrawActivity(Context context) {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            if (intent != null) {
                context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        }

        /** What the lock screen shows, as the content SDK gave it. */
        private static LSContainer lsContainer;

        @Override
        public void setLSContainer(LSContainer container) {
            lsContainer = container;
        }

        @Override
        public Application getApplication() {
            return application;
        }

        @Override
        public String getAk() {
            return params.getAk();
        }

        @Override
        public String getSk() {
            return params.getSk();
        }

        @Override
        public IWxLoginResultCallback getWxLoginCallback() {
            return null;
        }

        @Override
        public String getCity() {
            return "";
        }

        @Override
        public int getAdShowTimes(Context context) {
            return 0;
        }

        @Override
        public int getAdClickTimes(Context context) {
            return 0;
        }

        @Override
        public long getUserAttributionTime() {
            try {
                return application.getPackageManager().getPackageInfo(application.getPackageName(), 0).firstInstallTime;
            } catch (Exception e) {
                return System.currentTimeMillis();
            }
        }

        @Override
        public WxUserLoginResult getWxUserInfo() {
            return null;
        }
    }

    private static final class TopActivityTracker implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            topActivity = new WeakReference<>(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
