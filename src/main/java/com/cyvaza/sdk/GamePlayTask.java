package com.cyvaza.sdk;

import android.app.Activity;

import com.cyvaza.opensdk.GamePlatform;
import com.cyvaza.opensdk.H5GameConfig;
import com.cyvaza.opensdk.QueryResult;

/**
 * A play the page asks for: the platform shows its reward ad of the given type, and the page hears
 * that the play is granted ({@link H5GameService#reportPlayed}) or that it is not.
 */
public class GamePlayTask {

    private final Activity activity;
    private final H5GameService service;
    private final H5GameConfig config;
    private final int gameId;
    private final String requestId;

    public GamePlayTask(Activity activity, H5GameService service, H5GameConfig config, int gameId, String requestId) {
        this.activity = activity;
        this.service = service;
        this.config = config;
        this.gameId = gameId;
        this.requestId = requestId;
    }

    public void execute() {
        config.getPlatform().showRewardAd(gameId, 0, new GamePlatform.AdListener() {
            @Override
            public void onRewarded() {
                activity.runOnUiThread(() -> service.reportPlayed(requestId, gameId, requestId));
            }

            @Override
            public void onFail(String message) {
                activity.runOnUiThread(() -> service.dispatchAdResult(requestId, new QueryResult().setSuccess(false)));
            }
        });
    }
}
