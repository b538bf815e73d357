/* Stand-in for the ByteDance AppLog SDK (com.bytedance.applog): the parts its pieces in the app call. */
package com.bytedance.applog;

import android.util.Log;

/** Where the SDK's log goes. */
public interface LogImpl {

    /** The platform log. */
    final class Default implements LogImpl {
        public void info(String tag, String message, Throwable error) {
            Log.i(tag, message, error);
        }

        public void debug(String tag, String message, Throwable error) {
            Log.d(tag, message, error);
        }
    }
}
