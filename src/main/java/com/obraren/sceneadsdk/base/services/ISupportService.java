package com.obraren.sceneadsdk.base.services;

import android.content.Context;

/** The app's pages that the SDK opens: the withdrawal page. */
public interface ISupportService {

    void launchWithdrawActivity(Context context);
}
