package com.quavafen.stepaward.module.mine;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.quavafen.stepaward.R;
import com.quavafen.stepaward.base.utils.DeviceInfoUtils;
import com.quavafen.stepaward.base.utils.EventTracker;
import com.quavafen.stepaward.base.view.CommonDialog;
import com.quavafen.stepaward.business.ab.CommonABTestManager;
import com.quavafen.stepaward.business.event.UserRefreshEvent;
import com.quavafen.stepaward.business.event.WithdrawStatusEvent;
import com.quavafen.stepaward.business.fragment.BaseSimpleFragment;
import com.quavafen.stepaward.business.net.bean.account.JbbWithdrawAbInfo;
import com.quavafen.stepaward.business.net.bean.account.UserInfo;
import com.quavafen.stepaward.business.net.bean.account.WithdrawConfig;
import com.quavafen.stepaward.module.dialog.guide.GuideRewardUtils;
import com.quavafen.stepaward.module.dialog.withdraw.WithdrawExceedDialog;
import com.quavafen.stepaward.module.mine.view.ActivityEntranceConfigView;
import com.quavafen.stepaward.module.mine.view.MarqueeTextView;
import com.quavafen.stepaward.module.mine.view.MineView;
import com.obraren.sceneadsdk.adcore.ad.listener.SimpleAdListener;
import com.obraren.sceneadsdk.adcore.core.AdWorker;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.base.common.ad.SceneAdPath;
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;
import com.obraren.sceneadsdk.support.functions.jindou_pendant.view.JindouFloatView;
import com.obraren.sceneadsdk.support.views.ticker.TickerView;
import com.obraren.step_obraren.StringCipher;
import com.obraren.tool.network.NetUrlHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

import unnamed.CoinRewardDialog;
import unnamed.DialogUtils;
import unnamed.EncodedMessages;
import unnamed.JsBridgeHandler;
import unnamed.AppUtils;
import unnamed.WithdrawPresenter;
import unnamed.TabCache;

public class MineFragment extends BaseSimpleFragment<WithdrawPresenter> implements MineView {

    public static final String GROUP_A = StringCipher.decode("");
    public static final String GROUP_B = StringCipher.decode("");
    boolean isViewCreated = false;
    LottieAnimationView guideFinger;
    private View mStatusBar;
    private RelativeLayout mm_view;
    private WithdrawConfig mWithdrawConfig;

    private Timer mWithdrawTimer;
    private long mCountDownSecs;
    private LinearLayout llWithdrawContent;
    private TickerView tvCoin;
    private TextView tvGoSign;
    private ImageView ivRedPackage;
    private FrameLayout flAdContainer;//广告容器
    private ImageView ivGoldPigAward;//金猪奖励
    private LinearLayout llRedPackageBox;
    private ActivityEntranceConfigView activityEntranceConfigView;//活动入口容器
    private TextView tvEnterInviteCode;//输入邀请码
    private LinearLayout llWithdrawComplaint;//提现投诉
    private MarqueeTextView tvMarquee;//跑马灯
    private TextView tvTransferMoney;//零钱转红包
    private RelativeLayout rlGuideWithdraw;//提现引导布局
    private TextView tvGuideWithdrawContent;//提现引导提示文案
    private TextView tvGuideWithdrawProgressContent;//提现引导提示文案
    private ProgressBar progressBarGuideWithdraw;//提现引导提示进度条
    private LinearLayout llGuideWithdrawBtn;//提现引导按钮
    private TextView tvGuideWithdrawBtnContent;//提现引导按钮文案
    private TextView tvGuideWithdrawBtnCountDown;//提现引导按钮倒计时
    private TextView tvGuideWithdrawTitle;//提现引导标题
    private JindouFloatView jindouFloatView;//金豆悬浮控件
    private TextView tvGuideWithdrawTitleGroup;//分组提现引导标题
    private TextView tvGuideWithdrawContentGroup;//提现按钮上面的提示内容
    private LinearLayout llProgressGuideWithdraw;//提现进度条
    private TextView tvNewUserSignTips;//新人签到引导文案
    private RelativeLayout rlNewUserWithdrawTips;//新用户提现引导
    private boolean isVisibleToUser;
    private AdWorker mAdWorker;
    private TabCache mCacheModel;
    private AdWorkerParams params;
    /**
     * 倒计时格式化用的时间基准偏移
     */
    private static final long BASE_TIME = 16 * 360 * 10000;
    private UserInfo userInfo;
    private int oldCoin=0;
    private boolean isFirstLoadData=true;

    private void handleMyViewInterstitial() {
        if (mCacheModel == null){
            mCacheModel = new TabCache(getContext());
        }
        boolean isopen = mCacheModel.isEnabled();
        Log.i(StringCipher.decode(""), StringCipher.decode("") + isopen);
        if (isopen) {
            if (mCacheModel.getCount() <= 0){
                Log.i(StringCipher.decode(""), StringCipher.decode(""));
                //展示
                AdWorkerParams params = new AdWorkerParams();
                params.setBannerContainer(mm_view);
                SceneAdRequest adRequest = new SceneAdRequest(StringCipher.decode(""));
                AdWorker adWorker = new AdWorker(getActivity(), adRequest, params);
                adWorker.load();
                adWorker.setAdListener(new SimpleAdListener() {
                    @Override
                    public void onAdLoaded() {
                        if (adWorker != null) {
                            adWorker.show(getActivity());
                        }
                    }
                });
            } else {
                int count = mCacheModel.getCount();
                int interval = mCacheModel.getInterval();
                if (interval == 0) {
                    return;
                }
                Log.i(StringCipher.decode(""), StringCipher.decode("") + count + StringCipher.decode("") + interval);
                if (count % interval == 0 && count > 0) {
                    //展示
                    AdWorkerParams params = new AdWorkerParams();
                    params.setBannerContainer(mm_view);
                    SceneAdRequest adRequest = new SceneAdRequest(StringCipher.decode(""));
                    AdWorker adWorker = new AdWorker(getActivity(), adRequest, params);
                    adWorker.load();
                    adWorker.setAdListener(new SimpleAdListener() {
                        @Override
                        public void onAdLoaded() {
                            if (adWorker != null) {
                                adWorker.show(getActivity());
                            }
                        }
                    });
                }
            }
        }
        mCacheModel.saveState();
    }

    private void initJbbWithdrawAb(WithdrawConfig withdrawConfig) {
        stopAnim();
        if (rlGuideWithdraw == null) {
            return;
        }
        if (withdrawConfig == null || withdrawConfig.getJbbWithdrawAb() == null) {
            rlGuideWithdraw.setVisibility(View.GONE);
            EventBus.getDefault().post(new WithdrawStatusEvent(2));
            return;
        }
        rlGuideWithdraw.setVisibility(View.VISIBLE);
        if (tvGuideWithdrawBtnCountDown == null || tvGuideWithdrawTitle == null || tvGuideWithdrawContent == null || tvGuideWithdrawProgressContent == null || llProgressGuideWithdraw == null || tvGuideWithdrawTitleGroup == null || tvGuideWithdrawContentGroup == null) {
            return;
        }
        tvGuideWithdrawBtnCountDown.setVisibility(View.GONE);
        tvGuideWithdrawTitle.setVisibility(View.GONE);
        tvGuideWithdrawContent.setVisibility(View.GONE);
        tvGuideWithdrawProgressContent.setVisibility(View.GONE);
        llProgressGuideWithdraw.setVisibility(View.GONE);
        tvGuideWithdrawTitleGroup.setVisibility(View.GONE);
        tvGuideWithdrawContentGroup.setVisibility(View.GONE);

        JbbWithdrawAbInfo jbbWithdrawAbInfo = withdrawConfig.getJbbWithdrawAb();
        float money = jbbWithdrawAbInfo.getMoney() > 0 ? jbbWithdrawAbInfo.getMoney() : 0;
        String group = jbbWithdrawAbInfo.getGroup();
        if (GROUP_B.equals(group)) {
            tvGuideWithdrawTitleGroup.setVisibility(View.VISIBLE);
            tvGuideWithdrawContentGroup.setVisibility(View.VISIBLE);
            tvGuideWithdrawContentGroup.setText(TextUtils.isEmpty(jbbWithdrawAbInfo.getContent()) ? String.format(StringCipher.decode(""), money) : jbbWithdrawAbInfo.getContent());
        }
        tvGuideWithdrawBtnContent.setText(jbbWithdrawAbInfo.getButtonText());
        jbbWithdrawAbInfo = withdrawConfig.getJbbWithdrawAb();
        long countDownSecs = jbbWithdrawAbInfo.getCountDownSecs();
        if (countDownSecs == 0) {
            tvGuideWithdrawBtnCountDown.setVisibility(View.GONE);
            if (jbbWithdrawAbInfo.isCanWithdraw()) {
                playAnim();
                EventBus.getDefault().post(new WithdrawStatusEvent(1, withdrawConfig));
            } else {
                progressBarGuideWithdraw.setProgress(100);
                llGuideWithdrawBtn.setAlpha(0.5f);
                tvGuideWithdrawBtnCountDown.setVisibility(View.GONE);
                EventBus.getDefault().post(new WithdrawStatusEvent(2));
            }
        } else {
            EventTracker.trackPairs(StringCipher.decode(""), String.valueOf(GuideRewardUtils.getsProgressCount()));
            EventBus.getDefault().post(new WithdrawStatusEvent(1, withdrawConfig));
            tvGuideWithdrawBtnCountDown.setVisibility(View.VISIBLE);
            startWithdrawCountDown(countDownSecs);
        }
    }

    private void initListeners(View rootView) {
        tvGoSign.setOnClickListener(v -> {
            if (TextUtils.equals(tvGoSign.getText().toString(), getString(R.string.mine_sign_tips_new))) {
                ARouter.getInstance().build(StringCipher.decode("")).withString(StringCipher.decode(""), StringCipher.decode("")).navigation();
            } else {
                JsBridgeHandler.openPage(getContext(), StringCipher.decode(""));
            }
            EventTracker.trackPairs(StringCipher.decode(""), StringCipher.decode(""));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        rootView.findViewById(R.id.tv_new_user_sign).setOnClickListener(v -> {
            if (TextUtils.equals(tvGoSign.getText().toString(), getString(R.string.mine_sign_tips_new))) {
                ARouter.getInstance().build(StringCipher.decode("")).withString(StringCipher.decode(""), StringCipher.decode("")).navigation();
            } else {
                JsBridgeHandler.openPage(getContext(), StringCipher.decode(""));
            }
            EventTracker.trackPairs(StringCipher.decode(""), StringCipher.decode(""));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        rootView.findViewById(R.id.iv_setting).setOnClickListener(v -> {
            ARouter.getInstance().build(StringCipher.decode("")).navigation();
            EventTracker.trackPairs(StringCipher.decode(""), StringCipher.decode(""));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        rootView.findViewById(R.id.tv_withdraw_detail).setOnClickListener(v -> {
            ARouter.getInstance().build(StringCipher.decode("")).navigation();
            EventTracker.trackPairs(StringCipher.decode(""), StringCipher.decode(""));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        rootView.findViewById(R.id.iv_withdraw_problem).setOnClickListener(v -> {
            ARouter.getInstance().build(StringCipher.decode("")).withString(StringCipher.decode(""), StringCipher.decode("")).withString(StringCipher.decode(""), NetUrlHelper.getFullUrl(EncodedMessages.MESSAGE_FORMAT_3)).navigation();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        rootView.findViewById(R.id.ll_withdraw_complaint).setOnClickListener(v -> {
            if(userInfo != null) {
                new CommonDialog.Builder(getContext()).setTitle(userInfo.getPopUpTitle()).setContent(userInfo.getPopUpContent()).create().show();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        llGuideWithdrawBtn.setOnClickListener(v -> {
            EventTracker.trackPairs(StringCipher.decode(""), String.valueOf(GuideRewardUtils.getsProgressCount()));
            if (mWithdrawConfig == null || mWithdrawConfig.getJbbWithdrawAb() == null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            JbbWithdrawAbInfo jbbWithdrawAbInfo = mWithdrawConfig.getJbbWithdrawAb();
            long countDownSecs = jbbWithdrawAbInfo.getCountDownSecs();
            if (countDownSecs != 0) {
                if (!GROUP_A.equals(jbbWithdrawAbInfo.getGroup()) && !TextUtils.isEmpty(jbbWithdrawAbInfo.getGroup())) {
                    Toast.makeText(getContext(), StringCipher.decode(""), Toast.LENGTH_SHORT).show();
                }
                EventBus.getDefault().post(new UserRefreshEvent(0));
            } else if (jbbWithdrawAbInfo.isCanWithdraw()) {
                DialogUtils.showDialog(getContext(), StringCipher.decode("") + jbbWithdrawAbInfo.getMoney(), true, StringCipher.decode(""));
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    private void initView(View rootView) {
        guideFinger = (LottieAnimationView) rootView.findViewById(R.id.guide_finger);
        mm_view = (RelativeLayout) rootView.findViewById(R.id.mm_view);
        llWithdrawContent = (LinearLayout) rootView.findViewById(R.id.ll_withdraw_content);
        tvCoin = rootView.findViewById(R.id.tv_coin);
        rlNewUserWithdrawTips = rootView.findViewById(R.id.rl_new_user_withdraw_tips);
        tvGoSign = (TextView) rootView.findViewById(R.id.tv_go_sign);
        tvTransferMoney = (TextView) rootView.findViewById(R.id.tv_transfer_money);
        tvNewUserSignTips = (TextView) rootView.findViewById(R.id.tv_new_user_sign_tips);
        ivRedPackage = (ImageView) rootView.findViewById(R.id.iv_red_package);
        flAdContainer = (FrameLayout) rootView.findViewById(R.id.fl_ad_container);
        ivGoldPigAward = (ImageView) rootView.findViewById(R.id.iv_gold_pig_award);
        llRedPackageBox = (LinearLayout) rootView.findViewById(R.id.ll_red_package_box);
        activityEntranceConfigView = (ActivityEntranceConfigView) rootView.findViewById(R.id.activity_entrance_config);
        tvEnterInviteCode = (TextView) rootView.findViewById(R.id.tv_enter_invite_code);
        rlGuideWithdraw = (RelativeLayout) rootView.findViewById(R.id.rl_guide_withdraw);
        tvGuideWithdrawContent = (TextView) rootView.findViewById(R.id.tv_guide_withdraw_content);
        tvGuideWithdrawProgressContent = (TextView) rootView.findViewById(R.id.tv_guide_withdraw_progress_content);
        progressBarGuideWithdraw = (ProgressBar) rootView.findViewById(R.id.progress_guide_withdraw);
        llGuideWithdrawBtn = (LinearLayout) rootView.findViewById(R.id.ll_guide_withdraw_btn);
        tvGuideWithdrawBtnContent = (TextView) rootView.findViewById(R.id.tv_guide_withdraw_btn_content);
        tvGuideWithdrawBtnCountDown = (TextView) rootView.findViewById(R.id.tv_guide_withdraw_btn_count_down);
        tvGuideWithdrawTitle = (TextView) rootView.findViewById(R.id.tv_guide_withdraw_title);
        jindouFloatView = rootView.findViewById(R.id.fl_jindou);
        tvGuideWithdrawTitleGroup = (TextView) rootView.findViewById(R.id.tv_guide_withdraw_title_group);
        tvGuideWithdrawContentGroup = (TextView) rootView.findViewById(R.id.tv_guide_withdraw_content_group);
        llProgressGuideWithdraw = (LinearLayout) rootView.findViewById(R.id.ll_progress_guide_withdraw);
        tvMarquee = (MarqueeTextView) rootView.findViewById(R.id.tv_marquee);
        llWithdrawComplaint = (LinearLayout) rootView.findViewById(R.id.ll_withdraw_complaint);
        mStatusBar = rootView.findViewById(R.id.bar_status_bar);
        DeviceInfoUtils.setViewStatusBarHeight(getContext(),mStatusBar);
        try {
            Typeface typeface = ResourcesCompat.getFont(getContext(), R.font.din_alternate_bold);
            tvCoin.setTypeface(typeface);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        CharSequence defaultText = StringCipher.decode("");
        SpannableStringBuilder builder = new SpannableStringBuilder(defaultText);
        builder.setSpan(new ForegroundColorSpan(Color.parseColor(StringCipher.decode(""))), 6, 8, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvNewUserSignTips.setText(builder);

    }

    private void initWithdrawLayout(WithdrawConfig withdrawConfig) {
        List<WithdrawConfig.WithdrawListBean> withdrawList = withdrawConfig.getWithdrawList();
        if (withdrawList == null || withdrawList.size() == 0 || llWithdrawContent == null || rlNewUserWithdrawTips == null) {
            return;
        }
        llWithdrawContent.removeAllViews();
        for (int i = 0; i < withdrawList.size(); i++) {
            WithdrawConfig.WithdrawListBean bean = withdrawList.get(i);
            View inflate = LayoutInflater.from(getContext()).inflate(R.layout.item_withdraw_money, llWithdrawContent, false);
            if (i == 0) {
                ((ViewGroup.MarginLayoutParams) inflate.getLayoutParams()).setMargins(0, 0, 0, 0);
            }
            inflate.findViewById(R.id.iv_subscript).setVisibility(bean.isShow() ? View.VISIBLE : View.INVISIBLE);
            final int position = i;
            inflate.setOnClickListener(v -> {
                if (bean.isShow() && userInfo != null && userInfo.getSignCount() < 2) {
                    if (!v.isSelected()) {
                        rlNewUserWithdrawTips.setVisibility(View.VISIBLE);
                    }
                } else {
                    rlNewUserWithdrawTips.setVisibility(View.GONE);
                }
                for (int j = 0; j < llWithdrawContent.getChildCount(); j++) {
                    llWithdrawContent.getChildAt(j).setSelected(false);
                }
                v.setSelected(true);
                if (userInfo != null) {
                    if (bean.isShow() && userInfo.getSignCount() < 2) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    if (userInfo.getCoin() >= withdrawList.get(position).getCoin()) {
                        DialogUtils.showDialog(getContext(), StringCipher.decode("") + bean.getMoney(), true, StringCipher.decode(""));
                    } else {
                        balanceNotEnough(StringCipher.decode(""), StringCipher.decode(""));
                    }
                } else {
                    AppUtils.showToast(getContext(), StringCipher.decode(""));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            ((TextView) inflate.findViewById(R.id.tv_withdraw_money)).setText("" + bean.getMoney());
            ((TextView) inflate.findViewById(R.id.tv_paid_coin)).setText(bean.getCoin() + StringCipher.decode(""));
            llWithdrawContent.addView(inflate);
        }

    }

    /**
     * 加载广告
     */
    private void loadAd() {
        if (params == null) {
            params = new AdWorkerParams();
            params.setBannerContainer(flAdContainer);
        }
        if (mAdWorker == null) {
            SceneAdRequest adRequest = new SceneAdRequest(StringCipher.decode(""));
            mAdWorker = new AdWorker(getActivity(), adRequest, params, new SimpleAdListener() {
                @Override
                public void onAdShowFailed() {

                }

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                }

                @Override
                public void onAdClicked() {

                }

                @Override
                public void onVideoFinish() {
                    super.onVideoFinish();
                }

                @Override
                public void onAdLoaded() {
                    if (flAdContainer != null && flAdContainer.getChildCount() > 0) {
                        for (int i = flAdContainer.getChildCount() - 1; i >= 0; i--) {
                            flAdContainer.removeView(flAdContainer.getChildAt(i));
                        }
                    }
                    mAdWorker.show(getActivity());
                }

                @Override
                public void onAdFailed(String msg) {

                }
            });

        }
        mAdWorker.load();
    }

    private void onResumeView() {
        if (tvMarquee != null && tvMarquee.getVisibility() == View.VISIBLE) {
            tvMarquee.resumeScroll();
        }
    }

    private void onStopView() {
        if (tvMarquee != null && tvMarquee.getVisibility() == View.VISIBLE) {
            tvMarquee.pauseScroll();
        }
    }

    private void playAnim() {
        if (guideFinger != null) {
            guideFinger.setVisibility(View.VISIBLE);
            guideFinger.post(() -> {
                guideFinger.setAnimation(StringCipher.decode(""));
                guideFinger.playAnimation();
            });
        }
    }

    private void requestData() {
        if (mPresenter != null) {
            mPresenter.loadUserInfo();
            mPresenter.loadWithdrawConfig();
        }
    }

    private void startWithdrawCountDown(long countDownSecs) {
        if (mWithdrawTimer != null) {
            mWithdrawTimer.cancel();
            mWithdrawTimer = null;
        }
        mCountDownSecs = BASE_TIME + countDownSecs * 1000;
        SimpleDateFormat sdf = new SimpleDateFormat(StringCipher.decode(""));
        final Date date = new Date(mCountDownSecs);
        mWithdrawTimer = new Timer();
        mWithdrawTimer.schedule(new TimerTask() {

            @Override
            public void run() {
                runInUIThread(() -> updateCountDown(date, sdf));
            }

            private void updateCountDown(Date date, SimpleDateFormat sdf) {
                if (mWithdrawTimer == null) {
                    return;
                }
                date.setTime(mCountDownSecs);
                String str = sdf.format(date);
                if (mCountDownSecs - BASE_TIME <= 0) {
                    requestData();
                    if (mWithdrawTimer != null) {
                        mWithdrawTimer.cancel();
                        mWithdrawTimer = null;
                    }
                    if(CommonABTestManager.getTestGroup(75).equalsIgnoreCase(StringCipher.decode("")))
                    {
                        ARouter.getInstance().build(StringCipher.decode("")).navigation();
                    }
                    return;
                }
                if (tvGuideWithdrawBtnCountDown != null) {
                    tvGuideWithdrawBtnCountDown.setText(str);
                }
                mCountDownSecs -= 1000;
            }

        }, 0, 1000);
    }

    private void stopAnim() {
        if (guideFinger != null) {
            guideFinger.cancelAnimation();
            guideFinger.setVisibility(View.GONE);
        }
    }

    @Override
    public void balanceNotEnough(String title, String content) {
        new CommonDialog.Builder(getContext()).setTitle(title).setContent(content).setPositiveButton(StringCipher.decode(""), dialog -> {
            dialog.dismiss();
            EventBus.getDefault().post(new UserRefreshEvent(0));
            EventTracker.trackPairs(StringCipher.decode(""), StringCipher.decode(""));
        }).create().show();
    }

    @Override
    public void commonNetworkFail(String msg) {
        AppUtils.showToast(getContext(), msg);
    }

    @Override
    protected int getContentViewId() {
        isViewCreated = true;
        return R.layout.fragment_mine;
    }

    @Override
    public void onDestroy() {
        isViewCreated = false;
        if (mWithdrawTimer != null) {
            mWithdrawTimer.cancel();
            mWithdrawTimer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        requestData();
        onResumeView();
    }

    @Override
    public void onViewCreated(@NonNull View rootView, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        initView(rootView);
        initListeners(rootView);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        if (isVisibleToUser && isViewCreated) {
            requestData();
            loadAd();
            onResumeView();
            handleMyViewInterstitial();
        } else {
            onStopView();
        }

    }

    @Override
    public void showError() {
        AppUtils.showToast(getContext(), StringCipher.decode(""));
    }

    @Override
    public void showFloatJinDouView() {
        if (jindouFloatView != null) {
            jindouFloatView.startListener(new SceneAdPath());
        }
    }

    @Override
    public void updateUserInfo(UserInfo userInfo) {
        if (tvCoin == null || userInfo == null) {
            return;
        }
        tvEnterInviteCode.setVisibility(userInfo.isShowInvitedCodeButton() ? View.VISIBLE : View.GONE);

        if (isVisibleToUser && !isFirstLoadData && userInfo.getCoin() > oldCoin) {
            new CoinRewardDialog(getContext(), userInfo.getCoin() - oldCoin + "", tvCoin, () -> {
                if (tvCoin != null) {
                    tvCoin.setText(userInfo.getCoin() + "");
                }
            }).show();
            oldCoin = userInfo.getCoin();
        }else if(isVisibleToUser){
            tvCoin.setText(userInfo.getCoin() + "");
            oldCoin = userInfo.getCoin();
        }
        if (isFirstLoadData){
            oldCoin = userInfo.getCoin();
            isFirstLoadData = false;
            tvCoin.setText(userInfo.getCoin() + "");
        }

        this.userInfo = userInfo;
        float money = userInfo.getCoin() * 1.0f / 10000;
        tvTransferMoney.setText(StringCipher.decode("") + String.format(StringCipher.decode(""), money) + StringCipher.decode(""));
        if (userInfo.getMyViewConfigList() != null) {
            llRedPackageBox.setVisibility(View.VISIBLE);
            activityEntranceConfigView.setData(userInfo.getMyViewConfigList());
        } else {
            llRedPackageBox.setVisibility(View.GONE);
        }
        llWithdrawComplaint.setVisibility(View.GONE);
        String withdrawFailureContent = userInfo.getWithdrawFailureContent();
        if (!TextUtils.isEmpty(withdrawFailureContent)) {
            llWithdrawComplaint.setVisibility(View.VISIBLE);
            tvMarquee.setText(withdrawFailureContent);
            tvMarquee.resumeScroll();
        } else {
            tvMarquee.pauseScroll();
        }
    }

    @Override
    public void updateWithdrawConfig(WithdrawConfig withdrawConfig) {
        runInUIThread(() -> {
            mWithdrawConfig = withdrawConfig;
            if (withdrawConfig == null || llWithdrawContent == null) {
                return;
            }
            initJbbWithdrawAb(withdrawConfig);
            initWithdrawLayout(withdrawConfig);
        });

    }

    @Override
    public void withdrawExceedLimit(float money, int times, int limit) {
        String title, content;
        if (times > 0) {
            title = StringCipher.decode("") + money + StringCipher.decode("");
            content = StringCipher.decode("");
        } else {
            title = StringCipher.decode("");
            content = StringCipher.decode("");
        }
        new WithdrawExceedDialog(getContext(), title, content, limit - times, limit, StringCipher.decode(""), null).show();
    }

    @Override
    public void withdrawFail(String title, String content) {
        new CommonDialog.Builder(getContext()).setTitle(title).setContent(content).create().show();
    }

    @Override
    protected WithdrawPresenter getPresenter() {
        return new WithdrawPresenter(getContext(), this);
    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void firstInit() {

    }

    @Override
    public void finishRefresh() {

    }

    @Override
    public void finishLoadMore() {

    }
}
