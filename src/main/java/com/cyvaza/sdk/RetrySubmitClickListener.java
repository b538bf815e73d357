/*
 * Retry button for a failed score submission. It sends the same request object again with the same
 * callback, using the config that submitScore saved in the holder and the service's current
 * gameId. The holder is filled before the first submission, so it is set by the time an error
 * dialog appears. Another error shows the dialog again.
 */
package com.cyvaza.sdk;

import android.content.DialogInterface;

import com.cyvaza.opensdk.GamePlatform;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class RetrySubmitClickListener implements DialogInterface.OnClickListener {
    public final ScoreSubmitCallback callback;

    public RetrySubmitClickListener(ScoreSubmitCallback callback) {
        this.callback = callback;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(DialogInterface dialog, int which) {
        GamePlatform gamePlatform = callback.configHolder.get().getPlatform();
        String gameId = H5GameService.getGameId(callback.owner);
        gamePlatform.submitScore(gameId, callback.builder, ScoreSubmitCallback.getSelf(callback));
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
