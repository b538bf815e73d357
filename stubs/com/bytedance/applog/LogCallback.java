/* Stand-in for the ByteDance AppLog SDK (com.bytedance.applog): the parts its pieces in the app call. */
package com.bytedance.applog;

/** Hears the SDK's errors. */
public interface LogCallback {
    void onError(String message, Throwable error);
}
