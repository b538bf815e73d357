package com.zensaza.toolwidgets.view

import android.app.Application
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import com.quavafen.toolwidget.base.BaseAppWidgetProvider
import com.youbale.stepcounter.utils.StepUtils
import com.zensaza.toolwidgets.R
import com.zensaza.toolwidgets.utils.WeatherIconUtils
import com.zensaza.toolwidgets.utils.WidgetDataStore
import com.zensaza.toolwidgets.vm.StepWidgetViewModel
import com.zensaza.toolwidgets.widgets.StepWidgets

/**
 * The step widget: today's steps, the city and its weather now; a click opens the app. It shows
 * what is kept, fetches the city and weather anew and shows them when they come.
 */
class StepWidgetView(val context: Context, packageName: String?, layoutId: Int) :
    RemoteViews(packageName, layoutId) {

    init {
        bind()
        StepWidgetViewModel(context.applicationContext as Application).getWidgetData {
            bind()
            val manager = AppWidgetManager.getInstance(context)
            manager.updateAppWidget(manager.getAppWidgetIds(ComponentName(context, StepWidgets::class.java)), this)
        }
    }

    private fun bind() {
        setTextViewText(R.id.tv_step_count, context.getString(R.string.step_widget_steps, StepUtils(context).totalStepNum))
        setTextViewText(R.id.tv_city, WidgetDataStore.getCity())
        val weather = WidgetDataStore.getWeatherInfo()?.realTimeWeather
        if (weather != null) {
            setTextViewText(R.id.tv_temperature, context.getString(R.string.step_widget_temperature, weather.temperature))
        }
        setImageViewResource(R.id.iv_weather, WeatherIconUtils.getIconRes(weather?.skycon))
        val click = Intent(context, StepWidgets::class.java).setAction(StepWidgets.ACTION_LAUNCH_ACTIVITY)
        setOnClickPendingIntent(
            R.id.widget_step_root,
            BaseAppWidgetProvider.getPendingIntent(context, 2000, click, PendingIntent.FLAG_UPDATE_CURRENT)
        )
    }
}
