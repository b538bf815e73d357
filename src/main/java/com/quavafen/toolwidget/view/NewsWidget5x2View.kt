package com.quavafen.toolwidget.view

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.widget.RemoteViews

import com.alibaba.fastjson.JSON
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.quavafen.toolwidget.R
import com.quavafen.toolwidget.base.BaseAppWidgetProvider
import com.quavafen.toolwidget.bean.BaiduInfoDataNew
import com.quavafen.toolwidget.news.NewsWidgetManager
import com.quavafen.toolwidget.widgets.NewsAppWidget
import com.obraren.step_obraren.StringCipher
import com.obraren.tool.utils.LogUtils2
import com.obraren.tool.utils.DebugHelper

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import kotlin.random.Random

import unnamed.NewsCache
import unnamed.RandomUtils

class NewsWidget5x2View(val context: Context?, packageName: String?, layoutId: Int) :
    RemoteViews(packageName, layoutId) {

    // 两张图片是否加载完成
    private var image1Loaded = false
    private var image2Loaded = false

    // 刷新间隔
    private var refreshInterval = 2 * 60 * 1000L

    companion object {
        private val TAG = StringCipher.decode("")
        const val FIRST_INDEX = 0
        const val SECOND_INDEX = 1

        @JvmField
        val EXTRA_ROW = StringCipher.decode("")
        @JvmField
        val EXTRA_TITLE = StringCipher.decode("")
        @JvmField
        val ACTION_CLICK = StringCipher.decode("")
        @JvmField
        val ACTION_UPDATE = StringCipher.decode("")
    }

    init {
        checkAndUpdate()
    }

    private fun bindNews() {
        LogUtils2.log(StringCipher.decode(""), StringCipher.decode(""))
        val json = NewsCache.loadNewsJson()
        if (json == null || json.isEmpty()) {
            LogUtils2.log(StringCipher.decode(""), StringCipher.decode(""))
            return
        }

        val newsList = JSON.parseArray(json, BaiduInfoDataNew::class.java)
        if (newsList == null || newsList.isEmpty()) {
            LogUtils2.log(StringCipher.decode(""), StringCipher.decode(""))
            return
        }

        if (newsList.isNotEmpty() && newsList.size > 0) {
            val (firstIndex, secondIndex) = pickRandomIndexes(newsList.size)
            LogUtils2.log(StringCipher.decode(""), StringCipher.decode("") + firstIndex + StringCipher.decode("") + secondIndex)
            LogUtils2.log(StringCipher.decode(""), StringCipher.decode("") + newsList[firstIndex].hotTitle + StringCipher.decode("") + newsList[firstIndex].hotImage)
            LogUtils2.log(StringCipher.decode(""), StringCipher.decode("") + newsList[secondIndex].hotTitle + StringCipher.decode("") + newsList[secondIndex].hotImage)
            setViewVisibility(R.id.widget_root_view, View.VISIBLE)
            setTextViewText(R.id.tv_news_title1, newsList[firstIndex].hotTitle)
            LogUtils2.log(StringCipher.decode(""), StringCipher.decode("") + newsList[firstIndex].hotImage)
            context?.let { context ->
                Glide.with(context)
                    .asBitmap()
                    .load(newsList[firstIndex].hotImage)
                    .apply(
                        RequestOptions.bitmapTransform(
                            RoundedCorners(
                                12
                            )
                        )
                    )
                    .into(object : SimpleTarget<Bitmap>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap?>?
                        ) {
                            image1Loaded = true
                            setImageViewBitmap(R.id.iv_news_img1, resource)
                            LogUtils2.log(StringCipher.decode(""), StringCipher.decode(""))
                            if (image1Loaded && image2Loaded && context != null) {
                                AppWidgetManager.getInstance(context)
                                    .updateAppWidget(
                                        ComponentName(context, NewsAppWidget::class.java),
                                        this@NewsWidget5x2View
                                    )
                            }
                        }

                    })

                val intent1 = Intent(context, NewsAppWidget::class.java)
                intent1.action = ACTION_CLICK
                intent1.putExtra(EXTRA_TITLE, newsList[firstIndex].hotTitle)
                intent1.putExtra(EXTRA_ROW, FIRST_INDEX)
                intent1.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                setOnClickPendingIntent(
                    R.id.rl_content1,
                    BaseAppWidgetProvider.getPendingIntent(
                        context,
                        1000,
                        intent1,
                        Intent.FLAG_ACTIVITY_NEW_TASK
                    )
                )

                val intent2 = Intent(context, NewsAppWidget::class.java)
                intent2.action = ACTION_CLICK
                intent2.putExtra(EXTRA_TITLE, newsList[secondIndex].hotTitle)
                intent2.putExtra(EXTRA_ROW, SECOND_INDEX)
                intent2.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                setOnClickPendingIntent(
                    R.id.rl_content2,
                    BaseAppWidgetProvider.getPendingIntent(
                        context,
                        1001,
                        intent2,
                        Intent.FLAG_ACTIVITY_NEW_TASK
                    )
                )

                val intent3 = Intent(context, NewsAppWidget::class.java)
                intent3.action = ACTION_CLICK
                intent3.putExtra(EXTRA_TITLE, newsList[secondIndex].hotTitle)
                intent3.putExtra(EXTRA_ROW, SECOND_INDEX)
                intent3.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                setOnClickPendingIntent(
                    R.id.widget_rl_header,
                    BaseAppWidgetProvider.getPendingIntent(
                        context,
                        1002,
                        intent3,
                        Intent.FLAG_ACTIVITY_NEW_TASK
                    )
                )

                setTextViewText(
                    R.id.tv_news_content1,
                    newsList[firstIndex].hotCount.toInt().toString() + StringCipher.decode("")
                )

                setTextViewText(R.id.tv_news_title2, newsList[secondIndex].hotTitle)
                setTextViewText(
                    R.id.tv_news_content2,
                    newsList[secondIndex].hotCount.toInt().toString() + StringCipher.decode("")
                )

                LogUtils2.log(StringCipher.decode(""), StringCipher.decode("") + newsList[secondIndex].hotImage)
                Glide.with(context)
                    .asBitmap()
                    .load(newsList[secondIndex].hotImage)
                    .apply(
                        RequestOptions.bitmapTransform(
                            RoundedCorners(12)
                        )
                    )
                    .into(object : SimpleTarget<Bitmap>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap?>?
                        ) {
                            image2Loaded = true
                            setImageViewBitmap(R.id.iv_news_img2, resource)
                            LogUtils2.log(StringCipher.decode(""), StringCipher.decode(""))
                            if (image1Loaded && image2Loaded && context != null) {
                                AppWidgetManager.getInstance(context)
                                    .updateAppWidget(
                                        ComponentName(context, NewsAppWidget::class.java),
                                        this@NewsWidget5x2View
                                    )
                            }
                        }
                    })
            }
        }
    }

    private fun startAutoRefresh() {
        // 调试模式下缩短刷新间隔
        if (DebugHelper.isDebug()) {
            refreshInterval = 20 * 1000L
        }

        Observable.interval(1000, refreshInterval, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(t: Long) {
                    LogUtils2.log(StringCipher.decode(""), StringCipher.decode(""))
                    checkAndUpdate()
                }

                override fun onError(e: Throwable) {}
                override fun onComplete() {}
            })
    }

    // 随机取两个不同的下标
    private fun pickRandomIndexes(size: Int): Pair<Int, Int> {
        if (size == 1) {
            return Pair(0, 0)
        }

        if (size == 2) {
            return Pair(0, 1)
        }

        val first = RandomUtils.pick(RandomUtils.range(0, size), Random.Default)
        val second = RandomUtils.pick(RandomUtils.range(0, size), Random.Default)
        return if (first == second) {
            pickRandomIndexes(size)
        } else {
            Pair(first, second)
        }
    }

    private fun checkAndUpdate() {
        if (!NewsWidgetManager.hasWidget(context, NewsAppWidget::class.java)) {
            LogUtils2.log(StringCipher.decode(""), StringCipher.decode(""))
            return
        }
        bindNews()

        if (context != null) {
            AppWidgetManager.getInstance(context)
                .updateAppWidget(
                    ComponentName(context, NewsAppWidget::class.java),
                    this
                )
        }
    }
}
