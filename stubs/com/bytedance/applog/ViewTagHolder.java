/* Stand-in for the ByteDance AppLog SDK (com.bytedance.applog): the parts its pieces in the app call. */
package com.bytedance.applog;

/** Keeps the view nodes that views are tagged with. */
public interface ViewTagHolder {
}
