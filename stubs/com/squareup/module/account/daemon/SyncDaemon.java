/*
 * Stand-in for the account-sync keep-alive library (com.squareup.module.account.daemon): it keeps
 * the app's sync account, set to sync by itself, and asks for syncs.
 */
package com.squareup.module.account.daemon;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ContentResolver;
import android.os.Bundle;

import net.app.BaseApp;

import unnamed.SyncAuthority;

public final class SyncDaemon {

    static final long PERIOD_SECONDS = 60 * 60;
    private static final SyncDaemon INSTANCE = new SyncDaemon();

    private SyncDaemon() {
    }

    public static SyncDaemon getInstance() {
        return INSTANCE;
    }

    private static Account account() {
        return new Account(BaseApp.get().getString(com.quavafen.stepaward.R.string.app_name), SyncAuthority.ACCOUNT_TYPE);
    }

    public void start() {
        Account account = account();
        AccountManager.get(BaseApp.get()).addAccountExplicitly(account, null, null);
        ContentResolver.setIsSyncable(account, SyncAuthority.AUTHORITY, 1);
        ContentResolver.setSyncAutomatically(account, SyncAuthority.AUTHORITY, true);
        ContentResolver.addPeriodicSync(account, SyncAuthority.AUTHORITY, Bundle.EMPTY, PERIOD_SECONDS);
    }

    public void stop() {
        Account account = account();
        ContentResolver.removePeriodicSync(account, SyncAuthority.AUTHORITY, Bundle.EMPTY);
        AccountManager.get(BaseApp.get()).removeAccountExplicitly(account);
    }

    public void refresh() {
        Bundle extras = new Bundle();
        extras.putBoolean(ContentResolver.SYNC_EXTRAS_MANUAL, true);
        extras.putBoolean(ContentResolver.SYNC_EXTRAS_EXPEDITED, true);
        ContentResolver.requestSync(account(), SyncAuthority.AUTHORITY, extras);
    }
}
