package com.obraren.sceneadsdk.base.utils.rom;

import android.content.Context;
import android.content.Intent;

/** How a phone maker's system lets an app start an activity from the background. */
public interface RomCompat {

    boolean matchRom();

    void startActivity(Context context, Intent intent);
}
