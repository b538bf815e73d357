/*
 * Process-wide fan-out for analytics events: listeners register on a lazily created singleton, and
 * each onEvent or onEventV3 call is forwarded in turn to every registered listener.
 * CopyOnWriteArraySet drops duplicate registrations and lets listeners be added or removed during
 * a dispatch, which iterates over the snapshot taken when it began.
 */
package com.bytedance.applog;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONObject;

public class ListenerDispatcher implements EventListener {
    /**
     * volatile, together with the double check in getInstance, makes a non-null instance fully
     * constructed when seen and ensures only one is built.
     */
    public static volatile ListenerDispatcher instance;
    public final CopyOnWriteArraySet<EventListener> listeners = new CopyOnWriteArraySet<EventListener>();

    public static ListenerDispatcher getInstance() {
        if (instance == null) {
            synchronized (ListenerDispatcher.class) {
                if (instance == null) {
                    instance = new ListenerDispatcher();
                }
            }
        }
        return instance;
    }

    public void addListener(EventListener listener) {
        // Null listeners are ignored, so the dispatch loops never call through null.
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public void removeListener(EventListener listener) {
        if (listener != null) {
            listeners.remove(listener);
        }
    }

    @Override
    public void onEvent(@NonNull String category, @NonNull String tag, String label, long value, long extValue, String extJson) {
        // Calls are not guarded, so an exception from one listener stops delivery to those after
        // it.
        for (EventListener listener : listeners) {
            listener.onEvent(category, tag, label, value, extValue, extJson);
        }
    }

    @Override
    public void onEventV3(@NonNull String event, @Nullable JSONObject params) {
        for (EventListener listener : listeners) {
            listener.onEventV3(event, params);
        }
    }
}
