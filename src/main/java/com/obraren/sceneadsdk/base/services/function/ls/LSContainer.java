package com.obraren.sceneadsdk.base.services.function.ls;

import android.graphics.drawable.Drawable;

import androidx.fragment.app.Fragment;

/** What the lock screen shows: its background and its content. */
public interface LSContainer {

    Drawable getBackground();

    Fragment getContent();
}
