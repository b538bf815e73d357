/*
 * Stand-in for the plugin framework (me.proxy.cherish): a registry of delegate classes by key; each
 * host activity that asks for a key gets a new delegate of the class registered for it.
 */
package me.proxy.cherish;

import androidx.lifecycle.component.IActivityLifecycle;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ProxyClassRegistry {

    private static final Map<String, Class<? extends IActivityLifecycle>> DELEGATES = new ConcurrentHashMap<>();

    private ProxyClassRegistry() {
    }

    public static void register(String key, Class<? extends IActivityLifecycle> delegate) {
        DELEGATES.put(key, delegate);
    }

    /** A new delegate for the key, or null when none is registered (or it can't be made). */
    public static IActivityLifecycle getProxy(String key) {
        Class<? extends IActivityLifecycle> delegate = DELEGATES.get(key);
        if (delegate == null) {
            return null;
        }
        try {
            return delegate.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
