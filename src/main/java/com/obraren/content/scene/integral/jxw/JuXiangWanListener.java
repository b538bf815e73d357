package com.obraren.content.scene.integral.jxw;

/** Hears why the JuXiangWan page could not open. */
public interface JuXiangWanListener {

    void onError(String message);
}
