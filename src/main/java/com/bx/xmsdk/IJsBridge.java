package com.bx.xmsdk;

/** The campaign page's bridge: native answers go back to the page's callbacks through it. */
public interface IJsBridge {

    void invokeCallback(String callback, String data);
}
