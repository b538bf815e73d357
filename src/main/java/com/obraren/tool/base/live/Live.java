package com.obraren.tool.base.live;

import androidx.lifecycle.MutableLiveData;

/** The tool's observable value: set on the main thread, observed by the page's lifecycle. */
public class Live<T> extends MutableLiveData<T> {
}
