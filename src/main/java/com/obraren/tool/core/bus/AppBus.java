package com.obraren.tool.core.bus;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The tool's event bus: the last value posted under each key. */
public final class AppBus {

    private static final Map<String, Object> VALUES = new ConcurrentHashMap<>();

    private AppBus() {
    }

    public static void post(String key, Object value) {
        VALUES.put(key, value);
    }
}
