package com.quavafen.stepaward.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.stepaward.R;
import com.obraren.step_obraren.StringCipher;

public final class ViewSignItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSignGift;

  @NonNull
  public final ImageView ivSignIcon;

  @NonNull
  public final LinearLayout llSignLayout;

  @NonNull
  public final RelativeLayout rlSingLayoutBg;

  @NonNull
  public final TextView tvSignDay;

  @NonNull
  public final TextView tvSignUnit;

  private ViewSignItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivSignGift,
      @NonNull ImageView ivSignIcon, @NonNull LinearLayout llSignLayout,
      @NonNull RelativeLayout rlSingLayoutBg, @NonNull TextView tvSignDay,
      @NonNull TextView tvSignUnit) {
    this.rootView = rootView;
    this.ivSignGift = ivSignGift;
    this.ivSignIcon = ivSignIcon;
    this.llSignLayout = llSignLayout;
    this.rlSingLayoutBg = rlSingLayoutBg;
    this.tvSignDay = tvSignDay;
    this.tvSignUnit = tvSignUnit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSignItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSignItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_sign_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSignItemBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.iv_sign_gift;
      ImageView ivSignGift = rootView.findViewById(id);
      if (ivSignGift == null) {
        break missingId;
      }

      id = R.id.iv_sign_icon;
      ImageView ivSignIcon = rootView.findViewById(id);
      if (ivSignIcon == null) {
        break missingId;
      }

      id = R.id.ll_sign_layout;
      LinearLayout llSignLayout = rootView.findViewById(id);
      if (llSignLayout == null) {
        break missingId;
      }

      RelativeLayout rlSingLayoutBg = (RelativeLayout) rootView;

      id = R.id.tv_sign_day;
      TextView tvSignDay = rootView.findViewById(id);
      if (tvSignDay == null) {
        break missingId;
      }

      id = R.id.tv_sign_unit;
      TextView tvSignUnit = rootView.findViewById(id);
      if (tvSignUnit == null) {
        break missingId;
      }

      return new ViewSignItemBinding((RelativeLayout) rootView, ivSignGift, ivSignIcon, llSignLayout,
          rlSingLayoutBg, tvSignDay, tvSignUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCipher.decrypt("").concat(missingId));
  }
}
