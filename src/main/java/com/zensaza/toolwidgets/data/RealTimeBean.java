package com.zensaza.toolwidgets.data;

import androidx.annotation.Keep;

import com.alibaba.fastjson.annotation.JSONField;
import com.obraren.step_obraren.StringCipher;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Keep
public class RealTimeBean implements Serializable {
    @JSONField(name = "temperature")
    public int temperature;
    @JSONField(name = "reverseCode")
    public String reverseCode;
    @JSONField(name = "skycon")
    public String skycon;
    @JSONField(name = "skyconType")
    public String skyconType;
    @JSONField(name = "aqi")
    public int aqi;
    @JSONField(name = "aqiList")
    public List<AqiListBean> aqiList;
    @JSONField(name = "pm25")
    public int pm25;
    @JSONField(name = "pm10")
    public int pm10;
    @JSONField(name = "co")
    public int co;
    @JSONField(name = "no2")
    public int no2;
    @JSONField(name = "so2")
    public int so2;
    @JSONField(name = "o3")
    public int o3;
    @JSONField(name = "humidity")
    public String humidity;
    @JSONField(name = "windDirection")
    public String windDirection;
    @JSONField(name = "windSpeed")
    public String windSpeed;
    @JSONField(name = "visibility")
    public int visibility;
    @JSONField(name = "pressure")
    public String pressure;
    @JSONField(name = "apparentTemperature")
    public double apparentTemperature;
    @JSONField(name = "comfortIndex")
    public int comfortIndex;
    @JSONField(name = "ultravioletIndex")
    public int ultravioletIndex;
    @JSONField(name = "comfortDesc")
    public String comfortDesc;
    @JSONField(name = "ultravioletDesc")
    public String ultravioletDesc;
    @JSONField(name = "ranking")
    public int ranking;
    @JSONField(name = "rankTotal")
    public int rankTotal;
    @JSONField(name = "sunriseTime")
    public String sunriseTime;
    @JSONField(name = "sunsetTime")
    public String sunsetTime;
    @JSONField(name = "weatherChangeDesc")
    public String weatherChangeDesc;
    @JSONField(name = "daytimeWeather")
    public String daytimeWeather;
    @JSONField(name = "nightWeather")
    public String nightWeather;
    @JSONField(name = "forecastKeypoint")
    public String forecastKeypoint;

    public String aqiSuggestMeasures;

    @JSONField(name = "lifeIndices")
    public List<LifeIndicesBean> lifeIndices;

    public List<GasBean> getGasList() {
        List<GasBean> gasBeans = new ArrayList<>();

        GasBean pm25 = new GasBean();
        pm25.name = StringCipher.decode("");
        pm25.symbol = StringCipher.decode("");
        pm25.value = this.pm25;
        gasBeans.add(pm25);

        GasBean pm10 = new GasBean();
        pm10.name = StringCipher.decode("");
        pm10.symbol = StringCipher.decode("");
        pm10.value = this.pm10;
        gasBeans.add(pm10);

        GasBean so2 = new GasBean();
        so2.name = StringCipher.decode("");
        so2.symbol = StringCipher.decode("");
        so2.value = this.so2;
        gasBeans.add(so2);

        GasBean no2 = new GasBean();
        no2.name = StringCipher.decode("");
        no2.symbol = StringCipher.decode("");
        no2.value = this.no2;
        gasBeans.add(no2);

        GasBean co = new GasBean();
        co.name = StringCipher.decode("");
        co.symbol = StringCipher.decode("");
        co.value = this.co;
        gasBeans.add(co);

        GasBean o3 = new GasBean();
        o3.name = StringCipher.decode("");
        o3.symbol = StringCipher.decode("");
        o3.value = this.o3;
        gasBeans.add(o3);

        return gasBeans;
    }

    public static class AqiListBean implements Serializable {
        @JSONField(name = "min")
        public int min;
        @JSONField(name = "max")
        public int max;
        @JSONField(name = "avg")
        public int avg;
        @JSONField(name = "minDesc")
        public String minDesc;
        @JSONField(name = "maxDesc")
        public String maxDesc;
        @JSONField(name = "avgDesc")
        public String avgDesc;

    }

    public static class GasBean implements Serializable {
        @JSONField(name = "name")
        public String name;
        @JSONField(name = "value")
        public int value;
        @JSONField(name = "symbol")
        public String symbol;
    }
}
