package com.quavafen.stepaward.module.dialog.stepReward;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.stepaward.R;
import com.obraren.sceneadsdk.adcore.ad.listener.SimpleAdListener;
import com.obraren.sceneadsdk.adcore.core.AdWorker;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;
import com.obraren.step_obraren.StringCipher;

import com.quavafen.stepaward.base.utils.EventTracker;

public class StepRewardDialog extends Dialog {

    private int stepCount;

    private int rewardAmount;

    private String rewardTag;

    private Activity activity;

    private AdWorker adWorker;

    private DialogListener listener;

    private RewardGranter rewardGranter;

    public interface DialogListener {

        void onDismiss();

        void onVideoFinish();
    }

    public StepRewardDialog(Activity activity, int stepCount, int rewardAmount, String rewardTag) {
        super(activity, R.style.common_dialog_with_dim);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        this.activity = activity;
        this.stepCount = stepCount;
        this.rewardTag = rewardTag;
        this.rewardAmount = rewardAmount;

        View inflate = LayoutInflater.from(activity).inflate(R.layout.step_reward_dialog_layout, null, false);
        inflate.findViewById(R.id.watch_video_btn).setOnClickListener(this::onWatchVideoClick);
        inflate.findViewById(R.id.give_up_btn).setOnClickListener(this::onGiveUpClick);
        setContentView(inflate);

        rewardGranter = new RewardGranter(this.activity);
    }

    @SensorsDataInstrumented
    private void onGiveUpClick(View view) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onWatchVideoClick(View view) {
        loadAd();

        EventTracker.trackPairs(StringCipher.decrypt(""), StringCipher.decrypt(""));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void grantReward() {
        if (rewardGranter != null) {
            rewardGranter.grant(stepCount, rewardAmount, rewardTag);
        }
    }

    private void loadAd() {
        AdWorkerParams adWorkerParams = new AdWorkerParams();
        adWorker =
                new AdWorker(activity, new SceneAdRequest(StringCipher.decrypt("")), adWorkerParams,
                        new SimpleAdListener() {

                            @Override
                            public void onAdClicked() {
                            }

                            @Override
                            public void onAdLoaded() {
                                adWorker.show(activity);
                            }

                            @Override
                            public void onAdClosed() {
                                super.onAdClosed();
                                dismiss();
                            }

                            @Override
                            public void onRewardFinish() {
                                super.onRewardFinish();
                                grantReward();
                                if (listener != null) {
                                    listener.onVideoFinish();
                                }
                            }

                            @Override
                            public void onVideoFinish() {
                                super.onVideoFinish();
                            }

                            @Override
                            public void onAdShowFailed() {
                                dismiss();
                            }

                            @Override
                            public void onAdFailed(String message) {
                                dismiss();
                            }
                        });
        adWorker.load();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (listener != null) {
            listener.onDismiss();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    public void setListener(DialogListener listener) {
        this.listener = listener;
    }
}
