/*
 * Stand-in for the step counter SDK (com.youbale.stepcounter): today's steps, kept per day. The
 * device's step sensor counts from its boot; today's steps are that count less the count at the
 * day's first reading.
 */
package com.youbale.stepcounter.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class StepUtils {

    static final String PREFS = "youbale_step_counter";
    static final String KEY_DAY = "day";
    static final String KEY_BASELINE = "baseline";
    static final String KEY_TODAY = "today";

    private final SharedPreferences prefs;

    public StepUtils(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    static String day(long time) {
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date(time));
    }

    public boolean isTheSameDay(long time) {
        return day(time).equals(prefs.getString(KEY_DAY, null));
    }

    public int getTotalStepNum() {
        return prefs.getInt(KEY_TODAY, 0);
    }

    /** Takes the sensor's count at the given time; answers today's steps. */
    public int update(float sensorCount, long time) {
        float baseline = prefs.getFloat(KEY_BASELINE, sensorCount);
        int today = prefs.getInt(KEY_TODAY, 0);
        if (!isTheSameDay(time)) {
            baseline = sensorCount;
            today = 0;
        } else if (sensorCount < baseline) {
            baseline = sensorCount - today;
        }
        today = Math.round(sensorCount - baseline);
        prefs.edit().putString(KEY_DAY, day(time)).putFloat(KEY_BASELINE, baseline).putInt(KEY_TODAY, today).apply();
        return today;
    }

    /** Sets today's steps; the sensor's next counts go on from there. */
    public void setToday(int steps) {
        float baseline = prefs.getFloat(KEY_BASELINE, 0) + getTotalStepNum() - steps;
        prefs.edit().putFloat(KEY_BASELINE, baseline).putInt(KEY_TODAY, steps).apply();
    }
}
