package com.obraren.sceneadsdk.base.utils;

import java.util.UUID;

/** Ids of the SDK's statistics. */
public final class SceneUtil {

    private SceneUtil() {
    }

    public static String newSessionId() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
