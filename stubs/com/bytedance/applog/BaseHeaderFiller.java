/* Stand-in for the ByteDance AppLog SDK (com.bytedance.applog): the parts its pieces in the app call. */
package com.bytedance.applog;

import org.json.JSONException;
import org.json.JSONObject;

/** Fills part of the SDK's request header. */
public abstract class BaseHeaderFiller {
    public final boolean required;
    public final boolean repeatable;

    protected BaseHeaderFiller(boolean required, boolean repeatable) {
        this.required = required;
        this.repeatable = repeatable;
    }

    public abstract boolean fill(JSONObject header) throws JSONException;
}
