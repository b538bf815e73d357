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
import com.obraren.tool.utils.HandlerUtils
import com.obraren.tool.utils.StatusBarUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import unnamed.ActionStats
import unnamed.EventStats
import unnamed.ViewExt

class NewPeopleRedPacketDialog: AbstractActivity<ActivityNewPeopleRedPacketBinding>() {

    private var flowAd: AdWorker? = null
    private val animation by lazy {
        AnimationUtils.loadAnimation(this, R.anim.activity_new_packet_in)
    }
    private val run = Runnable {
        ActionStats.onAction(StringCipher.decrypt(""))
        finish()
    }

    // 屏蔽返回键
    override fun onBackPressed() {
    }

    override fun getBinding(inflater: LayoutInflater): ActivityNewPeopleRedPacketBinding {
        return ActivityNewPeopleRedPacketBinding.inflate(inflater)
    }

    override fun initView() {
        StatusBarUtils.setDarkMode(this, false)
        binding.newPeopleIvBg.startAnimation(animation)
        EventStats.onEvent(StringCipher.decrypt(""))
        animation.setAnimationListener(object : Animation.AnimationListener{
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                ViewExt.show(binding.newPeopleLottieFinger)
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }

        })
        ActionStats.onAction(StringCipher.decrypt(""))
        ViewExt.onClick(binding.newPeopleLottieFinger) {
            HandlerUtils.removeCallbacks(run)
            ActionStats.onAction(StringCipher.decrypt(""))
            finish()
        }
    }

    override fun initData() {
        loadFlowAd()
        lifecycleScope.launch {
            arrayOf(7, 6, 5, 4, 3, 2, 1).asFlow().onEach { delay(1_000) }.collect(object : FlowCollector<Int> {
                override suspend fun emit(value: Int) {
                    binding.newPeopleTvTime.text = value.toString() + StringCipher.decrypt("")
                }
            })
        }
        // 8秒钟左右自动关闭
        HandlerUtils.postDelayed(run, 8000)
    }

    private fun loadFlowAd() {
        val params = AdWorkerParams()
        params.setBannerContainer(binding.newPeopleFlowAd)
        val sceneAdRequest = SceneAdRequest(StringCipher.decrypt(""))
        flowAd = AdWorker(this, sceneAdRequest, params)
        flowAd?.setAdListener(object : SimpleAdListener {
            override fun onAdLoaded() {
                ViewExt.show(binding.newPeopleFlowAd)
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
