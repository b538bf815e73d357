package com.obraren.tool.statistics;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.obraren.step_obraren.StringCipher;
import com.obraren.tool.statistics.internal.crashreport.CrashReportConfig;
import com.obraren.tool.statistics.internal.crashreport.CrashReporter;
import com.obraren.tool.statistics.internal.crashreport.ReportingInteractionMode;

public class CrashReportInitializer implements SharedPreferences.OnSharedPreferenceChangeListener {

    public static final String KEY_TAG = StringCipher.decode("");
    public static final String KEY_SMALL_ICON = StringCipher.decode("");
    public static final String KEY_TICKER_TEXT = StringCipher.decode("");
    public static final String KEY_TITLE = StringCipher.decode("");
    public static final String KEY_TEXT = StringCipher.decode("");
    public static final String KEY_DIALOG_ICON = StringCipher.decode("");
    public static final String KEY_DIALOG_TITLE = StringCipher.decode("");
    public static final String KEY_DIALOG_TEXT = StringCipher.decode("");
    public static final String KEY_UPLOAD_URL = StringCipher.decode("");
    public static final String KEY_ENABLE_FLAG = StringCipher.decode("");
    public static final String KEY_RETRY_COUNT = StringCipher.decode("");
    private static final String CRASH_ENABLED_KEY = StringCipher.decode("");

    private Context appContext = null;
    SharedPreferences preferences = null;

    private void init(Context context) {
        this.appContext = context;
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        preferences.registerOnSharedPreferenceChangeListener(this);

        // enable crash reporting if flag set in preferences
        boolean flag = false;
        try {
            flag = preferences.getBoolean(CRASH_ENABLED_KEY, true);
        } catch (Exception ignore) {
        }
        if (flag) {
            enableCrashReport();
        } else {
            CrashReportConfig.showNotice(KEY_TAG, StringCipher.decode("") + appContext.getPackageName() + StringCipher.decode(""));
        }
    }

    public static void start(Context context) {
        new CrashReportInitializer().init(context);
    }

    private void enableCrashReport() {
        CrashReportConfig.showNotice(KEY_TAG, StringCipher.decode("") + appContext.getPackageName() + StringCipher.decode(""));
        CrashReporter reporter = CrashReporter.getInstance();
        reporter.setReportUri(getReportUri());
        reporter.setInteractionMode(getInteractionMode());
        reporter.setDialogBundle(getNotificationBundle());
        reporter.setContext(appContext.getApplicationContext());
        reporter.start();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if (CRASH_ENABLED_KEY.equals(key)) {
            Boolean enabled = false ;
            try {
                enabled = preferences.getBoolean(CRASH_ENABLED_KEY, true);
            } catch (Exception ignore) {
            }
            if (enabled) {
                enableCrashReport();
            } else {
                CrashReporter.getInstance().disable();
            }
        }
    }

    ReportingInteractionMode getInteractionMode() {
        return ReportingInteractionMode.NOTIFICATION;
    }

    public Uri getReportUri() {
        return Uri.parse(StringCipher.decode("")
                + getReportBaseUrl() + StringCipher.decode(""));
    }

    public Bundle getNotificationBundle() {
        Bundle b = new Bundle();
        b.putInt(KEY_SMALL_ICON, android.R.drawable.stat_notify_error);
        b.putInt(KEY_TICKER_TEXT, R.string.crash_notif_ticker_text);
        b.putInt(KEY_TITLE, R.string.crash_notif_title);
        b.putInt(KEY_TEXT, R.string.crash_notif_text);
        b.putInt(KEY_DIALOG_ICON, android.R.drawable.ic_dialog_info);
        b.putInt(KEY_DIALOG_TITLE, R.string.crash_dialog_title);
        b.putInt(KEY_DIALOG_TEXT, R.string.crash_dialog_text);
        return b;
    }

    public String getReportBaseUrl() {
        return StringCipher.decode("");
    }
}
