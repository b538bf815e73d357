package com.zensaza.toolwidgets.utils;

import com.alibaba.fastjson.JSON;
import com.obraren.tool.utils.PrefsUtils;
import com.zensaza.toolwidgets.data.GeneralWeatherBean;

/** The city and weather that the step widget shows, kept from the server's last answers. */
public final class WidgetDataStore {

    static final String KEY_CITY = "widget_city";
    static final String KEY_WEATHER = "widget_weather";

    private WidgetDataStore() {
    }

    public static void saveCity(String city) {
        PrefsUtils.putString(KEY_CITY, city);
    }

    public static String getCity() {
        return PrefsUtils.getString(KEY_CITY, "");
    }

    public static void saveWeatherInfo(String json) {
        PrefsUtils.putString(KEY_WEATHER, json);
    }

    /** The kept weather, or null before any came. */
    public static GeneralWeatherBean getWeatherInfo() {
        String json = PrefsUtils.getString(KEY_WEATHER, null);
        return json == null ? null : JSON.parseObject(json, GeneralWeatherBean.class);
    }
}
