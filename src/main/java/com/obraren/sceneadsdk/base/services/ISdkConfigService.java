package com.obraren.sceneadsdk.base.services;

import android.content.Context;

/** Settings the server gives the SDK, and the user's counts that statistics send. */
public interface ISdkConfigService {

    String getCity();

    int getAdShowTimes(Context context);

    int getAdClickTimes(Context context);
}
