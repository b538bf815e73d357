/*
 * Gives typed, non-null references to the views of the activity_coin_award_page layout. inflate
 * parses the layout without attaching it, optionally adds it to a parent, and hands the root to
 * bind. bind finds eleven views by id in a fixed order. Any missing one stops the search with an
 * exception naming it. Only a complete set reaches the private constructor, so every public field
 * is non-null once an instance exists.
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
 * The fields are final and set once from bind's lookups; later changes to the view tree do not
 * update them.
 */
public final class ActivityCoinAwardPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flCoinAwardAdLayout;

  @NonNull
  public final ImageView ivCoinAwardDialogClose;

  @NonNull
  public final ImageView ivCoinAwardDialogLight;

  /**
   * Paired with tvCoinAwardDialogGetCoinBtn under a similar name. The two are separate views found
   * through separate ids.
   */
  @NonNull
  public final LinearLayout llCoinAwardDialogGetCoinBtn;

  @NonNull
  public final LinearLayout llCoinLayout;

  /**
   * Not a child lookup: bind passes the root itself here.
   */
  @NonNull
  public final RelativeLayout rlCoinAwardDialogLayout;

  @NonNull
  public final TextView tvCoinAwardDialogContentTip;

  @NonNull
  public final TextView tvCoinAwardDialogContentTitle;

  @NonNull
  public final TextView tvCoinAwardDialogGetCoinBtn;

  /**
   * A TickerView from the ad SDK support package, though named like the TextView fields.
   */
  @NonNull
  public final TickerView tvCoinAwardDialogTitle;

  @NonNull
  public final TextView tvCoinAwardDialogTitleLeft;

  @NonNull
  public final TextView tvCoinAwardDialogTitleRight;

  /**
   * Argument order must match bind's call exactly. Several arguments share a type, so a swap would
   * still compile but bind the wrong views.
   */
  private ActivityCoinAwardPageBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flCoinAwardAdLayout, @NonNull ImageView ivCoinAwardDialogClose,
      @NonNull ImageView ivCoinAwardDialogLight, @NonNull LinearLayout llCoinAwardDialogGetCoinBtn,
      @NonNull LinearLayout llCoinLayout, @NonNull RelativeLayout rlCoinAwardDialogLayout,
      @NonNull TextView tvCoinAwardDialogContentTip,
      @NonNull TextView tvCoinAwardDialogContentTitle,
      @NonNull TextView tvCoinAwardDialogGetCoinBtn, @NonNull TickerView tvCoinAwardDialogTitle,
      @NonNull TextView tvCoinAwardDialogTitleLeft, @NonNull TextView tvCoinAwardDialogTitleRight) {
    this.rootView = rootView;
    this.flCoinAwardAdLayout = flCoinAwardAdLayout;
    this.ivCoinAwardDialogClose = ivCoinAwardDialogClose;
    this.ivCoinAwardDialogLight = ivCoinAwardDialogLight;
    this.llCoinAwardDialogGetCoinBtn = llCoinAwardDialogGetCoinBtn;
    this.llCoinLayout = llCoinLayout;
    this.rlCoinAwardDialogLayout = rlCoinAwardDialogLayout;
    this.tvCoinAwardDialogContentTip = tvCoinAwardDialogContentTip;
    this.tvCoinAwardDialogContentTitle = tvCoinAwardDialogContentTitle;
    this.tvCoinAwardDialogGetCoinBtn = tvCoinAwardDialogGetCoinBtn;
    this.tvCoinAwardDialogTitle = tvCoinAwardDialogTitle;
    this.tvCoinAwardDialogTitleLeft = tvCoinAwardDialogTitleLeft;
    this.tvCoinAwardDialogTitleRight = tvCoinAwardDialogTitleRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout bind cast the root to.
    return rootView;
  }

  @NonNull
  public static ActivityCoinAwardPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the caller to place the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoinAwardPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind always receives the layout's own root, not the parent.
    // Attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_coin_award_page, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoinAwardPageBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the error after the block names the view that broke the
    // search.
    int id;
    // Any null lookup breaks out of this labelled block. Views found before it are discarded and
    // no partial binding is returned.
    missingId: {
      id = R.id.fl_coin_award_ad_layout;
      FrameLayout flCoinAwardAdLayout = rootView.findViewById(id);
      if (flCoinAwardAdLayout == null) {
        break missingId;
      }

      id = R.id.iv_coin_award_dialog_close;
      ImageView ivCoinAwardDialogClose = rootView.findViewById(id);
      if (ivCoinAwardDialogClose == null) {
        break missingId;
      }

      id = R.id.iv_coin_award_dialog_light;
      ImageView ivCoinAwardDialogLight = rootView.findViewById(id);
      if (ivCoinAwardDialogLight == null) {
        break missingId;
      }

      id = R.id.ll_coin_award_dialog_get_coin_btn;
      LinearLayout llCoinAwardDialogGetCoinBtn = rootView.findViewById(id);
      if (llCoinAwardDialogGetCoinBtn == null) {
        break missingId;
      }

      id = R.id.ll_coin_layout;
      LinearLayout llCoinLayout = rootView.findViewById(id);
      if (llCoinLayout == null) {
        break missingId;
      }

      // Uses the root directly, so a root of another type fails here with ClassCastException
      // instead of the missing-view message.
      RelativeLayout rlCoinAwardDialogLayout = (RelativeLayout) rootView;

      id = R.id.tv_coin_award_dialog_content_tip;
      TextView tvCoinAwardDialogContentTip = rootView.findViewById(id);
      if (tvCoinAwardDialogContentTip == null) {
        break missingId;
      }

      id = R.id.tv_coin_award_dialog_content_title;
      TextView tvCoinAwardDialogContentTitle = rootView.findViewById(id);
      if (tvCoinAwardDialogContentTitle == null) {
        break missingId;
      }

      id = R.id.tv_coin_award_dialog_get_coin_btn;
      TextView tvCoinAwardDialogGetCoinBtn = rootView.findViewById(id);
      if (tvCoinAwardDialogGetCoinBtn == null) {
        break missingId;
      }

      id = R.id.tv_coin_award_dialog_title;
      TickerView tvCoinAwardDialogTitle = rootView.findViewById(id);
      if (tvCoinAwardDialogTitle == null) {
        break missingId;
      }

      id = R.id.tv_coin_award_dialog_title_left;
      TextView tvCoinAwardDialogTitleLeft = rootView.findViewById(id);
      if (tvCoinAwardDialogTitleLeft == null) {
        break missingId;
      }

      id = R.id.tv_coin_award_dialog_title_right;
      TextView tvCoinAwardDialogTitleRight = rootView.findViewById(id);
      if (tvCoinAwardDialogTitleRight == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found their view.
      return new ActivityCoinAwardPageBinding((RelativeLayout) rootView, flCoinAwardAdLayout,
          ivCoinAwardDialogClose, ivCoinAwardDialogLight, llCoinAwardDialogGetCoinBtn, llCoinLayout,
          rlCoinAwardDialogLayout, tvCoinAwardDialogContentTip, tvCoinAwardDialogContentTitle,
          tvCoinAwardDialogGetCoinBtn, tvCoinAwardDialogTitle, tvCoinAwardDialogTitleLeft,
          tvCoinAwardDialogTitleRight);
    }
    // For example, if tv_coin_award_dialog_content_tip is absent, id still holds that value when
    // the block is left. getResourceName then turns it into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCipher.decode("").concat(missingId));
  }
}
