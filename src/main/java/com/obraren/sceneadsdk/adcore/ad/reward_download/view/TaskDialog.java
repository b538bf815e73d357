package com.obraren.sceneadsdk.adcore.ad.reward_download.view;

import android.app.Activity;
import android.app.AlertDialog;

import com.obraren.sceneadsdk.R;

/** Reminds that a reward download is waiting to go on. */
public class TaskDialog extends AlertDialog {

    public TaskDialog(Activity activity) {
        super(activity);
        setMessage(activity.getString(R.string.sceneadsdk_download_waiting));
        setButton(BUTTON_POSITIVE, activity.getString(android.R.string.ok), (dialog, which) -> dismiss());
    }
}
