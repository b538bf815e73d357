package com.quavafen.stepaward.module.step;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.widget.TextView;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.background.systemjob.SystemJobService;

import com.quavafen.stepaward.R;
import com.quavafen.stepaward.StartApp;
import com.quavafen.stepaward.business.utils.PreferenceStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import testing.Answers;
import testing.Await;
import testing.LocalServer;
import unnamed.ProtocolDialog;

@RunWith(RobolectricTestRunner.class)
public class StepCountingTest {

    static final String STEP_TAB = "[{\"id\":7,\"type\":1,\"index\":0,\"title\":\"Steps\"}]";

    private static void feed(SensorManager sensors, float count) {
        Sensor sensor = sensors.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, new float[] {count}).build());
    }

    private static String shownSteps(Activity activity) {
        return ((TextView) activity.findViewById(R.id.step_count)).getText().toString();
    }

    @Test
    public void theScheduledWorkerCountsSensorStepsOnFromTheServersRestoredCountAndUploadsThem() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        PreferenceStore.getInstance(app).putBoolean(ProtocolDialog.PROTOCOL_KEY, true).commit();
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER));
        try (LocalServer server = new LocalServer()) {
            server.server.setDispatcher(new Answers(STEP_TAB).with("/step/today", "500"));
            Activity activity = StartApp.launch();
            Await.until(() -> activity.findViewById(R.id.step_count) != null);
            assertEquals("今日0步", shownSteps(activity));

            // on a device the job scheduler runs the work through the work library's job service
            // (WorkManager is one per process: the first test's application context schedules it)
            JobScheduler scheduler = WorkManagerImpl.getInstance(app).getApplicationContext().getSystemService(JobScheduler.class);
            List<JobInfo> jobs = new ArrayList<>();
            Await.until(() -> jobs.addAll(scheduler.getAllPendingJobs().stream()
                    .filter(job -> job.getService().getClassName().equals(SystemJobService.class.getName())).collect(Collectors.toList())));
            assertNotNull(app.getPackageManager().resolveService(new Intent().setComponent(jobs.get(0).getService()), 0));

            // the work the main screen scheduled, started as the system's job service starts it when due
            WorkInfo work = WorkManager.getInstance(app).getWorkInfosByTag(StepWorker.class.getName()).get().get(0);
            WorkManagerImpl.getInstance(app).startWork(work.getId().toString());
            Await.until(() -> server.took("/step/today"));
            Await.until(() -> {
                feed(sensors, 1000);
                return shownSteps(activity).equals("今日500步");
            });
            assertEquals("{\"steps\":500}", server.take("/step/upload").getBody().readUtf8());

            feed(sensors, 1012);
            Await.until(() -> shownSteps(activity).equals("今日512步"));
        }
    }
}
