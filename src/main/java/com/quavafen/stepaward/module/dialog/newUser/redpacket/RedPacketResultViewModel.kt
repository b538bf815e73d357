/*
 * Drives the new-user red packet result dialog: the view observes the Live fields, and the methods
 * choose label texts, ad positions and visibilities from PolicyChecker.isEnabled(), the
 * amountDouble flag and a ConditionChecker test on the current AdRegistry entry. initData should
 * run first, because getFlowAdPosition, getReward, processRemainingAdTimesVisible and updateAmount
 * all read amountDouble. Reward and error results come from the repository and are exposed here as
 * the same Live instances. The three tracking methods pick an event name from isDouble and send it
 * with null extra data.
 */
package com.quavafen.stepaward.module.dialog.newUser.redpacket

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.Utils
import com.quavafen.stepaward.R
import com.quavafen.stepaward.base.utils.ConditionChecker
import com.quavafen.stepaward.base.utils.PolicyChecker
import com.quavafen.stepaward.module.dialog.newUser.RedPacketRepository
import com.quavafen.stepaward.module.main.bean.NewPeopleReward
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk
import com.obraren.step_obraren.StringCipher
import com.obraren.tool.base.live.Live
import com.obraren.tool.base.viewmodel.AbstractViewModel
import com.obraren.tool.utils.LogUtils2
import com.quavafen.stepaward.base.utils.EventTracker

import org.json.JSONObject

import unnamed.AdInfoMapper
import unnamed.AdRegistry
import unnamed.AmountFormatter

/**
 * 红包结果弹窗ViewModel
 */
class RedPacketResultViewModel : AbstractViewModel() {

    /**
     * Set only by initData and false until then, so calls made before it take the non-doubled
     * branches.
     */
    private var amountDouble: Boolean = false
    /**
     * Public and mutable; this class fills it from reward.surplusAdNum only in
     * getRemainingAdTimesTips with the policy enabled, so otherwise it stays 0 unless the view
     * assigns it.
     */
    var remainingAdTimes = 0

    private val repo = RedPacketRepository()

    /**
     * Both fields reuse the repository's Live objects, so values posted by requestReward reach
     * this ViewModel's observers directly.
     */
    val liveReward: Live<NewPeopleReward> = repo.rewardLive
    val liveError: Live<String> = repo.liveError

    val liveLowEcpmAmoutFlag: Live<String> = Live()
    val liveTvWithdraw: Live<String> = Live()
    val liveWithdrawClick: Live<Boolean> = Live()
    val liveIncentiveVideo: Live<Boolean> = Live()
    val liveTvDouble: Live<String> = Live()
    val liveIvDoubleMovieVisible: Live<Int> = Live()
    val liveRemainingAdTimesTips: Live<SpannableStringBuilder> = Live()
    val liveRemainingAdTimesTipsVisible: Live<Int> = Live()

    /**
     * First is the two-decimal amount text, second is the amountDouble flag at the moment of
     * formatting.
     */
    val liveAmount: Live<Pair<String, Boolean>> = Live()

    /**
     * 初始化数据
     */
    fun initData(amountDouble: Boolean) {
        this.amountDouble = amountDouble
    }

    /**
     * adId
     */
    fun doubleIncentiveVideoAdId(): String {
        // The video ad id depends only on the policy switch, not on amountDouble.
        return if (PolicyChecker.isEnabled()) StringCipher.decrypt("") else StringCipher.decrypt("")
    }

    /**
     * getAdPostion
     */
    fun getFlowAdPosition(): String {
        // Four outcomes: policy on or off, crossed with a doubled or normal packet.
        return if (PolicyChecker.isEnabled()) {
            if (amountDouble) {
                StringCipher.decrypt("")
            } else {
                StringCipher.decrypt("")
            }
        } else if (amountDouble) {
            StringCipher.decrypt("")
        } else {
            StringCipher.decrypt("")
        }
    }

    /**
     * 通知html红包动画
     */
    fun notifyWebRedPacketAnimation(isDouble: Boolean) {
        try {
            val json = JSONObject()
            // The message tells the web page 2 for a doubled packet and 1 for a normal one.
            val type = if (isDouble) 2 else 1
            json.put(StringCipher.decrypt(""), type)
            SceneAdSdk.notifyWebPageMessage(StringCipher.decrypt(""), json.toString())
        } catch (e: Exception) {
            // A failure while building or sending the message is only logged, so the dialog keeps
            // running.
            LogUtils2.log(StringCipher.decrypt("") + e.message)
        }
    }

    /**
     * click event for close btn
     */
    fun clickCloseButton(isDouble: Boolean) {
        EventTracker.trackEvent(if (isDouble) StringCipher.decrypt("")
                else StringCipher.decrypt(""), null)
    }


    /**
     * dialog click event
     */
    fun dialogClick(isDouble: Boolean) {
        EventTracker.trackEvent(if (isDouble) StringCipher.decrypt("")
                else StringCipher.decrypt(""), null)
    }

    /**
     * trackRedPacketDialogShow event
     */
    fun trackRedPacketDialogShow(isDouble: Boolean) {
        EventTracker.trackEvent(if (isDouble) StringCipher.decrypt("")
                else StringCipher.decrypt(""), null)
    }

    /**
     * 领取红包
     */
    fun getReward(redEnvelopeType: Int, ecpm: String) {
        // The flag is passed as 1 or 0; for example, a doubled dialog with ecpm "12.5" calls
        // requestReward(type, "12.5", 1).
        val flag = if (amountDouble) 1 else 0
        repo.requestReward(redEnvelopeType, ecpm, flag)
    }

    //======= statue =========================
    /**
     * 处理获取不同ecpm金额
     */
    fun processDifferentEcpm() {
        // With the policy on, the double label is fixed and only the video icon follows the ad
        // check; with it off, both follow the check.
        if (PolicyChecker.isEnabled()) {
            liveTvDouble.setValue(StringCipher.decrypt(""))
            if (ConditionChecker.check(AdInfoMapper.map(AdRegistry.current()))) {
                liveIvDoubleMovieVisible.setValue(View.VISIBLE)
            } else {
                liveIvDoubleMovieVisible.setValue(View.GONE)
            }
        } else {
            if (ConditionChecker.check(AdInfoMapper.map(AdRegistry.current()))) {
                liveTvDouble.setValue(StringCipher.decrypt(""))
                liveIvDoubleMovieVisible.setValue(View.VISIBLE)
            } else {
                liveTvDouble.setValue(StringCipher.decrypt(""))
                liveIvDoubleMovieVisible.setValue(View.GONE)
            }
        }
    }

    fun processDoubleDifferentEcpm() {
        if (PolicyChecker.isEnabled()) {
            // Only the policy-on branch also hides the double-video icon; otherwise its visibility
            // is left as it was.
            liveTvWithdraw.setValue(StringCipher.decrypt(""))
            liveIvDoubleMovieVisible.setValue(View.GONE)
        } else {
            liveTvWithdraw.setValue(StringCipher.decrypt(""))
        }
    }

    /**
     * 处理剩余的广告次数
     */
    fun processRemainingAdTimesVisible() {
        if (PolicyChecker.isEnabled()) {
            liveRemainingAdTimesTipsVisible.setValue(if (remainingAdTimes > 0) View.GONE else View.GONE)
        } else {
            if (!amountDouble) {
                liveRemainingAdTimesTipsVisible.setValue(View.GONE)
            } else {
                liveRemainingAdTimesTipsVisible.setValue(View.GONE)
            }
        }
    }

    /**
     * 处理点击提现按钮
     */
    fun processTvWithdrawClick() {
        // Posts true on every call, so each emission only signals a click.
        liveWithdrawClick.setValue(true)
    }

    /**
     *  处理超低ecpm 金额
     */
    fun processLowEcpAmountFlag() {
        liveLowEcpmAmoutFlag.setValue(StringCipher.decrypt(""))
    }

    fun getRemainingAdTimesTips(reward: NewPeopleReward) {
        if (PolicyChecker.isEnabled()) {
            // The count is stored before the tip is built; the number is then coloured as the
            // keyword.
            remainingAdTimes = reward.surplusAdNum
            liveRemainingAdTimesTips.setValue(spannableText(StringCipher.decrypt("") + remainingAdTimes + StringCipher.decrypt(""), remainingAdTimes.toString(), R.color.color_FBEC00))
        } else {
            if (ConditionChecker.check(AdInfoMapper.map(AdRegistry.current()))) {
                liveRemainingAdTimesTips.setValue(spannableText(StringCipher.decrypt(""), StringCipher.decrypt(""), R.color.color_FBEC00))
            } else {
                liveRemainingAdTimesTips.setValue(SpannableStringBuilder(StringCipher.decrypt("")))
            }
        }
    }

    /**
     * Wraps text in a builder and colours the first match of keyWorld with the colour resource
     * resId.
     */
    fun spannableText(text: String, keyWorld: String, resId: Int): SpannableStringBuilder {
        val str = text
        val spannableStringBuilder = SpannableStringBuilder(str)
        try {
            // If the keyword is absent, the plain text comes back with no span.
            if (str.contains(keyWorld, ignoreCase = false)) {
                // Only the first occurrence is coloured; for example, text "left 3 times" with
                // keyword "3" spans indices 5 to 6.
                val start = str.indexOf(keyWorld, 0, ignoreCase = false)
                val end = start + keyWorld.length
                val color = ContextCompat.getColor(Utils.getApp(), resId)
                val foregroundColorSpan = ForegroundColorSpan(color)
                // With SPAN_EXCLUSIVE_INCLUSIVE, text inserted at the span's end takes the colour,
                // while text inserted at its start does not.
                spannableStringBuilder.setSpan(foregroundColorSpan, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            }
        } catch (e: Exception) {
        }
        // Any exception inside the try, such as a missing colour resource, is dropped, and the
        // builder comes back without a span.
        return spannableStringBuilder
    }

    /**
     * 格式化金额为2位小数
     */
    fun updateAmount(data: String) {
        // The string is parsed first and then formatted to 2 decimal places before being posted
        // with the flag.
        val formattedAmount = AmountFormatter.format(AmountFormatter.parse(data), 2)
        liveAmount.value = Pair(formattedAmount, amountDouble)
    }
}
