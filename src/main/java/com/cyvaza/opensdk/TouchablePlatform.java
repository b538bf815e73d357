package com.cyvaza.opensdk;

import android.view.MotionEvent;

/** A platform that also hears the player's touches on the game screen. */
public interface TouchablePlatform extends GamePlatform {

    void dispatchTouchEvent(MotionEvent event);
}
