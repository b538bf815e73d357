/*
 * Started by queryRank once a config exists. Only the rank type goes to the platform; the rank key
 * is kept just to name the reply event.
 */
package com.cyvaza.sdk;

import androidx.core.util.Consumer;

import com.cyvaza.opensdk.H5GameConfig;

public class RankQueryConsumer implements Consumer<H5GameConfig> {
    public final H5GameService owner;
    public final int rankType;
    public final String rankKey;

    public RankQueryConsumer(H5GameService owner, int rankType, String rankKey) {
        this.owner = owner;
        this.rankType = rankType;
        this.rankKey = rankKey;
    }

    @Override
    public void accept(H5GameConfig gameConfig) {
        gameConfig.getPlatform().queryRank(rankType, new RankCallback(this));
    }
}
