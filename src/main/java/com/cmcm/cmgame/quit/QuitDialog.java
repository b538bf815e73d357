/*
 * Exit confirmation dialog that pairs quit and cancel buttons with a list of recommended games and
 * an ad slot. The constructor stores the mode, ids, tags and listener. onCreate then inflates the
 * layout, builds the list for the mode, styles the buttons and asks QuitDialogManager to fill the
 * ad container, and show() sizes the window and reports the display. Button and game-pick closes
 * go through dismiss(), which destroys the ad first. ClickReporter gets an action code with the
 * mode: 1 shown, 2 game picked, 3 quit, 4 cancel.
 */
package com.cmcm.cmgame.quit;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.cmcm.cmgame.R;
import com.cmcm.cmgame.GameListView;
import com.cmcm.cmgame.GameStartListener;
import com.cmcm.cmgame.QuitDialogManager;
import com.cmcm.cmgame.RecommendListView;
import com.cmcm.cmgame.gamedata.bean.GameInfo;
import com.cmcm.cmgame.report.ClickReporter;
import com.cmcm.cmgame.utils.ScreenUtils2;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import unnamed.GameInfoCache;

public class QuitDialog extends Dialog implements View.OnClickListener {

    private TextView cancelButton;
    private TextView quitButton;

    private ImageView closeButton;

    private ViewGroup recommendLayout;

    private ViewGroup adContainer;
    private TextView recommendTip;

    /**
     * 1 或 2，决定显示哪一种推荐列表
     */
    private int mode = 1;

    /**
     * Dialog-owned copy of the ids handed to the recommend list.
     */
    private List<String> gameIds = new ArrayList<>();

    private QuitListener quitListener = null;

    private String sourceTag = "";
    private String extraData = "";

    private QuitDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public QuitDialog(Context context, int mode, List<String> gameIds,
                      String sourceTag, String extraData, QuitListener quitListener) {
        // The private constructor applies the platform dialog theme.
        this(context, android.R.style.Theme_Dialog);
        // Any other mode, e.g. 3, leaves the default 1, so the recommend switch always finds a
        // case.
        if (mode == 1 || mode == 2) {
            this.mode = mode;
        }
        // A null or empty list leaves the copy empty.
        if (gameIds != null && !gameIds.isEmpty()) {
            this.gameIds.addAll(gameIds);
        }
        this.quitListener = quitListener;
        // Stored as passed, null included; sourceTag goes into the reports and both tags into the
        // ad request.
        this.sourceTag = sourceTag;
        this.extraData = extraData;
    }

    @Override
    public void show() {
        // super.show() runs onCreate on first display, so views exist and the window is attached
        // before it is resized.
        super.show();
        adjustWindowSize();
        // 传送弹出弹窗事件
        ClickReporter reporter = new ClickReporter();
        reporter.report((byte) 1, (byte) this.mode, this.sourceTag);
    }

    @Override
    public void dismiss() {
        // Runs before super.dismiss(), so button presses and game picks all release the ad as they
        // close.
        QuitDialogManager.getInstance().destroyAd();
        super.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getWindow() != null) {
            // Replaces the theme's window background, so only the inflated layout is drawn.
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        // Must precede initViews, whose findViewById calls look up views in this layout.
        setContentView(R.layout.cmgame_sdk_dialog_game_quit);

        // init views
        initViews();

        // set button click listeners
        bindClickListeners();
    }

    private void bindClickListeners() {
        cancelButton.setOnClickListener(this);
        quitButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
    }

    private void initViews() {
        cancelButton = findViewById(R.id.cmgame_sdk_tv_cancel_btn);
        quitButton = findViewById(R.id.cmgame_sdk_tv_quit_btn);
        closeButton = findViewById(R.id.cmgame_sdk_iv_close_btn);
        recommendLayout = findViewById(R.id.cmgame_sdk_game_recommend_layout);
        recommendTip = findViewById(R.id.cmgame_sdk_tv_tv_recommend_tip);

        // Needs recommendLayout, found just above, as the parent for the list.
        initRecommendList();
        // The string resource holds HTML markup, rendered by Html.fromHtml.
        recommendTip.setText(Html.fromHtml(getContext().getResources().
                getString(R.string.cmgame_sdk_label_game_recommend)));
        Drawable cancelDrawable = ResourcesCompat.getDrawable(getContext().getResources(),
                R.drawable.cmgame_sdk_bg_quit_cancel_2_selector, null);
        cancelButton.setBackgroundDrawable(cancelDrawable);

        Drawable quitDrawable = ResourcesCompat.getDrawable(getContext().getResources(),
                R.drawable.cmgame_sdk_bg_quit_confirm_2_selector, null);
        quitButton.setBackgroundDrawable(quitDrawable);
        cancelButton.setTextColor(ContextCompat.getColor(getContext(), R.color.cmgame_sdk_game_yellow));
        quitButton.setTextColor(ContextCompat.getColor(getContext(), R.color.cmgame_sdk_game_red));

        adContainer = findViewById(R.id.cmgame_sdk_ad_container);
        // The ad is placed here and destroyed in dismiss().
        QuitDialogManager.getInstance().showAd(adContainer, sourceTag, extraData);
    }

    private void initRecommendList() {
        View view = null;
        // Both cases build a different list view with the same start handling; default leaves view
        // null, so nothing is added.
        switch (mode) {
            case 1:
                GameListView gameListView = new GameListView(getContext());
                gameListView.setShowData(gameIds);
                gameListView.setGameStartListener(new GameStartListener() {
                    @Override
                    public void onGameStart(String gameId) {
                        // 上报游戏的推荐信息
                        GameInfo gameInfo = GameInfoCache.getGameInfo(gameId);
                        // Code 2 is reported with the game name only when the cache knows the id;
                        // the dialog closes and the listener is told either way, dismiss first.
                        if (gameInfo != null) {
                            ClickReporter reporter = new ClickReporter();
                            reporter.report((byte) 2, (byte) mode, gameInfo.getName());
                        }

                        // 1、关闭当前弹窗
                        dismiss();
                        // 2、触发游戏启动
                        if (quitListener != null) {
                            quitListener.onGameStart(gameId);
                        }
                    }
                });
                view = gameListView;
                break;
            case 2:
                // Same flow as mode 1, with RecommendListView as the list.
                RecommendListView recommendListView = new RecommendListView(getContext());
                recommendListView.setShowData(gameIds);
                recommendListView.setGameStartListener(new GameStartListener() {
                    @Override
                    public void onGameStart(String gameId) {
                        // 上报游戏的推荐信息
                        GameInfo gameInfo = GameInfoCache.getGameInfo(gameId);
                        if (gameInfo != null) {
                            ClickReporter reporter = new ClickReporter();
                            reporter.report((byte) 2, (byte) mode, gameInfo.getName());
                        }

                        // 1、关闭当前弹窗
                        dismiss();
                        // 2、触发游戏启动
                        if (quitListener != null) {
                            quitListener.onGameStart(gameId);
                        }
                    }
                });
                view = recommendListView;
                break;
            default:
                break;
        }
        if (view != null) {
            recommendLayout.addView(view);
        }
    }

    /**
     * 弹窗宽度设为屏幕宽度的 83%，高度自适应
     */
    private void adjustWindowSize() {
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // 83% of the screen width, truncated: a 1080 px screen gives 896 px.
            params.width = (int) (ScreenUtils2.getScreenWidth(getContext()) * 0.83);
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // 退出按钮
        if (v.getId() == R.id.cmgame_sdk_tv_quit_btn) {
            // Quit reports code 3 and calls onQuit before the dismiss below.
            ClickReporter reporter = new ClickReporter();
            reporter.report((byte) 3, (byte) mode, sourceTag);
            if (quitListener != null) {
                quitListener.onQuit();
            }
        } else if (v.getId() == R.id.cmgame_sdk_tv_cancel_btn) {
            // 取消按钮
            ClickReporter reporter = new ClickReporter();
            // Cancel reports code 4; the close icon matches neither branch and only dismisses.
            reporter.report((byte) 4, (byte) mode, sourceTag);
        }
        // 2、关闭当前弹窗
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 弹窗的监听器
     */
    public interface QuitListener {

        /**
         * Called after the quit button is pressed, before the dialog closes.
         */
        void onQuit();

        /**
         * Called with the picked game's id after the dialog has been dismissed.
         */
        void onGameStart(String gameId);
    }
}
