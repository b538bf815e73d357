package com.obraren.tool.router;

import com.alibaba.android.arouter.core.LogisticsCenter;

import java.lang.reflect.Method;

/**
 * Registers the route tables that ARouter's annotation processor generated, as ARouter's Gradle
 * plugin would have done at build time: the app's own ("app") and arouter-api's
 * ("arouterapi"). Runs before {@code ARouter.init}, which then finds its interceptor service.
 */
public final class RouteRegistry {

    private static final String[] MODULES = {"arouterapi", "app"};
    private static final String[] TABLES = {"Root", "Providers", "Interceptors"};

    private RouteRegistry() {
    }

    public static void registerGenerated() {
        try {
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String module : MODULES) {
                for (String table : TABLES) {
                    String name = "com.alibaba.android.arouter.routes.ARouter$$" + table + "$$" + module;
                    if (exists(name)) {
                        register.invoke(null, name);
                    }
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("ARouter's route registration changed", e);
        }
    }

    private static boolean exists(String name) {
        try {
            Class.forName(name);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
