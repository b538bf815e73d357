package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import core.guide.service.InsideGuideService;

import com.obraren.sceneadsdk.base.utils.device.AppUtils;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.step_obraren.StringCipher;

final class PackageLaunchReceiver extends BroadcastReceiver {

    private static final String TAG = InsideGuideService.TAG;

    void register(Context context) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(StringCipher.decode(""));
        filter.addAction(StringCipher.decode(""));
        filter.addDataScheme(StringCipher.decode(""));
        filter.setPriority(1000);
        context.registerReceiver(this,filter);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || intent.getAction() == null)
            return;

        String action = intent.getAction();
        if (TextUtils.equals(action, StringCipher.decode("")) ||
            TextUtils.equals(action, StringCipher.decode(""))) {
            LogUtils.logd(TAG,StringCipher.decode(""));

            if (context == null || intent.getData() == null)
                return;

            // 启动对应应用
            ThreadHelper.postWorker(new LaunchAppTask(context, intent));
        }
    }

    static class LaunchAppTask implements Runnable {

        private final Context context;
        private final Intent intent;

        LaunchAppTask(Context context, Intent intent) {
            this.context = context;
            this.intent = intent;
        }

        @Override
        public void run() {
            String packageName = intent.getData().getSchemeSpecificPart();
            if (packageName == null) {
                return;
            }

            InsideGuideManager manager = InsideGuideManager.getInstance(context);
            if(packageName.equals(manager.getCurrentPackageName())) {
                LogUtils.logd(TAG,StringCipher.decode(""));
                AdRequest adRequest = manager.getConfig();
                String launchParam = adRequest == null ? null : adRequest.getLaunchParam();
                if (TextUtils.isEmpty(launchParam)) {
                    return;
                }
                EventTracker.getInstance()
                        .event(StringCipher.decode(""))
                        .param(packageName)
                        .value(launchParam)
                        .commit();

                AppUtils.launchApp(context, packageName);
            }
        }
    }
}
