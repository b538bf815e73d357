/*
 * Decides whether a WebView loads a URL itself or the URL is handled here.
 * shouldOverrideUrlLoading lets URLs with one decoded prefix through. Other URLs that miss the
 * shared allowedPrefixes list are first offered to any outside activity. URLs with another decoded
 * prefix are parsed as intent URIs and started. If nothing resolves them, an http(s) fallback URL
 * or an app-store page is tried. setAllowedPrefixes replaces the list that matchesAllowedPrefix
 * reads.
 */
package com.quavafen.stepaward.business.web;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import unnamed.AppUtils;
import com.obraren.tool.utils.LogUtils2;
import com.obraren.step_obraren.StringCipher;

import java.net.URISyntaxException;
import java.util.ArrayList;

public class WebviewUriUtils {
    /**
     * Static and shared by all calls; setAllowedPrefixes swaps in a whole new list rather than
     * merging.
     */
    private static ArrayList<String> allowedPrefixes = new ArrayList<String>() {{
        add(StringCipher.decode(""));
    }};

    /**
     * 是否是允许的前缀
     *
     * @param url 需要判断的URL
     * @return {@code true} 是
     */
    private static boolean matchesAllowedPrefix(String url) {
        // An empty URL or an empty list counts as not allowed, so such a URL goes down the
        // outside-activity path.
        if (TextUtils.isEmpty(url) || allowedPrefixes == null || allowedPrefixes.size() == 0) {
            return false;
        }
        for (int i = 0; i < allowedPrefixes.size(); i++) {
            if (url.startsWith(allowedPrefixes.get(i))) {
                return true;
            }
        }
        return false;
    }

    public static void setAllowedPrefixes(ArrayList<String> allowedPrefixes) {
        // A null argument is ignored and the old prefixes stay. Otherwise the caller's list object
        // itself is kept, so later changes the caller makes to it apply here.
        if (allowedPrefixes != null) {
            LogUtils2.log(StringCipher.decode("") + allowedPrefixes.toString());
            WebviewUriUtils.allowedPrefixes = allowedPrefixes;
        }
    }

    /**
     * Only shows a toast for two decoded prefixes; it launches nothing and tells the caller
     * nothing.
     */
    private static void handleSpecialScheme(String url, Context context) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (url.startsWith(StringCipher.decode(""))) {
            AppUtils.showToast(context, StringCipher.decode(""));
        }
        if (url.startsWith(StringCipher.decode(""))) {
            AppUtils.showToast(context, StringCipher.decode(""));
        }
    }

    /**
     * 拦截配置的URI，作其他处理
     */
    public static boolean shouldOverrideUrlLoading(WebView view, Uri uri) {
        // Returning false lets the WebView load the URL; returning true means it is handled here.
        String url = uri.toString();
        LogUtils2.log(url);
        // these URLs are left to the WebView itself
        if (url.startsWith(StringCipher.decode(""))) {
            return false;
        }
        // Starting an activity from the application context needs FLAG_ACTIVITY_NEW_TASK, which
        // each launch below adds.
        Context context = view.getContext().getApplicationContext();
        PackageManager packageManager = context.getPackageManager();
        // If starting the activity throws, control falls through to the intent-URI check instead
        // of returning.
        if (!matchesAllowedPrefix(url)) {
            Intent intent = new Intent(StringCipher.decode("")).setData(Uri.parse(url));
            if (intent.resolveActivity(packageManager) != null) {
                try {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Nothing resolves the URL, so only the toast step runs, and control still reaches
                // the checks below.
                handleSpecialScheme(url, context);
            }
        }
        if (url.startsWith(StringCipher.decode(""))) {
            try {
                // Clearing component and selector and adding CATEGORY_BROWSABLE limits the parsed
                // intent to activities that accept browsable links, not whatever component the URI
                // names.
                Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setComponent(null);
                intent.setSelector(null);
                if (intent.resolveActivity(context.getPackageManager()) == null) {
                    // no application can handle this intent
                    String fallbackUrl = intent.getStringExtra(StringCipher.decode(""));
                    String fallbackScheme = fallbackUrl == null ? null : Uri.parse(fallbackUrl).getScheme();
                    if ("http".equalsIgnoreCase(fallbackScheme) || "https".equalsIgnoreCase(fallbackScheme)) {
                        view.loadUrl(fallbackUrl);
                        SensorsDataAutoTrackHelper.loadUrl2(view, fallbackUrl);
                        return true;
                    }
                    // The store URI is a decoded prefix plus the intent's package. The method
                    // returns true whether or not a store activity resolves.
                    Intent marketIntent = new Intent(StringCipher.decode("")).setData(Uri.parse(StringCipher.decode("") + intent.getPackage()));
                    if (marketIntent.resolveActivity(packageManager) != null) {
                        marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(marketIntent);
                        return true;
                    }
                    return true;
                }
                try {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Returned after the start attempt even if startActivity threw, so the WebView
                // does not load the URL.
                return true;
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
        }
        // URLs not handled above are kept from the WebView here. These include allowed ones and
        // intent URIs that failed to parse.
        return true;
    }
}
