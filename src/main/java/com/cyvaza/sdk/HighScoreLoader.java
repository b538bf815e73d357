/*
 * Config consumer started by fetchHighScore. It asks the platform for the high score of the
 * service's current gameId and answers through HighScoreCallback.
 */
package com.cyvaza.sdk;

import androidx.core.util.Consumer;

import com.cyvaza.opensdk.H5GameConfig;

public class HighScoreLoader implements Consumer<H5GameConfig> {
    public final H5GameService owner;
    public final String eventName;

    public HighScoreLoader(H5GameService owner, String eventName) {
        this.owner = owner;
        this.eventName = eventName;
    }

    @Override
    public void accept(H5GameConfig gameConfig) {
        gameConfig.getPlatform().getHighScore(H5GameService.getGameId(owner), new HighScoreCallback(this));
    }
}
