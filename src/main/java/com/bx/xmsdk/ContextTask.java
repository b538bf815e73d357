package com.bx.xmsdk;

import android.content.Context;

/** Work that needs the app's context. */
public abstract class ContextTask implements Runnable {

    protected Context context;

    public ContextTask with(Context context) {
        this.context = context;
        return this;
    }
}
