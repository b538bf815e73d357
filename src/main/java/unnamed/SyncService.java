package unnamed;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** Hands the system the app's sync adapter. */
public class SyncService extends Service {

    private static SyncAdapter adapter;

    @Override
    public void onCreate() {
        super.onCreate();
        synchronized (SyncService.class) {
            if (adapter == null) {
                adapter = new SyncAdapter(getApplicationContext(), true);
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return adapter.getSyncAdapterBinder();
    }
}
