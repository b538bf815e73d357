package com.obraren.content.scene.integral.jxw;

/** Which part of the JuXiangWan game wall to show. */
public enum JuXiangWanLabel {
    HOME, TASKS
}
