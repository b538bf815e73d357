package com.obraren.content.module;

import android.app.Activity;

import com.obraren.content.model.ContentConfig;
import com.obraren.content.novel.NovelParams;

/** The module of Xiaoman novels. */
public interface IXiaomanNovelModule {

    void loadNovel(Activity host, NovelParams params, ContentConfig config);
}
