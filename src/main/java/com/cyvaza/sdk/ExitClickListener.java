/*
 * Negative-button handler for the load-failure dialog that GameWebViewClient shows. It finishes
 * the activity of the client's service, then passes the click to the analytics dialog tracker.
 */
package com.cyvaza.sdk;

import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ExitClickListener implements DialogInterface.OnClickListener {
    public final GameWebViewClient client;

    public ExitClickListener(GameWebViewClient client) {
        this.client = client;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(DialogInterface dialog, int which) {
        H5GameService.getActivity(this.client.owner).finish();
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
