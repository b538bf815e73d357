package com.bx.xmsdk;

import android.content.Context;

/** The campaign SDK: set up once with the app, then it reads the device's OAID and updates its resources. */
public final class XMSdk {

    private static Context context;

    private XMSdk() {
    }

    public static synchronized void init(Context context) {
        if (XMSdk.context != null) {
            return;
        }
        XMSdk.context = context.getApplicationContext();
        new Thread(new OaidInitTask().with(XMSdk.context)).start();
        ResourceManager.update();
    }

    public static Context getContext() {
        return context;
    }
}
