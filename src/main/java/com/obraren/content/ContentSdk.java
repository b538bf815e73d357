package com.obraren.content;

import android.content.Context;

import com.obraren.content.module.BaiduInfoModule;
import com.obraren.content.module.IBaiduModule;
import com.obraren.content.module.IKsModule;
import com.obraren.content.module.KsVideoModule;
import com.obraren.content.module.Module;
import com.velsania.DefaultContentApi;

/**
 * The maker's content SDK: news, short videos, novels and scene pages from the content platforms
 * its server names. Set up with the app; {@link #api()} hands out its content API.
 */
public final class ContentSdk {

    private static Context context;
    private static ContentApi api;

    private ContentSdk() {
    }

    public static void init(Context context) {
        ContentSdk.context = context.getApplicationContext();
        Module.register(IBaiduModule.class, new BaiduInfoModule());
        Module.register(IKsModule.class, new KsVideoModule());
    }

    public static Context getContext() {
        return context;
    }

    public static synchronized ContentApi api() {
        if (api == null) {
            api = new DefaultContentApi();
        }
        return api;
    }
}
