/*
 * Holds the launch parameters and is run by verifyLogin after the server check succeeds. It looks
 * up the game config, and only if one is available does GameLaunchConsumer continue the launch.
 */
package com.cyvaza.sdk;

import android.app.Activity;

public final class GameLaunchRunnable implements Runnable {
    public final Activity activity;
    public final int mode;
    public final String gameId;
    public final String openGameId;

    public GameLaunchRunnable(Activity activity, int mode, String gameId, String openGameId) {
        this.activity = activity;
        this.mode = mode;
        this.gameId = gameId;
        this.openGameId = openGameId;
    }

    @Override
    public void run() {
        H5GameService.withGameConfig(activity, new GameLaunchConsumer(this));
    }
}
