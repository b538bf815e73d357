package com.obraren.sceneadsdk.base.common;

/** An event the SDK posts on its event bus, named by its code. */
public class MessageEvent {

    private final int code;

    public MessageEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
