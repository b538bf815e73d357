/* Stand-in for the ByteDance AppLog SDK (com.bytedance.applog): the parts its pieces in the app call. */
package com.bytedance.applog;

/** Supplies a value from the given inputs. */
public interface Provider<T> {
    T provide(Object... params);
}
