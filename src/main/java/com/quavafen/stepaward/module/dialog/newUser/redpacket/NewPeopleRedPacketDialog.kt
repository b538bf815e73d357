/*
 * A full-screen promotional activity that plays an entrance animation on a background image and
 * then reveals a tappable finger animation. It also counts down from 7 on a text label and loads
 * an ad into a container. It closes either when the finger is tapped or when a delayed task fires
 * after 8 seconds; the tap path cancels that task first. The ad worker is created during initData
 * and released in onDestroy.
 */
package com.quavafen.stepaward.module.dialog.newUser.redpacket

import android.view.LayoutInflater
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.lifecycle.lifecycleScope
import com.quavafen.stepaward.R
import com.quavafen.stepaward.databinding.ActivityNewPeopleRedPacketBinding
import com.obraren.sceneadsdk.adcore.core.AdWorker
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams
import com.obraren.sceneadsdk.adcore.ad.listener.SimpleAdListener
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest
import com.obraren.step_obraren.StringCipher
import com.obraren.tool.base.activity.AbstractActivity
import com.quavafen.stepaward.base.utils.StatusBarUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import com.quavafen.stepaward.base.utils.EventTracker
import unnamed.ThreadHelper
import unnamed.ViewUtils

class NewPeopleRedPacketDialog: AbstractActivity<ActivityNewPeopleRedPacketBinding>() {

    /**
     * Stays null until loadFlowAd runs; onDestroy only destroys it if it was created.
     */
    private var flowAd: AdWorker? = null
    /**
     * Lazy, so the animation resource is first loaded in initView, when the activity context is
     * ready.
     */
    private val animation by lazy {
        AnimationUtils.loadAnimation(this, R.anim.activity_new_packet_in)
    }
    /**
     * Auto-close task posted for 8000 ms in initData; it records its own tracking event before
     * finishing.
     */
    private val run = Runnable {
        EventTracker.trackEvent(StringCipher.decrypt(""), null)
        finish()
    }

    // 屏蔽返回键
    override fun onBackPressed() {
    }

    override fun getBinding(inflater: LayoutInflater): ActivityNewPeopleRedPacketBinding {
        return ActivityNewPeopleRedPacketBinding.inflate(inflater)
    }

    override fun initView() {
        StatusBarUtils.setLightStatusBar(this, false)
        binding.newPeopleIvBg.startAnimation(animation)
        EventTracker.trackEvent(StringCipher.decrypt(""), null)
        // The finger view is shown only in onAnimationEnd, so the manual close target appears once
        // the entrance animation completes.
        animation.setAnimationListener(object : Animation.AnimationListener{
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                ViewUtils.show(binding.newPeopleLottieFinger)
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }

        })
        EventTracker.trackEvent(StringCipher.decrypt(""), null)
        ViewUtils.setOnClick(binding.newPeopleLottieFinger) {
            // Removing the pending auto-close stops the timeout from tracking a second close event
            // after this manual finish.
            ThreadHelper.removeFromMain(run)
            EventTracker.trackEvent(StringCipher.decrypt(""), null)
            finish()
        }
    }

    override fun initData() {
        loadFlowAd()
        lifecycleScope.launch {
            // Each value waits 1000 ms before it is emitted, so 7 appears after about 1 s and 1
            // after about 7 s, just before the 8 s auto-close; lifecycleScope cancels the
            // countdown on destroy.
            arrayOf(7, 6, 5, 4, 3, 2, 1).asFlow().onEach { delay(1_000) }.collect(object : FlowCollector<Int> {
                override suspend fun emit(value: Int) {
                    binding.newPeopleTvTime.text = value.toString() + StringCipher.decrypt("")
                }
            })
        }
        // 8秒钟左右自动关闭
        ThreadHelper.postMainDelayed(run, 8000)
    }

    private fun loadFlowAd() {
        val params = AdWorkerParams()
        params.setBannerContainer(binding.newPeopleFlowAd)
        val sceneAdRequest = SceneAdRequest(StringCipher.decrypt(""))
        flowAd = AdWorker(this, sceneAdRequest, params)
        flowAd?.setAdListener(object : SimpleAdListener() {
            // The container is made visible and the ad shown only after a successful load.
            override fun onAdLoaded() {
                ViewUtils.show(binding.newPeopleFlowAd)
                flowAd?.show(this@NewPeopleRedPacketDialog)
            }
        })
        flowAd?.load()
    }

    override fun onDestroy() {
        super.onDestroy()
        flowAd?.destroy()
    }
}
