package com.cyvaza.opensdk;

/** How the game SDK runs: the host's platform, and whether game data is kept in memory only. */
public class H5GameConfig {

    private final GamePlatform platform;
    private final boolean useMemoryGameData;

    public H5GameConfig(GamePlatform platform, boolean useMemoryGameData) {
        this.platform = platform;
        this.useMemoryGameData = useMemoryGameData;
    }

    public GamePlatform getPlatform() {
        return platform;
    }

    public boolean isUseMemoryGameData() {
        return useMemoryGameData;
    }
}
