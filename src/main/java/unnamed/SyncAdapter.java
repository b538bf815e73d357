package unnamed;

import android.accounts.Account;
import android.content.AbstractThreadedSyncAdapter;
import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SyncResult;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class SyncAdapter extends AbstractThreadedSyncAdapter {

    public SyncAdapter(Context context, boolean autoInitialize) {
        super(context, autoInitialize);
    }

    @Override
    public void onPerformSync(Account account, Bundle extras, String authority,
                              ContentProviderClient provider, SyncResult syncResult) {
        if (extras.getBoolean("reset")) {
            syncResult.stats.numIoExceptions = 0;
            Bundle bundle = new Bundle();
            bundle.putBoolean(ContentResolver.SYNC_EXTRAS_EXPEDITED, true);
            bundle.putBoolean(ContentResolver.SYNC_EXTRAS_MANUAL, true);
            bundle.putBoolean("reset", false);
            ContentResolver.requestSync(account, SyncAuthority.AUTHORITY, bundle);
        } else {
            syncResult.stats.numIoExceptions = 1;
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new RetrySyncRunnable(account), 15000L);
        }
    }

    class RetrySyncRunnable implements Runnable {

        public final Account account;

        public RetrySyncRunnable(Account account) {
            this.account = account;
        }

        @Override
        public void run() {
            Bundle bundle = new Bundle();
            bundle.putBoolean(ContentResolver.SYNC_EXTRAS_EXPEDITED, true);
            bundle.putBoolean(ContentResolver.SYNC_EXTRAS_MANUAL, true);
            bundle.putBoolean("reset", true);
            ContentResolver.requestSync(account, SyncAuthority.AUTHORITY, bundle);
        }
    }
}
