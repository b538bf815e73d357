/*
 * Shows the result screen of a new-user red packet as an activity, in one of two modes chosen by
 * amountDouble: the first packet, or the doubled packet. On start it asks the view model for the
 * reward and observes its LiveData, which push text, amounts and navigation back into the layout.
 * The double or withdraw area is revealed by a shown feed ad, by the end of a 10 second progress
 * countdown, or by a fixed 5 second delay, so the reveal can run more than once. In first-packet
 * mode an interstitial ad is loaded alongside a 9 second timer and is shown only once both have
 * finished. onDestroy releases the ads, the timer job, the animations and the countdown.
 */
package com.quavafen.stepaward.module.dialog.newUser.redpacket

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Typeface
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import androidx.activity.viewModels
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.quavafen.stepaward.R
import com.quavafen.stepaward.base.utils.Timer
import com.quavafen.stepaward.base.utils.AppConfigHolder
import com.quavafen.stepaward.base.utils.EventTracker
import com.quavafen.stepaward.base.utils.NumberUtils
import com.quavafen.stepaward.base.utils.StatusBarUtils
import com.quavafen.stepaward.databinding.ActivityRedPacketResultBinding
import com.quavafen.stepaward.module.dialog.guide.GuideRewardUtils
import com.quavafen.stepaward.module.main.bean.NewPeopleReward
import com.obraren.sceneadsdk.adcore.ad.listener.SimpleAdListener
import com.obraren.sceneadsdk.adcore.core.AdWorker
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk
import com.obraren.sceneadsdk.adcore.core.bean.ErrorInfo
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest
import com.obraren.step_obraren.StringCipher
import com.obraren.tool.base.activity.AbstractActivity
import com.obraren.tool.utils.LogUtils2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlin.jvm.JvmField
import unnamed.AppUtils
import unnamed.RewardHelper
import unnamed.ThreadHelper
import unnamed.ViewUtils

class RedPacketResultDialog : AbstractActivity<ActivityRedPacketResultBinding>() {
    /**
     * Scoped to this activity through viewModels(), so the view model outlives configuration
     * changes and feeds every observer registered in initData.
     */
    private val vm: RedPacketResultViewModel by viewModels()
    //参数广告双倍  红包金额  ecpm
    @Autowired
    @JvmField
    var amountDouble: Boolean = false

    @Autowired
    @JvmField
    var redPacketValue: String = ""

    @Autowired
    @JvmField
    var ecpm: String = ""

    /**
     * Loaded once and shared by the withdraw text and the double button, whichever flowAdShowed
     * animates.
     */
    private val animation by lazy {
        AnimationUtils.loadAnimation(this, R.anim.anim_red_packet_result)
    }

    /**
     * Holds the first reward's rewardCoid and is sent as a routing extra when the double button is
     * clicked.
     */
    var value: String = ""

    private var flowAd: AdWorker? = null
    /**
     * Starts at 5 and rises by one per countdown tick, clamped to the step count.
     */
    private var countDownProgress = 5
    /**
     * At most one countdown is kept; releaseCountDown cancels it and clears this field.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Set once the 9 second plaque timer ends, so an ad that loads later is shown at once.
     */
    private var plaqueTimerFinish = false
    private var timerPlaqueAd: AdWorker? = null
    private var plaqueTimer: Job? = null
    /**
     * Set true in onAdLoaded; the timer's finish block shows the ad only when this is true.
     */
    private var timerPlaqueLoading = false

    /**
     * 金额提示的入场动画，结束后接着执行退场动画
     */
    private fun amountRateAnimationIn(view: View) {
        // Runs the animator from 0 to 1 over 2 s. The end listener then chains to
        // amountRateAnimationOut. It is attached right after start(), which still works because
        // the end fires later.
        ObjectAnimator.ofFloat(view, StringCipher.decrypt(""), 0f, 1f).apply {
            duration = 2000
            start()
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    amountRateAnimationOut(view)
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

            })
        }
    }

    private fun amountRateAnimationOut(view: View) {
        // Plays both animators together: one moves to minus the base_dp_20 dimension over 1 s, the
        // other runs from 1 to 0 over 2 s. Nothing is chained after it.
        AnimatorSet().apply {
            val anim1 = ObjectAnimator.ofFloat(
                    view,
                    StringCipher.decrypt(""),
                    -resources.getDimension(R.dimen.base_dp_20)
            ).apply { duration = 1000 }

            val anim2 = ObjectAnimator.ofFloat(
                    view,
                    StringCipher.decrypt(""),
                    1f,
                    0f
            ).apply { duration = 2000 }

            play(anim1).with(anim2)

            start()
        }
    }

    /**
     * 延时处理双倍区域的展示
     */
    private fun delayDoubleView() {
        // Fallback reveal after 5 s, whether or not the feed ad has shown or the countdown has
        // finished.
        ThreadHelper.postMainDelayed({
            flowAdShowed()
        }, 5000)
    }

    /**
     * Hides the loading group, lets the view model decide the remaining-times visibility, shows
     * the withdraw or double group with its animation, and shows the close button. Each extra call
     * repeats this and restarts the animations.
     */
    private fun flowAdShowed() {
        ViewUtils.hide(binding.redPacketGroupLoading)
        vm.processRemainingAdTimesVisible()
        if (amountDouble) {
            ViewUtils.show(binding.redPacketGroupWithdraw)
            binding.redPacketLayoutLottie.playAnimation()
            binding.redPacketTvWithdraw.startAnimation(animation)
        } else {
            ViewUtils.show(binding.redPacketGroupDouble)
            binding.redPacketLayoutLottie.playAnimation()
            binding.redPacketLayoutDoubleMovie.startAnimation(animation)
        }
        ViewUtils.show(binding.redPacketIvClose)
    }

    /**
     * 加载信息流广告: 使用加载成功就展示的方式展示广告
     */
    private fun loadFlowAd() {
        //广告布局参数
        val adWorkerParams = AdWorkerParams()
        // The feed ad renders into redPacketLayoutAd, which is made visible only once loading
        // succeeds.
        adWorkerParams.setBannerContainer(binding.redPacketLayoutAd)
        //广告请求参数
        val posId = vm.getFlowAdPosition()
        val sceneAdRequest = SceneAdRequest(posId)
        //广告加载器
        flowAd = AdWorker(this, sceneAdRequest, adWorkerParams)
        flowAd?.setAdListener(object : SimpleAdListener() {
            override fun onAdLoaded() {
                ViewUtils.show(binding.redPacketLayoutAd)
                // Load-then-show: the ad is displayed as soon as it is loaded.
                flowAd?.show(this@RedPacketResultDialog)
            }

            override fun onAdShowFailed(errorInfo: ErrorInfo?) {
                super.onAdShowFailed(errorInfo)
                LogUtils2.log(StringCipher.decrypt("") + vm.getFlowAdPosition() + "  ")
            }

            override fun onAdShowed() {
                super.onAdShowed()
                LogUtils2.log(StringCipher.decrypt("") + vm.getFlowAdPosition() + "  ")
                // Cancelling the countdown stops its onFinish from revealing the controls a second
                // time.
                releaseCountDown()
                flowAdShowed()
            }

            // Both failure callbacks only log, so the reveal then waits on the countdown or the 5
            // second delay.
            override fun onAdShowFailed() {
                super.onAdShowFailed()
                LogUtils2.log(StringCipher.decrypt("") + vm.getFlowAdPosition() + "  ")
            }
        })
        flowAd?.load()
    }

    /**
     * 定时插屏广告: 加载完成且计时已结束时才展示
     */
    private fun loadTimerPlaque() {
        // Both flags are reset before the new worker is created, so state from an earlier load
        // cannot trigger a show.
        timerPlaqueLoading = false
        plaqueTimerFinish = false
        timerPlaqueAd = AdWorker(
                ActivityUtils.getTopActivity(),
                SceneAdRequest(StringCipher.decrypt("")),
                null, object : SimpleAdListener() {

                    override fun onAdLoaded() {
                        super.onAdLoaded()
                        // If the timer has already ended, the ad is shown now. Otherwise the
                        // timer's finish block shows it later.
                        if (plaqueTimerFinish) {
                            timerPlaqueAd?.show(ActivityUtils.getTopActivity())
                        }
                        timerPlaqueLoading = true
                    }
                }).apply { load() }
    }

    /**
     * Double-mode handling. When AppConfigHolder.isEnabled, the view model is asked after 2 s for
     * the low-ecpm flag, which comes back through liveLowEcpmAmoutFlag. Otherwise the increase
     * label is filled and animated in after 2 s.
     */
    private fun receiveDoublePacketDoSomething(data: NewPeopleReward) {
        EventTracker.trackEvent(StringCipher.decrypt(""), null)
        if (AppConfigHolder.isEnabled) {
            ThreadHelper.postMainDelayed({
                vm.processLowEcpAmountFlag()
            }, 2000)
        } else {
            binding.redPacketTvAmountRate.text = StringCipher.decrypt("") +
                    (NumberUtils.toDouble(data.rewardCoid).toBigDecimal() - NumberUtils.toDouble(redPacketValue).toBigDecimal()).toPlainString()
            ThreadHelper.postMainDelayed({
                ViewUtils.show(binding.redPacketLayoutAmountRate)
                amountRateAnimationIn(binding.redPacketLayoutAmountRate)
            }, 2000)
        }
    }

    /**
     * First-packet handling: marks the guide as finished, notifies RewardHelper and keeps
     * rewardCoid for the double-video navigation.
     */
    private fun receiveFirstPacketDoSomething(data: NewPeopleReward) {
        EventTracker.trackEvent(StringCipher.decrypt(""), null)
        GuideRewardUtils.setIsFinishGuide(true)
        RewardHelper.notifyShown(this)
        value = data.rewardCoid
        if (AppConfigHolder.isEnabled) {
            ThreadHelper.postMainDelayed({
                ViewUtils.show(binding.redPacketTvAmountFlag)
                binding.redPacketTvAmountFlag.text = StringCipher.decrypt("")
                amountRateAnimationIn(binding.redPacketTvAmountFlag)
            }, 2000)
        }
    }

    private fun releaseCountDown() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    /**
     *
     * @param millisInFuture Long
     * @param steps Int 多少步完成展示
     */
    private fun startCountDown(millisInFuture: Long, steps: Int) {
        // Prevents a timer from starting on a destroyed activity.
        if (isDestroyed) {
            return
        }
        releaseCountDown()
        // With 10000 ms and 100 steps this gives a 100 ms interval. Since progress starts at 5, it
        // reaches 100 after about 95 ticks and then stays there.
        val interval = millisInFuture / steps
        countDownTimer = object : CountDownTimer(millisInFuture, interval) {
            override fun onTick(millisUntilFinished: Long) {
                if (!isDestroyed) {
                    countDownProgress++
                    if (countDownProgress > steps) {
                        countDownProgress = steps
                    }
                    binding.redPacketLayoutPb.setProgress(countDownProgress)
                }
            }

            // Reveals the controls unless onAdShowed has already cancelled this timer.
            override fun onFinish() {
                flowAdShowed()
            }
        }
        countDownTimer?.start()
    }

    override fun finish() {
        super.finish()
        if (amountDouble) {
            // The custom exit transition is used only in double mode; calling it after finish
            // applies it to this activity's exit.
            overridePendingTransition(
                    0,
                    R.anim.activity_new_packet_exit
            )
        }
    }

    override fun initData() {
        //这里获取穿进来的参数
        vm.initData(amountDouble)
        // 倒计时 10 秒 为了让进度条不会突然跳变，所以100份进度来走
        startCountDown(10000L, 100)
        //延迟展示双倍与提现
        delayDoubleView()

        loadFlowAd()
        //设置默认动画渐变初始值
        binding.redPacketLayoutAmountRate.alpha = 0f
        //自定义字体
        binding.redPacketTvAmount.typeface = Typeface.createFromAsset(assets, StringCipher.decrypt(""))
        //追踪记录
        vm.trackRedPacketDialogShow(amountDouble)
        // In double mode the amount view starts at redPacketValue; the later liveAmount update
        // uses the 1.5 s duration and interpolator set here.
        if (amountDouble) {
            binding.redPacketTvAmount.setAnimationDuration(1500)
            binding.redPacketTvAmount.setAnimationInterpolator(FastOutSlowInInterpolator())
            binding.redPacketTvAmount.setText(redPacketValue, false)
            //双倍不同的 ecpm 显示
            vm.processDoubleDifferentEcpm()
        } else {
            //不同ecpm 需要处理的操作
            vm.processDifferentEcpm()
        }
        //请求数据
        vm.getReward(0, ecpm)

        // Each reward runs the mode-specific handling, then the remaining-times tips and the
        // amount update.
        vm.liveReward.observe(this) { data ->
            if (!amountDouble) {
                //只有第一次才需要处理的业务
                receiveFirstPacketDoSomething(data)
            } else {
                receiveDoublePacketDoSomething(data)
            }

            SceneAdSdk.notifyWebPageMessage(
                    StringCipher.decrypt(""),
                    ""
            )
            //剩余次数文案处理
            vm.getRemainingAdTimesTips(data)
            //更新金额
            vm.updateAmount(data.rewardCoid)
        }

        vm.liveError.observe(this) { msg ->
            AppUtils.showToast(this, msg)
        }

        // Shows the flag text with the same fade-in and float-out sequence as the first-packet
        // flag.
        vm.liveLowEcpmAmoutFlag.observe(this) { value ->
            ViewUtils.show(binding.redPacketTvAmountFlag)
            binding.redPacketTvAmountFlag.text = value
            amountRateAnimationIn(binding.redPacketTvAmountFlag)
        }

        with(vm) {
            liveTvWithdraw.observe(this@RedPacketResultDialog) { tips ->
                binding.redPacketTvWithdraw.text = tips
            }

            liveIncentiveVideo.observe(this@RedPacketResultDialog) {
                // The view model's incentive-video signal routes away and then closes this screen.
                ARouter.getInstance()
                        .build(StringCipher.decrypt(""))
                        .withString(
                                StringCipher.decrypt(""),
                                StringCipher.decrypt("")
                        )
                        .withString(
                                StringCipher.decrypt(""),
                                StringCipher.decrypt("")
                        )
                        .navigation()
                finish()
            }

            // The withdraw result reports the click with true, notifies the web page and closes.
            liveWithdrawClick.observe(this@RedPacketResultDialog) {
                //关闭当前的 dialog
                vm.dialogClick(true)
                SceneAdSdk.notifyWebPageMessage(
                        StringCipher.decrypt(""),
                        ""
                )
                finish()
            }

            liveTvDouble.observe(this@RedPacketResultDialog) { tips ->
                binding.redPacketTvDouble.text = tips
            }

            liveIvDoubleMovieVisible.observe(this@RedPacketResultDialog) {
                binding.redPacketIvDoubleMovie.visibility = it
            }

            liveRemainingAdTimesTips.observe(this@RedPacketResultDialog) {
            }

            liveRemainingAdTimesTipsVisible.observe(this@RedPacketResultDialog) {
            }

            liveAmount.observe(this@RedPacketResultDialog) {
                binding.redPacketTvAmount.setText(it.first, it.second)
            }
        }

        // The interstitial is used only in first-packet mode. Loading and the timer start
        // together, and whichever finishes later shows the ad.
        if (!amountDouble) {
            loadTimerPlaque()
            startPlaqueTimer()
        }
    }

    override fun initView() {
        //设置状态栏
        StatusBarUtils.setLightStatusBar(this, false)
        //默认透明度为0
        binding.redPacketLayoutAmountRate.alpha = 0f

        // Reports the close and notifies the web animation before finishing.
        ViewUtils.setOnClick(binding.redPacketIvClose) {
            vm.clickCloseButton(amountDouble)
            vm.notifyWebRedPacketAnimation(amountDouble)
            finish()
        }

        // The event is tracked only in first-packet mode. The route receives the double video ad
        // id and the stored first reward value.
        ViewUtils.setOnClick(binding.redPacketLayoutDoubleMovie) {
            if (!amountDouble) {
                EventTracker.trackEvent(StringCipher.decrypt(""), null)
            }
            vm.dialogClick(false)
            ARouter.getInstance()
                    .build(StringCipher.decrypt(""))
                    .withString(
                            StringCipher.decrypt(""),
                            StringCipher.decrypt("")
                    )
                    .withString(
                            StringCipher.decrypt(""),
                            vm.doubleIncentiveVideoAdId()
                    )
                    .withString(StringCipher.decrypt(""), value)
                    .navigation()

            finish()
        }

        // The view model decides the result and answers through liveWithdrawClick.
        ViewUtils.setOnClick(binding.redPacketTvWithdraw) {
            vm.processTvWithdrawClick()
        }
    }

    override fun getBinding(inflater: LayoutInflater): ActivityRedPacketResultBinding {
        return ActivityRedPacketResultBinding.inflate(inflater)
    }

    /**
     * Back presses are swallowed, so the screen closes only through the close, double or withdraw
     * actions.
     */
    override fun onBackPressed() {
        //克制 super.onBackPressed() 的调用
    }

    /**
     * MainScope runs the timer callbacks on the main thread, where the ad shows and flag writes
     * happen.
     */
    private val scope: CoroutineScope = MainScope()

    private fun startPlaqueTimer() {
        scope.launch {
            // Timer.create gets 9, this coroutine's scope, a per-second logging callback and a
            // finish block. The job is kept so onDestroy can cancel it.
            plaqueTimer = Timer.create(
                    9,
                    this,
                    { secondRemaining: Int ->
                        LogUtils2.log(StringCipher.decrypt("") + secondRemaining)
                    }
            ) {
                if (timerPlaqueLoading) {
                    timerPlaqueAd?.show(ActivityUtils.getTopActivity())
                }
                plaqueTimerFinish = true
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the feed ad before the plaque ad, timer job, view animations and countdown.
        flowAd?.destroy()
        //删除
        timerPlaqueAd?.destroy()
        //取消
        plaqueTimer?.cancel()
        //删除
        timerPlaqueAd?.destroy()
        //清除动画
        binding.redPacketTvWithdraw.clearAnimation()
        binding.redPacketLayoutDoubleMovie.clearAnimation()
        releaseCountDown()
    }
}
