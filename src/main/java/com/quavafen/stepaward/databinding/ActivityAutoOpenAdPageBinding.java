/*
 * Gives typed, non-null references to the views of the activity_auto_open_ad_page layout. A caller
 * either calls inflate, which parses the layout unattached and adds it to the parent only on
 * request, or passes an already inflated root to bind. bind looks up each view by id in a fixed
 * order. It builds the object only when every lookup succeeds, so a binding never holds a null
 * view.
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
import com.obraren.sceneadsdk.support.views.ticker.TickerView;
import com.obraren.step_obraren.StringCipher;

/**
 * Holds only final references captured at bind time; the hierarchy is not queried again, so views
 * swapped in later are not seen.
 */
public final class ActivityAutoOpenAdPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flAutoOpenAdLayout;

  @NonNull
  public final ImageView ivAutoOpenAdDialogClose;

  @NonNull
  public final ImageView ivAutoOpenAdDialogLight;

  @NonNull
  public final LinearLayout llCoinLayout;

  /**
   * Refers to the same object as the root, not to a child.
   */
  @NonNull
  public final RelativeLayout rlAutoOpenAdDialogLayout;

  /**
   * A TickerView from the ad SDK support package, not a plain TextView, despite the tv prefix.
   */
  @NonNull
  public final TickerView tvAutoOpenAdDialogTitle;

  @NonNull
  public final TextView tvAutoOpenAdDialogTitleLeft;

  @NonNull
  public final TextView tvAutoOpenAdDialogTitleRight;

  @NonNull
  public final TextView tvAutoOpenAdReadNowBtn;

  @NonNull
  public final TextView tvAutoOpenGetMore;

  /**
   * Private, so instances come only from bind, after every argument was found.
   */
  private ActivityAutoOpenAdPageBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flAutoOpenAdLayout, @NonNull ImageView ivAutoOpenAdDialogClose,
      @NonNull ImageView ivAutoOpenAdDialogLight, @NonNull LinearLayout llCoinLayout,
      @NonNull RelativeLayout rlAutoOpenAdDialogLayout, @NonNull TickerView tvAutoOpenAdDialogTitle,
      @NonNull TextView tvAutoOpenAdDialogTitleLeft, @NonNull TextView tvAutoOpenAdDialogTitleRight,
      @NonNull TextView tvAutoOpenAdReadNowBtn, @NonNull TextView tvAutoOpenGetMore) {
    this.rootView = rootView;
    this.flAutoOpenAdLayout = flAutoOpenAdLayout;
    this.ivAutoOpenAdDialogClose = ivAutoOpenAdDialogClose;
    this.ivAutoOpenAdDialogLight = ivAutoOpenAdDialogLight;
    this.llCoinLayout = llCoinLayout;
    this.rlAutoOpenAdDialogLayout = rlAutoOpenAdDialogLayout;
    this.tvAutoOpenAdDialogTitle = tvAutoOpenAdDialogTitle;
    this.tvAutoOpenAdDialogTitleLeft = tvAutoOpenAdDialogTitleLeft;
    this.tvAutoOpenAdDialogTitleRight = tvAutoOpenAdDialogTitleRight;
    this.tvAutoOpenAdReadNowBtn = tvAutoOpenAdReadNowBtn;
    this.tvAutoOpenGetMore = tvAutoOpenGetMore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAutoOpenAdPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent, so the root gets no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAutoOpenAdPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are derived from it; attachToRoot
    // is false and attaching happens through addView.
    View root = inflater.inflate(R.layout.activity_auto_open_ad_page, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAutoOpenAdPageBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so leaving the block early names exactly the view
    // that was missing.
    int id;
    // Each failed lookup breaks out to the exception below. The block itself always ends in a
    // return, so the exception is reached only through a break.
    missingId: {
      id = R.id.fl_auto_open_ad_layout;
      FrameLayout flAutoOpenAdLayout = rootView.findViewById(id);
      if (flAutoOpenAdLayout == null) {
        break missingId;
      }

      id = R.id.iv_auto_open_ad_dialog_close;
      ImageView ivAutoOpenAdDialogClose = rootView.findViewById(id);
      if (ivAutoOpenAdDialogClose == null) {
        break missingId;
      }

      id = R.id.iv_auto_open_ad_dialog_light;
      ImageView ivAutoOpenAdDialogLight = rootView.findViewById(id);
      if (ivAutoOpenAdDialogLight == null) {
        break missingId;
      }

      id = R.id.ll_coin_layout;
      LinearLayout llCoinLayout = rootView.findViewById(id);
      if (llCoinLayout == null) {
        break missingId;
      }

      // No lookup here: the root is this view. If the root is another type, the cast fails with
      // ClassCastException rather than the missing-view exception.
      RelativeLayout rlAutoOpenAdDialogLayout = (RelativeLayout) rootView;

      id = R.id.tv_auto_open_ad_dialog_title;
      TickerView tvAutoOpenAdDialogTitle = rootView.findViewById(id);
      if (tvAutoOpenAdDialogTitle == null) {
        break missingId;
      }

      id = R.id.tv_auto_open_ad_dialog_title_left;
      TextView tvAutoOpenAdDialogTitleLeft = rootView.findViewById(id);
      if (tvAutoOpenAdDialogTitleLeft == null) {
        break missingId;
      }

      id = R.id.tv_auto_open_ad_dialog_title_right;
      TextView tvAutoOpenAdDialogTitleRight = rootView.findViewById(id);
      if (tvAutoOpenAdDialogTitleRight == null) {
        break missingId;
      }

      id = R.id.tv_auto_open_ad_read_now_btn;
      TextView tvAutoOpenAdReadNowBtn = rootView.findViewById(id);
      if (tvAutoOpenAdReadNowBtn == null) {
        break missingId;
      }

      id = R.id.tv_auto_open_get_more;
      TextView tvAutoOpenGetMore = rootView.findViewById(id);
      if (tvAutoOpenGetMore == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null.
      return new ActivityAutoOpenAdPageBinding((RelativeLayout) rootView, flAutoOpenAdLayout,
          ivAutoOpenAdDialogClose, ivAutoOpenAdDialogLight, llCoinLayout, rlAutoOpenAdDialogLayout,
          tvAutoOpenAdDialogTitle, tvAutoOpenAdDialogTitleLeft, tvAutoOpenAdDialogTitleRight,
          tvAutoOpenAdReadNowBtn, tvAutoOpenGetMore);
    }
    // getResourceName yields the package:type/entry name of the missing id. For example, if
    // tv_auto_open_get_more is absent, that entry is appended to a decoded message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCipher.decode("").concat(missingId));
  }
}
