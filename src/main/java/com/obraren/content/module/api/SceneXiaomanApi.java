package com.obraren.content.module.api;

import android.content.Context;

import com.obraren.content.scene.xiaoman.XiaomanEntranceListener;

/** One Xiaoman scene: its entrance, and its page. */
public interface SceneXiaomanApi {

    void getEntrance(Context context, XiaomanEntranceListener listener);

    void startActivity(Context context);
}
