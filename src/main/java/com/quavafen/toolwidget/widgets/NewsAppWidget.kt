/*
 * Runs a home-screen news widget and reacts to its broadcasts by action. One action reports a
 * click and opens NewSearchActivity with values copied from the broadcast. Another rebuilds the
 * widget layout for every instance of this provider. A third sets the news flag, refreshes news
 * through NewsWidgetManager and updates all widgets.
 */
package com.quavafen.toolwidget.widgets

import android.annotation.SuppressLint
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.StringUtils
import com.quavafen.toolwidget.R
import com.quavafen.toolwidget.activity.NewSearchActivity
import com.quavafen.toolwidget.base.BaseAppWidgetProvider
import com.quavafen.toolwidget.news.NewsWidgetManager
import com.quavafen.toolwidget.view.NewsWidget5x2View
import com.obraren.step_obraren.StringCipher
import com.obraren.tool.utils.LogUtils2
import unnamed.NewsConfig

/**
 * Implementation of App Widget functionality.
 */
class NewsAppWidget : BaseAppWidgetProvider() {
    /**
     * Set just before each use, in onReceive or updateWidget, so it holds only the most recently
     * built view and is never read before being assigned.
     */
    private lateinit var newsWidgetView: NewsWidget5x2View

    /**
     * Chooses the report arguments by news type: 1 takes the first branch, and any other value,
     * including the default 0, takes the second.
     */
    private fun reportClick(newsType: Int) {
        if (newsType == 1) {
            NewsWidgetManager.report(StringCipher.decode(""), StringCipher.decode(""))
        } else {
            NewsWidgetManager.report(StringCipher.decode(""), StringCipher.decode(""))
        }
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        super.onDeleted(context, appWidgetIds)
        for (appWidgetId in appWidgetIds) {
        }
    }

    /**
     * Runs when the last instance of this widget is removed. It clears the flag set in onReceive
     * before asking NewsWidgetManager to refresh.
     */
    override fun onDisabled(context: Context) {
        super.onDisabled(context)
        NewsConfig.setNewsFlag(false)
        NewsWidgetManager.refresh(StringCipher.decode(""))
        LogUtils2.log(
            StringCipher.decode(""), StringCipher.decode(
                ""
            )
        )

    }


    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        LogUtils2.log(
            StringCipher.decode(""), StringCipher.decode(
                ""
            )
        )

    }

    override fun onReceive(context: Context, intent: Intent?) {
        // The base provider's onReceive turns the standard widget broadcasts into onUpdate,
        // onEnabled and the other callbacks, so this must stay before the custom handling.
        super.onReceive(context, intent)
        // A null intent or a null action skips all three checks below.
        intent?.action?.let {
            LogUtils2.log(
                StringCipher.decode(""), StringCipher.decode(
                    ""
                ) + it
            )
            // The three checks are separate ifs rather than else-ifs, so each action is tested
            // against every constant.
            if (StringUtils.equals(it, StringCipher.decode(""))) {
                // A missing extra yields 0, which reportClick treats like any type other than 1.
                var newsType = intent.getIntExtra(StringCipher.decode(""), 0)
                reportClick(newsType)
                val i = Intent(context, NewSearchActivity::class.java)
                i.putExtra(
                    StringCipher.decode(""),
                    intent.getStringExtra(StringCipher.decode(""))
                )
                i.putExtra(
                    StringCipher.decode(""),
                    intent.getIntExtra(StringCipher.decode(""), 0)
                )
                // Required because a receiver context is not an Activity; without this flag
                // startActivity throws.
                i.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(i)
                LogUtils2.log(
                    StringCipher.decode(""), StringCipher.decode(
                        ""
                    )
                )
            }
            if (StringUtils.equals(it, StringCipher.decode(""))) {
                newsWidgetView = NewsWidget5x2View(
                    context,
                    context.packageName,
                    R.layout.news_app_widget
                )
                val manager = AppWidgetManager.getInstance(context)
                // Passing a ComponentName applies the view to every instance of this provider,
                // whereas updateWidget targets a single id.
                manager.updateAppWidget(
                    ComponentName(
                        context,
                        NewsAppWidget::class.java
                    ), newsWidgetView
                )
                LogUtils2.log(
                    StringCipher.decode(""), StringCipher.decode(
                        ""
                    )
                )
            }
            // The flag is set before refreshing, and all widgets are updated afterwards, so the
            // redraw sees the refreshed state.
            if (StringUtils.equals(it, StringCipher.decode(""))) {
                NewsConfig.setNewsFlag(true)
                // A missing string extra is passed as an empty string instead of null.
                NewsWidgetManager.refresh(
                    StringCipher.decode(""),
                    null,
                    intent.getStringExtra(StringCipher.decode("")) ?: ""
                )
                LogUtils2.log(
                    StringCipher.decode(""), StringCipher.decode(
                        ""
                    )
                )
                NewsWidgetManager.updateAll(context)
            }
        }

    }

    override fun onRestored(context: Context?, oldWidgetIds: IntArray?, newWidgetIds: IntArray?) {
        super.onRestored(context, oldWidgetIds, newWidgetIds)
        LogUtils2.logEvent(
            StringCipher.decode(""),
            StringCipher.decode("")
        )
    }

    /**
     * Builds a separate view for each widget id, so one id does not receive another's RemoteViews
     * object.
     */
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        for (appWidgetId in appWidgetIds) {
            updateWidget(context, appWidgetManager, appWidgetId)
        }
    }

    @SuppressLint("RemoteViewLayout")
    fun updateWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
        newsWidgetView = NewsWidget5x2View(context, context.packageName, R.layout.news_app_widget)
        appWidgetManager.updateAppWidget(appWidgetId, newsWidgetView)
    }


}
