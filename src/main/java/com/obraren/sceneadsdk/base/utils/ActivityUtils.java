package com.obraren.sceneadsdk.base.utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.obraren.sceneadsdk.base.utils.rom.RomCompat;
import com.obraren.sceneadsdk.base.utils.rom.XiaoMiCompat;

/** Starting activities while the app is in the background. */
public final class ActivityUtils {

    private static final RomCompat[] ROMS = {new XiaoMiCompat()};

    private ActivityUtils() {
    }

    /** The maker's own way where the phone's system has one, else a pending intent fired by an alarm. */
    public static void startActivityByAlarm(Context context, Intent intent) {
        for (RomCompat rom : ROMS) {
            if (rom.matchRom()) {
                rom.startActivity(context, intent);
                return;
            }
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pending = PendingIntent.getActivity(context, intent.hashCode(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarm = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarm.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + 200, pending);
    }
}
