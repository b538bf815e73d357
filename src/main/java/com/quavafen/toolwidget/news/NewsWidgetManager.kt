package com.quavafen.toolwidget.news

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import com.quavafen.stepaward.base.utils.EventTracker
import com.quavafen.toolwidget.widgets.NewsAppWidget
import unnamed.NewsCache

/** The widgets' events, the news they show, and their updates. */
object NewsWidgetManager {

    /** Reports a widget event, with the kind of widget or item and any extra the event carries. */
    @JvmStatic
    @JvmOverloads
    fun report(event: String, type: String? = null, extra: String? = null) {
        EventTracker.trackPairs(event, "type", type, "extra", extra)
    }

    /** Reports the event and fetches the news anew; the news widgets show it when it comes. */
    @JvmStatic
    @JvmOverloads
    fun refresh(event: String, type: String? = null, extra: String? = null) {
        report(event, type, extra)
        NewsCache.fetch()
    }

    /** Asks each news widget on the home screen to update. */
    @JvmStatic
    fun updateAll(context: Context) {
        val ids = AppWidgetManager.getInstance(context)
            .getAppWidgetIds(ComponentName(context, NewsAppWidget::class.java))
        if (ids.isEmpty()) return
        val intent = Intent(context, NewsAppWidget::class.java)
            .setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
        context.sendBroadcast(intent)
    }

    /** Whether a widget of the given provider is on the home screen. */
    @JvmStatic
    fun hasWidget(context: Context?, provider: Class<*>): Boolean {
        if (context == null) return false
        return AppWidgetManager.getInstance(context)
            .getAppWidgetIds(ComponentName(context, provider)).isNotEmpty()
    }
}
