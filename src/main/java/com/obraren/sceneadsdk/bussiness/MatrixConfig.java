package com.obraren.sceneadsdk.bussiness;

import org.json.JSONObject;

/** The server's settings of the jumps between the maker's apps. */
class MatrixConfig {

    boolean enabled;

    static MatrixConfig parse(JSONObject json) {
        MatrixConfig config = new MatrixConfig();
        config.enabled = json.optBoolean("enabled", false);
        return config;
    }
}
