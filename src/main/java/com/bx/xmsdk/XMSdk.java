package com.bx.xmsdk;

import android.content.Context;

import com.bx.xmsdk.bean.FlagBean;

/** The campaign SDK: set up when its page opens; it reads the device's OAID and updates its resources. */
public final class XMSdk {

    private static Context context;

    private XMSdk() {
    }

    public static synchronized void init(Context context) {
        XMSdk.context = context.getApplicationContext();
        if (FlagBean.oaId == null) {
            new Thread(new OaidInitTask().with(XMSdk.context)).start();
        }
        ResourceManager.update();
    }

    public static Context getContext() {
        return context;
    }
}
