package com.obraren.content.module;

import android.app.Activity;

import com.obraren.content.model.SceneConfig;
import com.obraren.content.scene.integral.jxw.JuXiangWanLabel;
import com.obraren.content.scene.integral.jxw.JuXiangWanListener;

/** The module of the JuXiangWan game wall. */
public interface IJuXiangWanSceneModule {

    void startSdk(Activity activity, SceneConfig config);

    void setShowModule(JuXiangWanLabel label);

    void setListener(JuXiangWanListener listener);
}
