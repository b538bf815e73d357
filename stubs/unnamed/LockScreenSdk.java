/*
 * Stand-in for the outside lock-screen SDK (package unknown): while enabled, it watches the
 * screen going off, as the SDK does before it shows its page, and tells the registered listeners.
 */
package unnamed;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Printer;

import com.didi.union.LAListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class LockScreenSdk {

    private static final List<LAListener> LISTENERS = new CopyOnWriteArrayList<>();
    private static Application application;
    private static Printer logger;
    private static BroadcastReceiver receiver;

    private LockScreenSdk() {
    }

    public static void initWith(Application app, String tag) {
        application = app;
    }

    public static void setLogger(Printer printer) {
        logger = printer;
    }

    public static synchronized void setLockEnabled(boolean enabled) {
        if (application == null || enabled == (receiver != null)) {
            return;
        }
        if (enabled) {
            receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (logger != null) {
                        logger.println("lock: " + intent.getAction());
                    }
                    for (LAListener listener : LISTENERS) {
                        listener.lock(context, intent, intent.getAction());
                    }
                }
            };
            application.registerReceiver(receiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));
        } else {
            application.unregisterReceiver(receiver);
            receiver = null;
        }
    }

    public static void registerListener(LAListener listener) {
        LISTENERS.add(listener);
    }
}
