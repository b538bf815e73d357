package com.quavafen.stepaward.module.step;

import android.content.Context;

import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.quavafen.stepaward.business.utils.PreferenceStore;
import com.obraren.step_obraren.StringCipher;

import java.util.concurrent.TimeUnit;

public class StepHelper {
    private final static String pendingResetKey = StringCipher.decrypt("");
    private static final String keyFlagOne = StringCipher.decrypt("");
    private static final String keyFlagTwo = StringCipher.decrypt("");
    private static final String keyFlagThree = StringCipher.decrypt("");
    public static boolean getKeyFlagTwo(Context context) {
        return PreferenceStore.getInstance(context).getBoolean(keyFlagTwo,false);
    }

    public static void setKeyFlagTwo(Context context, boolean value) {
        PreferenceStore preferenceStore = PreferenceStore.getInstance(context);
        preferenceStore.putBoolean(keyFlagTwo,value);
        preferenceStore.apply();
    }

    public static boolean getKeyFlagThree(Context context) {
        return PreferenceStore.getInstance(context).getBoolean(keyFlagThree,false);
    }
    
    public static boolean getKeyFlagOne(Context context) {
        return PreferenceStore.getInstance(context).getBoolean(keyFlagOne,false);
    }

    public static void setKeyFlagOne(Context context, boolean value) {
        PreferenceStore preferenceStore = PreferenceStore.getInstance(context);
        preferenceStore.putBoolean(keyFlagOne,value);
        preferenceStore.apply();
    }
    
    public static void setKeyFlagThree(Context context, boolean value) {
        PreferenceStore preferenceStore = PreferenceStore.getInstance(context);
        preferenceStore.putBoolean(keyFlagThree,value);
        preferenceStore.apply();
    }

    public static void schedulePeriodicWork(Context context) {
        PeriodicWorkRequest periodicWorkRequest = new PeriodicWorkRequest.Builder(StepWorker.class, 15, TimeUnit.MINUTES)
                .setInitialDelay(5, TimeUnit.SECONDS)
                .build();
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(StringCipher.decrypt(""), ExistingPeriodicWorkPolicy.REPLACE, periodicWorkRequest);
    }

    // Returns true once (the first time it is read) and then clears the flag.
    public static boolean consumePendingReset(Context context) {
        PreferenceStore store = PreferenceStore.getInstance(context);
        boolean pending = store.getBoolean(pendingResetKey, true);
        if (pending) {
            store.putBoolean(pendingResetKey, false);
            store.apply();
        }
        return pending;
    }
    
}
