/*
 * Job run by the scheduler set up in InfocClient.scheduleJob. Each run asks the client to upload
 * cached data from a background task and finishes the job when the client's callback fires; on API
 * 24 and above it then reschedules.
 */
package com.cm.base.infoc.base;

import android.annotation.TargetApi;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.AsyncTask;
import android.os.Build;

import unnamed.Callback;
import unnamed.Logger2;

@TargetApi(21)
public class MyJobService extends JobService {
    private UploadTask uploadTask;

    @Override
    public boolean onStartJob(final JobParameters params) {
        Logger2.log("onStartJob");
        this.uploadTask = new UploadTask();
        this.uploadTask.execute(params);
        // Returning true keeps the job running until jobFinished is called from the callback.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        Logger2.log("onStopJob");
        if (uploadTask != null) {
            uploadTask.cancel(true);
        }
        // Returning true asks the scheduler to run the job again later.
        return true;
    }

    final class UploadTask extends AsyncTask<JobParameters, Void, Void> {
        private Void uploadInBackground(final JobParameters... params) {
            final InfocClient client = InfocClient.getInstance();
            // A null context means start has not run in this process, so the job finishes at once
            // and asks to be rescheduled.
            if (client.context == null) {
                Logger2.warn("初始化失败，关闭jobschedule");
                MyJobService.this.jobFinished(params[0], true);
                return null;
            }
            Logger2.log("jobschedule事件检查缓存数据");
            client.reportCache(new Callback() {
                @Override
                public final void onComplete() {
                    Logger2.log("jobschedule执行上报完成");
                    if (Build.VERSION.SDK_INT >= 24) {
                        //7.0以上版本
                        MyJobService.this.jobFinished(params[0], true);
                        client.scheduleJob();
                        return;
                    }
                    MyJobService.this.jobFinished(params[0], false);
                }
            });
            return null;
        }

        @Override
        protected final Void doInBackground(final JobParameters... array) {
            return uploadInBackground(array);
        }
    }
}
