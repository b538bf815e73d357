package com.obraren.content.module;

import android.content.Context;

import com.obraren.content.info.InfoParams;
import com.obraren.content.model.ContentConfig;

import unnamed.AdRequestParams;
import unnamed.BaiduInfoView;

/** Baidu news: the news feed view of the Baidu app and place the server names. */
public final class BaiduInfoModule implements IBaiduModule {

    @Override
    public void loadInfo(Context host, InfoParams params, ContentConfig config) {
        if (params.getListener() != null) {
            params.getListener().onLoaded(new BaiduInfoView(new AdRequestParams(config, params.getListener())));
        }
    }
}
