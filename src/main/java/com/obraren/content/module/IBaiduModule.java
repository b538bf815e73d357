package com.obraren.content.module;

import android.content.Context;

import com.obraren.content.info.InfoParams;
import com.obraren.content.model.ContentConfig;

/** The module of Baidu news. */
public interface IBaiduModule {

    void loadInfo(Context host, InfoParams params, ContentConfig config);
}
