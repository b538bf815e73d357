/*
 * Handles the platform's reply to a score submission from submitScore. Success sends the result to
 * the page in every case; in non-silent mode it also clears the round token and toasts the score.
 * Failure in non-silent mode toasts and clears the token, and the page gets no reply. An error in
 * non-silent mode offers a retry dialog and keeps the token, so refresh and exit still warn.
 */
package com.cyvaza.sdk;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.cyvaza.opensdk.GamePlatform;
import com.cyvaza.opensdk.H5GameConfig;

public class ScoreSubmitCallback implements GamePlatform.ScoreCallback {
    public final H5GameService owner;
    public final boolean silent;
    public final long score;
    public final String eventName;
    public final Holder<H5GameConfig> configHolder;
    public final GamePlatform.ScoreRequest builder;
    /**
     * Points to this callback, so RetrySubmitClickListener can pass the same instance back to the
     * platform through getSelf.
     */
    public GamePlatform.ScoreCallback self;

    public ScoreSubmitCallback(H5GameService owner, boolean silent, long score, String eventName, Holder<H5GameConfig> configHolder, GamePlatform.ScoreRequest builder) {
        this.owner = owner;
        this.silent = silent;
        this.score = score;
        this.eventName = eventName;
        this.configHolder = configHolder;
        this.builder = builder;
        this.self = this;
    }

    public static GamePlatform.ScoreCallback getSelf(ScoreSubmitCallback callback) {
        return callback.self;
    }

    @Override
    public void onSuccess(GamePlatform.ScoreResult result) {
        if (!silent) {
            H5GameService.setRoundToken(owner, null);
            Toast.makeText(H5GameService.getActivity(owner), "成绩提交成功：" + score,
                Toast.LENGTH_SHORT).show();
        }
        owner.dispatchResult(eventName, result);
    }

    @Override
    public void onFail(String message) {
        if (!silent) {
            Toast.makeText(H5GameService.getActivity(owner), "成绩提交失败：" + message,
                Toast.LENGTH_LONG).show();
            H5GameService.setRoundToken(owner, null);
        }
    }

    @Override
    public void onError(String message) {
        // A dialog needs a live activity, so the error is ignored when the activity is gone, even
        // in non-silent mode.
        if (Callback.isActivityGone(H5GameService.getActivity(owner))) {
            return;
        }
        if (!silent) {
            new AlertDialog.Builder(H5GameService.getActivity(owner))
                .setTitle("警告")
                .setMessage("您的成绩" + score + "提交失败：" + message
                    + "\n是否重试？")
                .setPositiveButton("确定", new RetrySubmitClickListener(this))
                .setNegativeButton("取消", null)
                .setCancelable(false)
                .show();
        }
    }
}
