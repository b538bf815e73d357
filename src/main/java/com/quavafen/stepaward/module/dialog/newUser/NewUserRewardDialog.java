package com.quavafen.stepaward.module.dialog.newUser;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.stepaward.R;
import com.quavafen.stepaward.business.event.RewardEvent;
import com.obraren.sceneadsdk.adcore.ad.listener.SimpleAdListener;
import com.obraren.sceneadsdk.adcore.core.AdWorker;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;
import com.obraren.step_obraren.StringCipher;
import com.obraren.tool.network.NetUrlHelper;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import com.quavafen.stepaward.base.utils.EventTracker;
import unnamed.EncodedMessages;

public class NewUserRewardDialog extends Dialog {
    private AdWorker bannerAd;
    private AdWorker rewardAd;
    private String rewardAmount;
    private boolean adLoaded;
    private AdWorkerParams adParams;
    private TextView agreementText;
    private final View contentView;
    private Activity activity;

    public NewUserRewardDialog(Activity activity, String rewardAmount) {
        super(activity, R.style.common_dialog_with_dim);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        this.activity = activity;
        this.rewardAmount = rewardAmount;

        contentView = LayoutInflater.from(activity).inflate(R.layout.new_user_dialog_layout2, null, false);
        ((TextView) contentView.findViewById(R.id.rmb_num)).setText(rewardAmount);
        agreementText = contentView.findViewById(R.id.user_agreement);
        contentView.findViewById(R.id.bottom_btn).setOnClickListener(v -> onBottomButtonClick(v));

        setupAgreementText();

        FrameLayout adContainer = contentView.findViewById(R.id.ad_content_layout);
        adParams = new AdWorkerParams();
        adParams.setBannerContainer(adContainer);

        setContentView(contentView);
    }

    @SensorsDataInstrumented
    private void onBottomButtonClick(View v) {
        EventTracker.trackPairs(StringCipher.decrypt(""), StringCipher.decrypt(""));

        if(!adLoaded) {
            Toast.makeText(getContext(), StringCipher.decrypt(""), Toast.LENGTH_SHORT).show();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        // 廣告已經加載好了，開始播放
        if (rewardAd != null) {
            rewardAd.show(activity);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        loadBannerAd();
        loadRewardAd();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if(bannerAd != null) {
            bannerAd.destroy();
            bannerAd = null;
        }
    }

    private void loadRewardAd() {
        String adId =  StringCipher.decrypt("");
        rewardAd = new AdWorker(activity, new SceneAdRequest(adId), null, new SimpleAdListener() {
            @Override
            public void onAdFailed(String reason) {
                setCancelable(true);
            }

            @Override
            public void onAdLoaded() {
                adLoaded = true;
            }

            @Override
            public void onAdShowFailed() {
            }

            @Override
            public void onAdClosed() {
                if (contentView != null) {
                    contentView.postDelayed(() -> {
                        postRewardEvent();
                        dismiss();
                    }, 500);
                }
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onVideoFinish() {
            }
        });
        rewardAd.load();
    }

    private void postRewardEvent() {
        try {
            RewardEvent rewardEvent = new RewardEvent();
            rewardEvent.setType(StringCipher.decrypt(""));
            JSONObject rewardData = new JSONObject();
            rewardData.put(StringCipher.decrypt(""), this.rewardAmount);
            rewardEvent.setData(rewardData);
            EventBus.getDefault().post(rewardEvent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void loadBannerAd() {
        String adId = StringCipher.decrypt("");
        SceneAdRequest request = new SceneAdRequest(adId);
        bannerAd = new AdWorker(activity, request, adParams, new SimpleAdListener() {
            @Override
            public void onAdFailed(String reason) {
            }

            @Override
            public void onAdLoaded() {
                bannerAd.show(activity);
            }

            @Override
            public void onAdShowFailed() {
            }

            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onVideoFinish() {
                super.onVideoFinish();
            }
        });
        bannerAd.load();
    }

    private void setupAgreementText() {
        String agreementString = StringCipher.decrypt("");
        String serviceTerm = StringCipher.decrypt("");
        String userPrivacyAgreement = StringCipher.decrypt("");
        String userAgreement = StringCipher.decrypt("");

        int indexServiceTerm = agreementString.indexOf(serviceTerm);
        int indexPrivacy = agreementString.indexOf(userPrivacyAgreement);
        int indexUserAgreement = agreementString.indexOf(userAgreement);
        int lengthServiceTerm = indexServiceTerm + serviceTerm.length();
        int lengthPrivacy = indexPrivacy + userPrivacyAgreement.length();
        int lengthUserAgreement = indexUserAgreement + userAgreement.length();

        SpannableStringBuilder builder = new SpannableStringBuilder(agreementString);
        builder.setSpan(new ServiceTermsSpan(), indexServiceTerm, lengthServiceTerm, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(new PrivacyPolicySpan(), indexPrivacy, lengthPrivacy, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(new UserAgreementSpan(), indexUserAgreement, lengthUserAgreement, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        agreementText.setText(builder);
        agreementText.setMovementMethod(LinkMovementMethod.getInstance());
        agreementText.setHighlightColor(Color.TRANSPARENT);
    }

    private class UserAgreementSpan extends ClickableSpan {
        @SensorsDataInstrumented
        @Override
        public void onClick(@NonNull View view) {
            String url = NetUrlHelper.getFullUrl(EncodedMessages.MESSAGE_FORMAT_3);
            ARouter.getInstance().build(StringCipher.decrypt("")).withString(StringCipher.decrypt(""), StringCipher.decrypt("")).withString(StringCipher.decrypt(""), url).navigation();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
            ds.setColor(Color.parseColor(StringCipher.decrypt("")));
        }
    }

    private class PrivacyPolicySpan extends ClickableSpan {
        @SensorsDataInstrumented
        @Override
        public void onClick(@NonNull View view) {
            String url = EncodedMessages.MESSAGE_FORMAT_5;
            ARouter.getInstance().build(StringCipher.decrypt("")).withString(StringCipher.decrypt(""), StringCipher.decrypt("")).withString(StringCipher.decrypt(""), url).navigation();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
            ds.setColor(Color.parseColor(StringCipher.decrypt("")));
        }
    }

    private class ServiceTermsSpan extends ClickableSpan {
        @SensorsDataInstrumented
        @Override
        public void onClick(@NonNull View view) {
            String url = EncodedMessages.MESSAGE_FORMAT_4;
            ARouter.getInstance().build(StringCipher.decrypt("")).withString(StringCipher.decrypt(""), StringCipher.decrypt("")).withString(StringCipher.decrypt(""), url).navigation();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
            ds.setColor(Color.parseColor(StringCipher.decrypt("")));
        }
    }
}
