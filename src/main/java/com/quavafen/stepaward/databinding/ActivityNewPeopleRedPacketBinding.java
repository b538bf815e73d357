package com.quavafen.stepaward.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.obraren.step_obraren.StringCipher;
import com.quavafen.stepaward.R;

public final class ActivityNewPeopleRedPacketBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView newPeopleIvBg;

  @NonNull
  public final TextView newPeopleTvTime;

  @NonNull
  public final LottieAnimationView newPeopleLottieFinger;

  @NonNull
  public final FrameLayout newPeopleFlowAd;

  private ActivityNewPeopleRedPacketBinding(@NonNull RelativeLayout rootView, @NonNull ImageView newPeopleIvBg, @NonNull TextView newPeopleTvTime, @NonNull LottieAnimationView newPeopleLottieFinger, @NonNull FrameLayout newPeopleFlowAd) {
    this.rootView = rootView;
    this.newPeopleIvBg = newPeopleIvBg;
    this.newPeopleTvTime = newPeopleTvTime;
    this.newPeopleLottieFinger = newPeopleLottieFinger;
    this.newPeopleFlowAd = newPeopleFlowAd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewPeopleRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewPeopleRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_new_people_red_packet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewPeopleRedPacketBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.new_people_iv_bg;
      ImageView newPeopleIvBg = rootView.findViewById(id);
      if (newPeopleIvBg == null) {
        break missingId;
      }

      id = R.id.new_people_tv_time;
      TextView newPeopleTvTime = rootView.findViewById(id);
      if (newPeopleTvTime == null) {
        break missingId;
      }

      id = R.id.new_people_lottie_finger;
      LottieAnimationView newPeopleLottieFinger = rootView.findViewById(id);
      if (newPeopleLottieFinger == null) {
        break missingId;
      }

      id = R.id.new_people_flow_ad;
      FrameLayout newPeopleFlowAd = rootView.findViewById(id);
      if (newPeopleFlowAd == null) {
        break missingId;
      }

      return new ActivityNewPeopleRedPacketBinding((RelativeLayout) rootView, newPeopleIvBg, newPeopleTvTime, newPeopleLottieFinger, newPeopleFlowAd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCipher.decode("").concat(missingId));
  }
}
