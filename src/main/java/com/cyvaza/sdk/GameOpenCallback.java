/*
 * Receives the user's saved game data during launch and then asks the same platform instance to
 * open the game. The data is carried forward in a GameDataCallback. On failure it clears the
 * shared launching flag and shows a toast, so the next startGame call is not refused as still in
 * progress.
 */
package com.cyvaza.sdk;

import android.app.Activity;
import android.widget.Toast;

import com.cyvaza.opensdk.GamePlatform;

public final class GameOpenCallback implements GamePlatform.DataCallback {
    public final Activity activity;
    public final int mode;
    public final String gameId;
    public final String openGameId;
    public final GamePlatform service;

    public GameOpenCallback(Activity activity, int mode, String gameId,
                            String openGameId,
                            GamePlatform service) {
        this.activity = activity;
        this.mode = mode;
        this.gameId = gameId;
        this.openGameId = openGameId;
        this.service = service;
    }

    @Override
    public void onFail(String message) {
        H5GameService.gameLaunching = false;
        Toast.makeText(this.activity, "获取玩家游戏数据失败：" + message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(final String gameData) {
        this.service.openGame(gameId, new GameDataCallback(this, gameData));
    }
}
