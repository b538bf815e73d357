package com.cyvaza.sdk;

import com.cyvaza.opensdk.GamePlatform;
import com.cyvaza.opensdk.H5GameConfig;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * The game configuration as saved text: the platform's class (made anew, by its no-argument
 * constructor, when the configuration is read back) and the game-data mode.
 */
public final class ConfigCodec {

    private ConfigCodec() {
    }

    public static String encode(H5GameConfig config) {
        JsonObject json = new JsonObject();
        json.addProperty("platform", config.getPlatform().getClass().getName());
        json.addProperty("useMemoryGameData", config.isUseMemoryGameData());
        return json.toString();
    }

    public static H5GameConfig decode(String text) {
        JsonObject json = JsonParser.parseString(text).getAsJsonObject();
        try {
            GamePlatform platform = (GamePlatform) Class.forName(json.get("platform").getAsString())
                    .getDeclaredConstructor().newInstance();
            return new H5GameConfig(platform, json.get("useMemoryGameData").getAsBoolean());
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("game platform can't be made: " + e.getMessage(), e);
        }
    }
}
