/*
 * Links the config lookup to the data fetch. Once a config exists, it starts loading the user's
 * game data with the launch parameters held by its GameLaunchRunnable.
 */
package com.cyvaza.sdk;

import androidx.core.util.Consumer;

import com.cyvaza.opensdk.H5GameConfig;

public class GameLaunchConsumer implements Consumer<H5GameConfig> {
    public final GameLaunchRunnable parent;

    public GameLaunchConsumer(GameLaunchRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void accept(H5GameConfig config) {
        H5GameService.executeGameData(parent.activity, parent.mode, parent.gameId, parent.openGameId);
    }
}
