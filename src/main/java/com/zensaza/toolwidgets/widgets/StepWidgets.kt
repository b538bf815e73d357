package com.zensaza.toolwidgets.widgets

import android.annotation.SuppressLint
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.StringUtils
import com.quavafen.stepaward.base.utils.EventTracker
import com.quavafen.toolwidget.base.BaseAppWidgetProvider
import com.quavafen.toolwidget.news.NewsWidgetManager
import com.zensaza.toolwidgets.R
import com.zensaza.toolwidgets.view.StepWidgetView
import com.obraren.step_obraren.StringCipher
import com.obraren.tool.bucket.ToolManager
import com.obraren.tool.utils.LogUtils2
import unnamed.WidgetSwitch

class StepWidgets : BaseAppWidgetProvider() {

    companion object {

        /** Log TAG */
        @JvmField
        val TAG = StringCipher.decode("")
        /** 启动Activity */
        @JvmField
        val ACTION_LAUNCH_ACTIVITY =
            StringCipher.decode("")

        /** 更新Widget        */
        @JvmField
        val ACTION_UPDATE_STEP_WIDGET = StringCipher.decode("")

        /** 参数ID */
        @JvmField
        val EXTRA_ID = StringCipher.decode("")
    }

    private var stepWidgetView: StepWidgetView? = null

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        super.onDeleted(context, appWidgetIds)
        for (widgetId in appWidgetIds) {
        }
    }

    override fun onDisabled(context: Context) {
        super.onDisabled(context)
        WidgetSwitch.setEnabled(false)

        NewsWidgetManager.report(StringCipher.decode(""))
        LogUtils2.d(TAG, StringCipher.decode(""))
    }

    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        WidgetSwitch.setEnabled(true)

        LogUtils2.d(TAG, StringCipher.decode(""))
        EventTracker.trackPairs(StringCipher.decode(""), StringCipher.decode(""), StringCipher.decode(""))
    }

    override fun onReceive(context: Context, intent: Intent?) {
        super.onReceive(context, intent)
        val action = intent?.action ?: return

        LogUtils2.d(TAG, StringCipher.decode("") + action)

        if (StringUtils.equals(action, ACTION_LAUNCH_ACTIVITY)) {
            prepareLaunch()
            val intent1 = Intent(context, ToolManager.getConfig().fallbackClass)
            intent1.putExtra(EXTRA_ID, intent.getIntExtra(EXTRA_ID, 0))
            intent1.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent1)
            EventTracker.trackPairs(StringCipher.decode(""), StringCipher.decode(""), StringCipher.decode(""))
            LogUtils2.d(TAG, StringCipher.decode(""))
        }

        if (StringUtils.equals(action, ACTION_UPDATE_STEP_WIDGET)) {
            stepWidgetView = StepWidgetView(context, context.packageName, R.layout.layout_widget_step)
            val componentName = ComponentName(context, StepWidgets::class.java)
            AppWidgetManager.getInstance(context).updateAppWidget(componentName, stepWidgetView)
            LogUtils2.d(TAG, StringCipher.decode(""))
        }

        if (StringUtils.equals(action, StringCipher.decode(""))) {
            WidgetSwitch.setEnabled(true)
            val extra = intent?.getStringExtra(StringCipher.decode(""))?:""
            NewsWidgetManager.report(StringCipher.decode(""), extra = extra)
            LogUtils2.d(TAG, StringCipher.decode(""))
            EventTracker.trackPairs(StringCipher.decode(""), StringCipher.decode(""), StringCipher.decode(""))
        }
    }

    override fun onRestored(context: Context?, oldWidgetIds: IntArray?, newWidgetIds: IntArray?) {
        super.onRestored(context, oldWidgetIds, newWidgetIds)
        LogUtils2.i(StringCipher.decode(""), StringCipher.decode(""))
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        //循环更新多个小部件
        for (appWidgetId in appWidgetIds) {
            updateWidget(context, appWidgetManager, appWidgetId)
        }
    }

    //禁用LINT
    @SuppressLint("RemoteViewLayout")
    fun updateWidget(context: Context, manager: AppWidgetManager, appWidgetId: Int) {
        stepWidgetView = StepWidgetView(context, context.packageName, R.layout.layout_widget_step)
        manager.updateAppWidget(appWidgetId, stepWidgetView)
    }

    /**
     * 启动Activity 之前调用
     */
    private fun prepareLaunch() {

    }
}
