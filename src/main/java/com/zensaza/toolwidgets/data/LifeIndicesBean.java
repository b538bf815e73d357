package com.zensaza.toolwidgets.data;

import androidx.annotation.Keep;

import java.io.Serializable;

/** One life index of the weather answer (the code reads none of its fields). */
@Keep
public class LifeIndicesBean implements Serializable {
}
