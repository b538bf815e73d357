package com.cyvaza.opensdk;

import android.content.Context;
import android.view.View;

/** A platform that adds a view of its own over the game screen. */
public interface ViewPlatform extends GamePlatform {

    View createView(Context context);
}
