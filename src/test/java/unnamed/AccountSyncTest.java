package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Application;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.SyncResult;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AccountSyncTest {

    @Test
    public void theAppsSyncAccountSyncsByItselfAndAFailedSyncIsRetried() {
        Application app = RuntimeEnvironment.getApplication();
        Account[] accounts = AccountManager.get(app).getAccountsByType(SyncAuthority.ACCOUNT_TYPE);
        assertEquals(1, accounts.length);
        Account account = accounts[0];
        assertTrue(ContentResolver.getSyncAutomatically(account, SyncAuthority.AUTHORITY));

        SyncService service = Robolectric.buildService(SyncService.class).create().get();
        assertTrue(service.onBind(new Intent()) != null);
        SyncResult result = new SyncResult();
        new SyncAdapter(app, true).onPerformSync(account, new Bundle(), SyncAuthority.AUTHORITY, null, result);
        assertEquals(1, result.stats.numIoExceptions);

        int before = ShadowContentResolver.getStatus(account, SyncAuthority.AUTHORITY).syncRequests;
        ShadowLooper.idleMainLooper(15, TimeUnit.SECONDS);
        assertEquals(before + 1, ShadowContentResolver.getStatus(account, SyncAuthority.AUTHORITY).syncRequests);
    }
}
