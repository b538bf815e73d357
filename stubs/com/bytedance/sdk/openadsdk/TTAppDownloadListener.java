/* Stand-in for the Pangle (TouTiao) ad SDK, an ad service: it loads blank placeholder ads and reports through its own callbacks. */
package com.bytedance.sdk.openadsdk;

/** Hears an app download that an ad started (the placeholder ads start none). */
public interface TTAppDownloadListener {
}
