/*
 * Retry button of the load-failure dialog. It clears the client's error flag first, so
 * onPageFinished shows the WebView again. It then reloads, which also re-arms script injection and
 * drops any pending round.
 */
package com.cyvaza.sdk;

import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class RetryLoadClickListener implements DialogInterface.OnClickListener {
    public final GameWebViewClient client;

    public RetryLoadClickListener(GameWebViewClient client) {
        this.client = client;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(DialogInterface dialog, int which) {
        GameWebViewClient.setErrorShown(this.client, false);
        H5GameService.reloadGameRef(this.client.owner);
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
