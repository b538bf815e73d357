package com.bx.xmsdk;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

/** Opens a page the campaign page points to, in the browser, and tells the page it went. */
public final class WebJumpHelper {

    private WebJumpHelper() {
    }

    public static void skipWebCallback(Fragment fragment, String url, String callback) {
        fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        if (fragment instanceof CampaignFragment) {
            ((CampaignFragment) fragment).jsBridge.invokeCallback(callback, url);
        }
    }
}
