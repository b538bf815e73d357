package com.obraren.tool.statistics.internal.crashreport;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.obraren.tool.statistics.CrashReportInitializer;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Catches the app's uncaught exceptions, posts each stack trace to the report address and, in
 * {@link ReportingInteractionMode#NOTIFICATION} mode, tells the user with a notification built from
 * the dialog bundle; then hands the exception on to the handler that was there before.
 */
public final class CrashReporter implements Thread.UncaughtExceptionHandler {

    private static final String TAG = "CrashReporter";
    private static final CrashReporter INSTANCE = new CrashReporter();

    private Uri reportUri;
    private ReportingInteractionMode mode;
    private Bundle dialogBundle;
    private Context context;
    private Thread.UncaughtExceptionHandler previous;
    private boolean enabled;

    private CrashReporter() {
    }

    public static CrashReporter getInstance() {
        return INSTANCE;
    }

    public void setReportUri(Uri uri) {
        reportUri = uri;
    }

    public void setInteractionMode(ReportingInteractionMode interactionMode) {
        mode = interactionMode;
    }

    public void setDialogBundle(Bundle bundle) {
        dialogBundle = bundle;
    }

    public void setContext(Context appContext) {
        context = appContext;
    }

    public synchronized void start() {
        if (enabled) {
            return;
        }
        enabled = true;
        previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    public synchronized void disable() {
        if (enabled) {
            enabled = false;
            Thread.setDefaultUncaughtExceptionHandler(previous);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable error) {
        StringWriter trace = new StringWriter();
        error.printStackTrace(new PrintWriter(trace));
        Thread sender = new Thread(() -> send(trace.toString()));
        sender.start();
        try {
            sender.join(TimeUnit.SECONDS.toMillis(5));
        } catch (InterruptedException ignored) {
            Thread.currentThread().interrupt();
        }
        if (mode == ReportingInteractionMode.NOTIFICATION) {
            notifyUser();
        }
        if (previous != null) {
            previous.uncaughtException(thread, error);
        }
    }

    private void send(String report) {
        try {
            Request request = new Request.Builder().url(reportUri.toString())
                    .post(RequestBody.create(report, MediaType.get("text/plain; charset=utf-8"))).build();
            new OkHttpClient().newCall(request).execute().close();
        } catch (Exception e) {
            Log.w(TAG, "crash report not sent", e);
        }
    }

    private void notifyUser() {
        if (context == null || dialogBundle == null) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        android.app.Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(TAG, TAG, NotificationManager.IMPORTANCE_DEFAULT));
            builder = new android.app.Notification.Builder(context, TAG);
        } else {
            builder = new android.app.Notification.Builder(context);
        }
        builder.setSmallIcon(dialogBundle.getInt(CrashReportInitializer.KEY_SMALL_ICON))
                .setTicker(context.getText(dialogBundle.getInt(CrashReportInitializer.KEY_TICKER_TEXT)))
                .setContentTitle(context.getText(dialogBundle.getInt(CrashReportInitializer.KEY_TITLE)))
                .setContentText(context.getText(dialogBundle.getInt(CrashReportInitializer.KEY_TEXT)));
        manager.notify(TAG.hashCode(), builder.build());
    }
}
