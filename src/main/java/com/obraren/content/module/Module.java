package com.obraren.content.module;

import com.obraren.content.ContentListener;
import com.obraren.content.ContentLog;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

/**
 * The content platforms' modules, by their interface. A platform with no module here gets one that
 * answers each load's listener that the platform is not installed.
 */
public final class Module {

    private static final Map<Class<?>, Object> MODULES = new HashMap<>();

    private Module() {
    }

    public static synchronized <T> void register(Class<T> type, T module) {
        MODULES.put(type, module);
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> T get(Class<T> type) {
        Object module = MODULES.get(type);
        if (module == null) {
            module = Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
                String message = type.getSimpleName() + " is not installed";
                ContentLog.notSupport(message);
                for (Object arg : args == null ? new Object[0] : args) {
                    ContentListener listener = listenerOf(arg);
                    if (listener != null) {
                        listener.onLoadedError(message);
                    }
                }
                return null;
            });
        }
        return (T) module;
    }

    private static ContentListener listenerOf(Object params) {
        try {
            Method getListener = params.getClass().getMethod("getListener");
            Object listener = getListener.invoke(params);
            return listener instanceof ContentListener ? (ContentListener) listener : null;
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
