/*
 * Stand-in for the step counter SDK (com.youbale.stepcounter), over Android's step counter sensor:
 * each reading of the sensor becomes today's steps, which the registered listener hears.
 */
package com.youbale.stepcounter;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.youbale.stepcounter.bean.StepEvent;
import com.youbale.stepcounter.utils.StepUtils;

import java.util.Calendar;

public final class StepCounterHelper {

    private static SensorEventListener registered;

    private StepCounterHelper() {
    }

    /** Counts steps from the sensor for the listener (the one registered last). */
    public static synchronized void startStepCount(Context context, OnStepCounterListener listener) {
        Context app = context.getApplicationContext();
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = sensors.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        if (registered != null) {
            sensors.unregisterListener(registered);
            registered = null;
        }
        if (sensor == null) {
            listener.onInit(false);
            return;
        }
        StepUtils steps = new StepUtils(app);
        registered = new SensorEventListener() {
            @Override
            public void onSensorChanged(SensorEvent event) {
                long now = System.currentTimeMillis();
                listener.onStepChange(new StepEvent(steps.update(event.values[0], now), now));
            }

            @Override
            public void onAccuracyChanged(Sensor s, int accuracy) {
            }
        };
        listener.onInit(sensors.registerListener(registered, sensor, SensorManager.SENSOR_DELAY_NORMAL));
    }

    public static void saveStepNum(int steps, Context context) {
        new StepUtils(context).setToday(steps);
    }

    /** Whether it is now the first hour of the day, when the day's count starts again. */
    public static boolean isMidnight() {
        return Calendar.getInstance().get(Calendar.HOUR_OF_DAY) == 0;
    }

    public interface OnStepCounterListener {
        void onInit(boolean result);

        void onStepChange(StepEvent event);
    }
}
