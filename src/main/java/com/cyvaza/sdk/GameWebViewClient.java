/*
 * Controls page loading in the game WebView. Requests are intercepted so that the first JavaScript
 * file served gets the bridge and user-data script put in front of it. The owning service's inject
 * flag keeps this to once per load, and reloadGame clears the flag for the next load. Load errors
 * that happen before injection hide the WebView and show a retry dialog. errorShown keeps the page
 * hidden until RetryLoadClickListener clears it and reloads, or ExitClickListener closes the
 * activity.
 */
package com.cyvaza.sdk;

import android.graphics.Bitmap;
import android.os.Build;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;

import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.ByteArrayInputStream;
import java.io.SequenceInputStream;
import java.net.URL;

public class GameWebViewClient extends WebViewClient {
    public final H5GameService owner;
    public final H5GameService.UserInfo2 userInfo;
    /**
     * Set by showRetryDialog and cleared by RetryLoadClickListener. onPageFinished reads it to
     * decide whether the page is shown.
     */
    public boolean errorShown = false;

    public GameWebViewClient(H5GameService owner, H5GameService.UserInfo2 userInfo) {
        this.owner = owner;
        this.userInfo = userInfo;
    }

    /**
     * Static setter used by the retry listener; it returns the value it wrote.
     */
    public static boolean setErrorShown(GameWebViewClient client, boolean errorShown) {
        client.errorShown = errorShown;
        return errorShown;
    }

    /**
     * 拦截WebView加载的资源，在首个js之前注入脚本
     */
    @Override
    @Nullable
    public WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
        // Check without locking first: the request passes through unchanged if a script was
        // already injected in this load, the activity is gone, or the service was destroyed.
        if (H5GameService.checkInjectEnabled(owner)
            || Callback.isActivityGone(H5GameService.getActivity(owner))
            || H5GameService.isDestroyed(owner)) {
            if (H5GameService.isDestroyed(owner)) {
                Log.i("cyvaZaService", "destroyed no inject");
            }
            return super.shouldInterceptRequest(webView, url);
        }
        // The lock on this client stops two resource threads from both injecting. The flag is
        // checked again inside, because another thread may have injected while this one waited.
        synchronized (this) {
            if (H5GameService.checkInjectEnabled(owner)) {
                return super.shouldInterceptRequest(webView, url);
            }

            WebResourceResponse response = injectBefore(url);
            if (response != null) {
                return response;
            }

            return super.shouldInterceptRequest(webView, url);
        }
    }

    /**
     * 对js资源，在其内容前拼接注入脚本
     */
    public final WebResourceResponse injectBefore(final String url) {
        // The same guard repeated, so a direct caller also injects at most once per load.
        if (H5GameService.checkInjectEnabled(owner)) {
            return null;
        }

        try {
            URL jsFileUrl = new URL(url);
            String path = jsFileUrl.getPath();
            if (path != null && path.trim().toLowerCase().endsWith(".js")) {
                String js = H5GameService.buildInjectScript(owner, userInfo.getUserId());
                // The body is the injected script's UTF-8 bytes followed by the original file,
                // fetched here through URL.openStream, so the page runs the injected code before
                // the game's first script. The flag is set only after the stream is opened. If
                // building the script or opening the URL throws, the error is logged, null is
                // returned, and the next .js request tries again.
                SequenceInputStream in = new SequenceInputStream(
                    new ByteArrayInputStream(js.getBytes("UTF-8")),
                    jsFileUrl.openStream());
                owner.setInjectEnabled(true);
                return new WebResourceResponse("text/javascript", "UTF-8", in);
            }
        } catch (Exception e) {
            Log.e("H5GameSdk", "inject script failed, url: " + url, e);
        }

        return null;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning false lets the WebView load every navigation itself.
        return false;
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        super.onPageStarted(webView, url, bitmap);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        LogUtil.info("cyvaZaService", "游戏，onPageFinished" + url);
        // A pending retry dialog keeps the page hidden even though this load has finished.
        if (errorShown) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onReceivedError(final WebView view, int errorCode, String description,
                                String failingUrl) {
        // In this callback, only the error codes -2, -6 and -8, and only before any script was
        // injected, bring up the retry dialog. Any other code, or any error after injection, goes
        // to the default handling.
        if (!H5GameService.checkInjectEnabled(owner) && (errorCode == -2
            || errorCode == -6
            || errorCode == -8)) {
            Log.e("H5GameSdk", StrUtil.format("http error: errorCode: " +
                "{}, url: {}", Integer.valueOf(errorCode), failingUrl));
            showRetryDialog(view);
        } else {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }
    }

    public final void showRetryDialog(final WebView view) {
        // Without a live activity no dialog can be shown, so the WebView is left as it is.
        if (Callback.isActivityGone(H5GameService.getActivity(owner))) {
            return;
        }
        // The WebView is hidden before the dialog appears so the error page does not show behind
        // it. Because the dialog cannot be cancelled, the user must choose retry or exit.
        errorShown = true;
        view.setVisibility(View.GONE);

        new AlertDialog.Builder(H5GameService.getActivity(owner))
            .setTitle("加载失败")
            .setMessage("加载失败，是否重试？")
            .setPositiveButton("重试", new RetryLoadClickListener(this))
            .setNegativeButton("取消", new ExitClickListener(this))
            .setCancelable(false)
            .show();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    @Nullable
    public WebResourceResponse shouldInterceptRequest(WebView webView,
                                                      WebResourceRequest request) {
        // The request-based overload delegates to the URL-string version, so both paths follow the
        // same injection rules.
        return shouldInterceptRequest(webView, request.getUrl().toString());
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onReceivedError(WebView view, WebResourceRequest request,
                                WebResourceError error) {
        int errorCode = error.getErrorCode();
        // This overload also treats 404 and 500 as worth a retry, besides -2, -6 and -8, under the
        // same before-injection condition.
        if (!H5GameService.checkInjectEnabled(owner) && (errorCode == 404 ||
            errorCode == 500 ||
            errorCode == -2 || errorCode == -6 || errorCode == -8)) {
            Log.e("H5GameSdk", StrUtil.format("http error: " +
                "errorCode: {}, url: {}", Integer.valueOf(errorCode), request.getUrl()));
            showRetryDialog(view);
        } else {
            super.onReceivedError(view, request, error);
        }
    }
}
