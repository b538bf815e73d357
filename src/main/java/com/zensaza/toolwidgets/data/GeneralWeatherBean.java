package com.zensaza.toolwidgets.data;

import androidx.annotation.Keep;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/** The weather answer that the step widget keeps: the weather now. */
@Keep
public class GeneralWeatherBean implements Serializable {
    @JSONField(name = "realTimeWeather")
    public RealTimeBean realTimeWeather;
}
