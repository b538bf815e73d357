/*
 * Runnable that injects script into a WebView through WebViewJsUtil.inject, reading the owner's
 * header params when run executes rather than at construction.
 */
package com.bytedance.applog;

import android.webkit.WebView;

import com.bytedance.applog.tracker.WebViewJsUtil;

public class WebViewJsRunnable implements Runnable {
    public final WebViewOwner owner;
    public final WebView webView;

    public WebViewJsRunnable(WebViewOwner owner, WebView webView) {
        this.owner = owner;
        this.webView = webView;
    }

    @Override
    public void run() {
        WebViewJsUtil.inject(webView, owner.headerParams);
    }
}
