package com.quavafen.stepaward.module.review_ad

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.obraren.sceneadsdk.adcore.ad.listener.SimpleAdListener
import com.obraren.sceneadsdk.adcore.core.AdWorker
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest
import com.obraren.step_obraren.StringCipher
import com.obraren.tool.utils.LogUtils2
import java.util.Timer
import java.util.TimerTask
import unnamed.SettingsStore2
import unnamed.ThreadHelper

class ReviewAdHelper(val mContext: Context, val container: ViewGroup, val mFlLayout: ViewGroup) {

    private var bannerAdWorker: AdWorker? = null

    private var interstitialAdWorker: AdWorker? = null

    private var refreshTimer: Timer? = null

    companion object {
        private const val AD_RELOAD_DELAY_MILLIS = 1000L * 30

    }

    private fun scheduleRefresh(delay: Long) {
        refreshTimer?.cancel()
        refreshTimer = Timer()

        refreshTimer?.schedule(object : TimerTask() {
            override fun run() {
                ThreadHelper.postMain {
                    loadBanner()
                }
            }
        }, delay, AD_RELOAD_DELAY_MILLIS)
    }

    fun release() {
        bannerAdWorker?.destroy()
        bannerAdWorker = null

        interstitialAdWorker?.destroy()
        interstitialAdWorker = null

        refreshTimer?.cancel()
    }

    fun start() {
        if ((!SettingsStore2.isEnabled() && !SettingsStore2.getEnabledPref())
                || SettingsStore2.getConsent()
        ) {
            return
        }
        scheduleRefresh(0)
    }

    fun loadInterstitial() {
        if ((!SettingsStore2.isEnabled() && !SettingsStore2.getEnabledPref())
                || SettingsStore2.getConsent()
        ) {
            return
        }
        interstitialAdWorker?.destroy()
        interstitialAdWorker = AdWorker(
                mContext, SceneAdRequest(StringCipher.decode("")), null,
                object : SimpleAdListener() {
                    override fun onAdLoaded() {
                        interstitialAdWorker?.show(mContext as Activity)
                    }
                }).also {
            it.load()
        }
    }

    fun loadBanner() {
        if ((!SettingsStore2.isEnabled() && !SettingsStore2.getEnabledPref()) || SettingsStore2.getConsent()) {
            return
        }
        val adWorkerParams = AdWorkerParams()
        adWorkerParams.bannerContainer = container
        if (bannerAdWorker != null) {
            container.removeAllViews()
            bannerAdWorker?.destroy()
        }
        bannerAdWorker =
            AdWorker(mContext, SceneAdRequest(StringCipher.decode("")), adWorkerParams,
                object : SimpleAdListener() {

                    override fun onAdClosed() {
                        LogUtils2.logDebug(StringCipher.decode(""), StringCipher.decode(""))
                        scheduleRefresh(AD_RELOAD_DELAY_MILLIS)
                    }

                    override fun onAdLoaded() {
                        LogUtils2.logDebug(StringCipher.decode(""), StringCipher.decode(""))
                        mFlLayout.visibility = View.VISIBLE
                        bannerAdWorker?.show(mContext as Activity)
                    }

                    override fun onAdShowed() {
                        LogUtils2.logDebug(StringCipher.decode(""), StringCipher.decode(""))
                    }
                }).also {
                it.load()
            }

    }


}
