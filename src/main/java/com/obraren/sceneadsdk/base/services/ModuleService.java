package com.obraren.sceneadsdk.base.services;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The ad SDK's service registry: each module registers its implementation of a service type. */
public final class ModuleService {

    private static final Map<Class<?>, Object> SERVICES = new ConcurrentHashMap<>();

    private ModuleService() {
    }

    public static <T> void register(Class<T> type, T service) {
        SERVICES.put(type, service);
    }

    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> type) {
        return (T) SERVICES.get(type);
    }
}
