package com.obraren.sceneadsdk.base.web;

/** Hands a native result back to the web page call that asked for it. */
public interface CompletionHandlerWrapper {

    void complete(String result);
}
