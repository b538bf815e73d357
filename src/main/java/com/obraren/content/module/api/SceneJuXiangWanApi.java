package com.obraren.content.module.api;

import android.app.Activity;

import com.obraren.content.scene.integral.jxw.JuXiangWanLabel;
import com.obraren.content.scene.integral.jxw.JuXiangWanListener;

/** One JuXiangWan scene: its entrance, and its page. */
public interface SceneJuXiangWanApi {

    void getEntrance(Activity activity, JuXiangWanListener listener);

    void startActivity(Activity activity, JuXiangWanLabel label, JuXiangWanListener listener);
}
