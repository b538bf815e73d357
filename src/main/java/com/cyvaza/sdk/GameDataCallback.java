/*
 * Last step of the launch chain. When the platform has opened the game, its result string becomes
 * the page URL, and it is passed with the earlier user game data to start the game activity.
 */
package com.cyvaza.sdk;

import android.widget.Toast;

import com.cyvaza.opensdk.GamePlatform;

public class GameDataCallback implements GamePlatform.OpenCallback {
    public final GameOpenCallback parent;
    public final String gameData;

    public GameDataCallback(GameOpenCallback parent, String gameData) {
        this.parent = parent;
        this.gameData = gameData;
    }

    @Override
    public void onFail(String message) {
        // Clearing the shared launching flag here lets a later startGame call start a new attempt
        // instead of showing the "please wait" toast.
        H5GameService.gameLaunching = false;
        Toast.makeText(parent.activity, "打开游戏失败：" + message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(final String result) {
        H5GameService.startH5Game(parent.activity, parent.mode, parent.gameId, result, gameData, parent.openGameId);
    }
}
