/*
 * Started by loadUserGameData once a config exists. It loads the data for the service's current
 * gameId from the platform and reports through UserDataCallback. Unlike the launch path, this data
 * is not saved locally.
 */
package com.cyvaza.sdk;

import androidx.core.util.Consumer;

import com.cyvaza.opensdk.GamePlatform;
import com.cyvaza.opensdk.H5GameConfig;

public class UserDataLoadConsumer implements Consumer<H5GameConfig> {
    public final H5GameService owner;
    public final String eventName;

    public UserDataLoadConsumer(H5GameService owner, String eventName) {
        this.owner = owner;
        this.eventName = eventName;
    }

    @Override
    public void accept(H5GameConfig gameConfig) {
        GamePlatform platform = gameConfig.getPlatform();
        platform.loadUserGameData(H5GameService.getGameId(owner), new UserDataCallback(this));
    }
}
