package com.quavafen.stepaward.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.obraren.sceneadsdk.support.views.ticker.TickerView;
import com.obraren.step_obraren.StringCipher;
import com.quavafen.stepaward.R;

public final class ActivityRedPacketResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView redPacketIvClose;

  @NonNull
  public final TickerView redPacketTvAmount;

  @NonNull
  public final LinearLayout redPacketLayoutAmountRate;

  @NonNull
  public final TextView redPacketTvAmountRate;

  @NonNull
  public final TextView redPacketTvAmountFlag;

  @NonNull
  public final LottieAnimationView redPacketLayoutLottie;

  @NonNull
  public final LinearLayout redPacketGroupLoading;

  @NonNull
  public final ProgressBar redPacketLayoutPb;

  @NonNull
  public final LinearLayout redPacketGroupWithdraw;

  @NonNull
  public final TextView redPacketTvWithdraw;

  @NonNull
  public final LinearLayout redPacketGroupDouble;

  @NonNull
  public final LinearLayout redPacketLayoutDoubleMovie;

  @NonNull
  public final ImageView redPacketIvDoubleMovie;

  @NonNull
  public final TextView redPacketTvDouble;

  @NonNull
  public final FrameLayout redPacketLayoutAd;

  private ActivityRedPacketResultBinding(@NonNull RelativeLayout rootView, @NonNull ImageView redPacketIvClose, @NonNull TickerView redPacketTvAmount, @NonNull LinearLayout redPacketLayoutAmountRate, @NonNull TextView redPacketTvAmountRate, @NonNull TextView redPacketTvAmountFlag, @NonNull LottieAnimationView redPacketLayoutLottie, @NonNull LinearLayout redPacketGroupLoading, @NonNull ProgressBar redPacketLayoutPb, @NonNull LinearLayout redPacketGroupWithdraw, @NonNull TextView redPacketTvWithdraw, @NonNull LinearLayout redPacketGroupDouble, @NonNull LinearLayout redPacketLayoutDoubleMovie, @NonNull ImageView redPacketIvDoubleMovie, @NonNull TextView redPacketTvDouble, @NonNull FrameLayout redPacketLayoutAd) {
    this.rootView = rootView;
    this.redPacketIvClose = redPacketIvClose;
    this.redPacketTvAmount = redPacketTvAmount;
    this.redPacketLayoutAmountRate = redPacketLayoutAmountRate;
    this.redPacketTvAmountRate = redPacketTvAmountRate;
    this.redPacketTvAmountFlag = redPacketTvAmountFlag;
    this.redPacketLayoutLottie = redPacketLayoutLottie;
    this.redPacketGroupLoading = redPacketGroupLoading;
    this.redPacketLayoutPb = redPacketLayoutPb;
    this.redPacketGroupWithdraw = redPacketGroupWithdraw;
    this.redPacketTvWithdraw = redPacketTvWithdraw;
    this.redPacketGroupDouble = redPacketGroupDouble;
    this.redPacketLayoutDoubleMovie = redPacketLayoutDoubleMovie;
    this.redPacketIvDoubleMovie = redPacketIvDoubleMovie;
    this.redPacketTvDouble = redPacketTvDouble;
    this.redPacketLayoutAd = redPacketLayoutAd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRedPacketResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRedPacketResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_red_packet_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRedPacketResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.red_packet_iv_close;
      ImageView redPacketIvClose = rootView.findViewById(id);
      if (redPacketIvClose == null) {
        break missingId;
      }

      id = R.id.red_packet_tv_amount;
      TickerView redPacketTvAmount = rootView.findViewById(id);
      if (redPacketTvAmount == null) {
        break missingId;
      }

      id = R.id.red_packet_layout_amount_rate;
      LinearLayout redPacketLayoutAmountRate = rootView.findViewById(id);
      if (redPacketLayoutAmountRate == null) {
        break missingId;
      }

      id = R.id.red_packet_tv_amount_rate;
      TextView redPacketTvAmountRate = rootView.findViewById(id);
      if (redPacketTvAmountRate == null) {
        break missingId;
      }

      id = R.id.red_packet_tv_amount_flag;
      TextView redPacketTvAmountFlag = rootView.findViewById(id);
      if (redPacketTvAmountFlag == null) {
        break missingId;
      }

      id = R.id.red_packet_layout_lottie;
      LottieAnimationView redPacketLayoutLottie = rootView.findViewById(id);
      if (redPacketLayoutLottie == null) {
        break missingId;
      }

      id = R.id.red_packet_group_loading;
      LinearLayout redPacketGroupLoading = rootView.findViewById(id);
      if (redPacketGroupLoading == null) {
        break missingId;
      }

      id = R.id.red_packet_layout_pb;
      ProgressBar redPacketLayoutPb = rootView.findViewById(id);
      if (redPacketLayoutPb == null) {
        break missingId;
      }

      id = R.id.red_packet_group_withdraw;
      LinearLayout redPacketGroupWithdraw = rootView.findViewById(id);
      if (redPacketGroupWithdraw == null) {
        break missingId;
      }

      id = R.id.red_packet_tv_withdraw;
      TextView redPacketTvWithdraw = rootView.findViewById(id);
      if (redPacketTvWithdraw == null) {
        break missingId;
      }

      id = R.id.red_packet_group_double;
      LinearLayout redPacketGroupDouble = rootView.findViewById(id);
      if (redPacketGroupDouble == null) {
        break missingId;
      }

      id = R.id.red_packet_layout_double_movie;
      LinearLayout redPacketLayoutDoubleMovie = rootView.findViewById(id);
      if (redPacketLayoutDoubleMovie == null) {
        break missingId;
      }

      id = R.id.red_packet_iv_double_movie;
      ImageView redPacketIvDoubleMovie = rootView.findViewById(id);
      if (redPacketIvDoubleMovie == null) {
        break missingId;
      }

      id = R.id.red_packet_tv_double;
      TextView redPacketTvDouble = rootView.findViewById(id);
      if (redPacketTvDouble == null) {
        break missingId;
      }

      id = R.id.red_packet_layout_ad;
      FrameLayout redPacketLayoutAd = rootView.findViewById(id);
      if (redPacketLayoutAd == null) {
        break missingId;
      }

      return new ActivityRedPacketResultBinding((RelativeLayout) rootView, redPacketIvClose, redPacketTvAmount, redPacketLayoutAmountRate, redPacketTvAmountRate, redPacketTvAmountFlag, redPacketLayoutLottie, redPacketGroupLoading, redPacketLayoutPb, redPacketGroupWithdraw, redPacketTvWithdraw, redPacketGroupDouble, redPacketLayoutDoubleMovie, redPacketIvDoubleMovie, redPacketTvDouble, redPacketLayoutAd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCipher.decode("").concat(missingId));
  }
}
