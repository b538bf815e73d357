package com.quavafen.toolwidget.base;

import android.app.PendingIntent;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;

/** The app's home-screen widgets: a click on a widget comes back to its provider as a broadcast. */
public class BaseAppWidgetProvider extends AppWidgetProvider {

    /** A broadcast of the intent (to a widget provider) that a click on a widget's view sends. */
    public static PendingIntent getPendingIntent(Context context, int requestCode, Intent intent, int flags) {
        return PendingIntent.getBroadcast(context, requestCode, intent, flags);
    }
}
