/*
 * Gives typed, non-null references to the views of the activity_dyn_wallpaper_setting_award_dialog
 * layout. Either inflate or bind can be the entry point, and inflate always finishes in bind. bind
 * finds five views by id and fails fast on the first one missing. It reuses R.id constants that
 * also appear in the coin award page binding.
 */
package com.quavafen.stepaward.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.stepaward.R;
import com.obraren.step_obraren.StringCipher;

/**
 * Only final view references; nothing here reacts to later changes in the hierarchy.
 */
public final class ActivityDynWallpaperSettingAwardDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flCoinAwardAdLayout;

  @NonNull
  public final ImageView ivCoinAwardDialogLight;

  @NonNull
  public final LinearLayout llCoinLayout;

  /**
   * Same object as the root, set in bind without a lookup.
   */
  @NonNull
  public final RelativeLayout rlCoinAwardDialogLayout;

  @NonNull
  public final TextView tvCoinAward;

  @NonNull
  public final TextView tvConfirmBtn;

  /**
   * Private, so bind is the only path to an instance, and it passes only non-null views.
   */
  private ActivityDynWallpaperSettingAwardDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flCoinAwardAdLayout, @NonNull ImageView ivCoinAwardDialogLight,
      @NonNull LinearLayout llCoinLayout, @NonNull RelativeLayout rlCoinAwardDialogLayout,
      @NonNull TextView tvCoinAward, @NonNull TextView tvConfirmBtn) {
    this.rootView = rootView;
    this.flCoinAwardAdLayout = flCoinAwardAdLayout;
    this.ivCoinAwardDialogLight = ivCoinAwardDialogLight;
    this.llCoinLayout = llCoinLayout;
    this.rlCoinAwardDialogLayout = rlCoinAwardDialogLayout;
    this.tvCoinAward = tvCoinAward;
    this.tvConfirmBtn = tvConfirmBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDynWallpaperSettingAwardDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as passing no parent, so the root has no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDynWallpaperSettingAwardDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_dyn_wallpaper_setting_award_dialog, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDynWallpaperSettingAwardDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // R.id values are app-wide, so this works as long as this layout also declares the id,
      // whatever other layouts use it.
      id = R.id.fl_coin_award_ad_layout;
      FrameLayout flCoinAwardAdLayout = rootView.findViewById(id);
      if (flCoinAwardAdLayout == null) {
        break missingId;
      }

      id = R.id.iv_coin_award_dialog_light;
      ImageView ivCoinAwardDialogLight = rootView.findViewById(id);
      if (ivCoinAwardDialogLight == null) {
        break missingId;
      }

      id = R.id.ll_coin_layout;
      LinearLayout llCoinLayout = rootView.findViewById(id);
      if (llCoinLayout == null) {
        break missingId;
      }

      // No lookup: the root must itself be a RelativeLayout, or this cast throws.
      RelativeLayout rlCoinAwardDialogLayout = (RelativeLayout) rootView;

      id = R.id.tv_coin_award;
      TextView tvCoinAward = rootView.findViewById(id);
      if (tvCoinAward == null) {
        break missingId;
      }

      id = R.id.tv_confirm_btn;
      TextView tvConfirmBtn = rootView.findViewById(id);
      if (tvConfirmBtn == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded.
      return new ActivityDynWallpaperSettingAwardDialogBinding((RelativeLayout) rootView,
          flCoinAwardAdLayout, ivCoinAwardDialogLight, llCoinLayout, rlCoinAwardDialogLayout,
          tvCoinAward, tvConfirmBtn);
    }
    // Turns the last attempted id into its resource name for the message, so the error points at
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCipher.decode("").concat(missingId));
  }
}
