/*
 * Tracks foreground time and sessions through activity lifecycle callbacks on the shared
 * InfocClient. On resume it stamps createdAt and starts a new session id when more than 30 seconds
 * have passed since the last pause. On pause it stamps pauseTime and, when the config is enabled,
 * queues a record of the resume and pause times with the activity name. It then asks the client to
 * flush cached data. Only pause and resume have behaviour.
 */
package com.cm.base.infoc.base;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.os.Bundle;

import com.cm.base.infoc.report.ReportRecord;
import unnamed.IdGenerator;
import unnamed.InfocConfigHolder;
import unnamed.Logger2;

public final class SessionLifecycleTracker implements Application.ActivityLifecycleCallbacks
{
    private long lastPausedAt;
    public SessionLifecycleTracker()
    {
    }

    public final void onActivityCreated(Activity activity, Bundle bundle)
    {
    }

    public final void onActivityDestroyed(Activity activity)
    {
    }

    /**
     * createdAt was set by the latest resume, so the queued record spans from that resume to this
     * pause.
     */
    public final void onActivityPaused(Activity activity)
    {
        Logger2.logDebug((new StringBuilder(" onActivityPaused name:")).append(activity.getLocalClassName()).toString());
        lastPausedAt = System.currentTimeMillis();
        InfocClient infocclient = InfocClient.getInstance();
        String s = activity.getLocalClassName();
        Logger2.logDebug((new StringBuilder("======== onPause name:")).append(s).toString());
        infocclient.pauseTime = System.currentTimeMillis();
        if (InfocConfigHolder.isEnabled())
        {
            ContentValues contentvalues = new ContentValues();
            contentvalues.put("resume_time", Long.valueOf(infocclient.createdAt));
            contentvalues.put("pause_time", Long.valueOf(infocclient.pauseTime));
            contentvalues.put("activity_name", s);
            ReportRecord reportrecord = new ReportRecord();
            reportrecord.type = 7;
            reportrecord.values = contentvalues;
            reportrecord.key = "86";
            InfocClient.getInstance().addData(reportrecord);
        }
        Logger2.logDebug((new StringBuilder("onPause 事件尝试检查缓存数据:")).append(s).toString());
        // Runs on every pause, whether or not a record was queued.
        infocclient.reportCache(new EmptyCallback(infocclient));
    }

    public final void onActivityResumed(Activity activity)
    {
        Logger2.logDebug((new StringBuilder(" onActivityResumed name:")).append(activity.getLocalClassName()).toString());
        InfocClient infocclient = InfocClient.getInstance();
        Logger2.logDebug((new StringBuilder("======== onResume name:")).append(activity.getLocalClassName()).toString());
        infocclient.createdAt = System.currentTimeMillis();
        // more than 30 seconds since the last pause starts a new session
        if (infocclient.createdAt - infocclient.pauseTime > 30000L)
        {
            // Example: a pause at 100000 ms and a resume at 140000 ms leave a 40000 ms gap, so a
            // new id is generated; a 20000 ms gap keeps the current session.
            infocclient.sessionId = IdGenerator.generate();
            Logger2.logDebug((new StringBuilder("setSessionid:")).append(infocclient.sessionId).toString());
        }
    }

    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle)
    {
    }

    public final void onActivityStarted(Activity activity)
    {
    }

    public final void onActivityStopped(Activity activity)
    {
    }
}
