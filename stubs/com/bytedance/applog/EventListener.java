/* Stand-in for the ByteDance AppLog SDK (com.bytedance.applog): the parts its pieces in the app call. */
package com.bytedance.applog;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONObject;

/** Hears the events the SDK records. */
public interface EventListener {
    void onEvent(@NonNull String category, @NonNull String tag, String label, long value, long extValue, String extJson);

    void onEventV3(@NonNull String event, @Nullable JSONObject params);
}
