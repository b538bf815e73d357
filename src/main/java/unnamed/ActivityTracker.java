package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.obraren.step_obraren.StringCipher;
import com.bx.xmsdk.ProcessUtils;
import com.obraren.tool.core.bus.AppBus;
import com.obraren.tool.utils.ForegroundState;
import com.obraren.tool.utils.LogUtils2;
import com.obraren.tool.utils.PrefsUtils;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 跟踪APP前台后台切换的管理类
 *
 */

public class ActivityTracker {

    private static final String KEY_ACTIVITY_COUNT = StringCipher.decrypt("");
    private static final String KEY_PENDING_FLAG = StringCipher.decrypt("");

    private static CopyOnWriteArrayList<ActivityListener> listeners = new CopyOnWriteArrayList<>();

    public static void init(Application application) {

        if (application.getPackageName().equals(ProcessUtils.getProcessName(application))) {
            PrefsUtils.putInt(KEY_ACTIVITY_COUNT, 0);
            PrefsUtils.putBoolean(KEY_PENDING_FLAG, false);
        }

        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                dispatchCreated(activity);
                AppBus.post(StringCipher.decrypt(""), 1);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                AppStartState.setStarted(true);

                LogUtils2.log(StringCipher.decrypt(""), StringCipher.decrypt("") + activity.getClass().getCanonicalName());
                AppBus.post(StringCipher.decrypt(""), 2);
                PrefsUtils.putInt(StringCipher.decrypt(""), PrefsUtils.getInt(StringCipher.decrypt(""), 0) + 1);
                if (PrefsUtils.getInt(StringCipher.decrypt(""), 0) == 1) {
                    ForegroundState.setForeground(true);
                }

                // flag is set when the last started activity stopped, i.e. the app comes back from background
                if (PrefsUtils.getBoolean(StringCipher.decrypt(""), false)) {
                    LogUtils2.log(StringCipher.decrypt(""), StringCipher.decrypt(""));
                    PrefsUtils.putBoolean(StringCipher.decrypt(""), false);
                    dispatchStarted(activity);
                    AppBus.post(StringCipher.decrypt(""), 11);
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                LogUtils2.log(StringCipher.decrypt(""), StringCipher.decrypt("") + activity.getClass().getCanonicalName());
                AppBus.post(StringCipher.decrypt(""), 3);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                LogUtils2.log(StringCipher.decrypt(""), StringCipher.decrypt("") + activity.getClass().getCanonicalName());
                AppBus.post(StringCipher.decrypt(""), 4);
            }

            @Override
            public void onActivityStopped(Activity activity) {
                LogUtils2.log(StringCipher.decrypt(""), StringCipher.decrypt("") + activity.getClass().getCanonicalName());
                AppBus.post(StringCipher.decrypt(""), 5);
                int count = PrefsUtils.getInt(StringCipher.decrypt(""), 0);
                count--;
                PrefsUtils.putInt(StringCipher.decrypt(""), count);
                PrefsUtils.putBoolean(StringCipher.decrypt(""), count == 0);
                if (count == 0) {
                    LogUtils2.log(StringCipher.decrypt(""), StringCipher.decrypt(""));
                    dispatchStopped(activity);
                    ForegroundState.setForeground(false);
                    AppBus.post(StringCipher.decrypt(""), 12);
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                dispatchDestroyed(activity);
                AppBus.post(StringCipher.decrypt(""), 6);
            }
        });
    }

    public static void addListener(ActivityListener listener) {
        if (!ActivityTracker.listeners.contains(listener)) {
            ActivityTracker.listeners.add(listener);
        }
    }

    public static void removeListener(ActivityListener listener) {
        ActivityListener destListener = null;
        for (ActivityListener activityListener : listeners) {
            if (listener == activityListener) {
                destListener = activityListener;
                break;
            }
        }

        if (destListener != null) {
            listeners.remove(destListener);
        }
    }

    private static void dispatchCreated(Activity activity) {
        for (ActivityListener activityListener : listeners) {
            if (activityListener != null) {
                activityListener.onActivityCreated2(activity);
            }
        }
    }

    private static void dispatchStarted(Activity activity) {
        for (ActivityListener activityListener : listeners) {
            if (activityListener != null) {
                activityListener.onActivityStarted2(activity);
            }
        }
    }

    private static void dispatchStopped(Activity activity) {
        for (ActivityListener activityListener : listeners) {
            if (activityListener != null) {
                activityListener.onActivityStopped2(activity);
            }
        }
    }

    private static void dispatchDestroyed(Activity activity) {
        for (ActivityListener activityListener : listeners) {
            if (activityListener != null) {
                activityListener.onActivityDestroyed(activity);
            }
        }
    }

    public interface ActivityListener {
        void onActivityDestroyed(Activity activity);

        void onActivityStopped2(Activity activity);

        void onActivityStarted2(Activity activity);

        void onActivityCreated2(Activity activity);

    }
}
