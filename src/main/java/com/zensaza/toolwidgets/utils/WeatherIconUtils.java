package com.zensaza.toolwidgets.utils;

import android.text.TextUtils;

import com.zensaza.toolwidgets.R;
import com.obraren.step_obraren.StringCipher;

public class WeatherIconUtils {

    public static int getIconRes(String skyCon) {
        if (TextUtils.isEmpty(skyCon)) {
            return R.drawable.wic_na;
        }

        // Match on the hash first, then confirm with equals
        int index = -1;
        switch (skyCon.hashCode()) {
            case 69790:
                if (skyCon.equals(StringCipher.decode(""))) {
                    index = 12;
                }
                break;
            case 2110130:
                if (skyCon.equals(StringCipher.decode(""))) {
                    index = 17;
                }
                break;
            case 2537604:
                if (skyCon.equals(StringCipher.decode(""))) {
                    index = 18;
                }
                break;
            case 2664456:
                if (skyCon.equals(StringCipher.decode(""))) {
                    index = 19;
                }
                break;
            case 305717133:
                if (skyCon.equals(StringCipher.decode(""))) {
                    index = 5;
                }
                break;
            case 306014525:
                if (skyCon.equals(StringCipher.decode(""))) {
                    index = 8;
                }
                break;
            case 306057004:
                if (skyCon.equals(StringCipher.decode(""))) {
                    index = 13;
                }
                break;
            case 675785344:
                if (skyCon.equals(StringCipher.decode(""))) {
                    index = 2;
                }
                break;
            case 899112444:
                if (skyCon.equals(StringCipher.decode(""))) {
                    index = 3;
                }
                break;
            case 914632608:
                if (skyCon.equals(StringCipher.decode(""))) {
                    index = 6;
                }
                break;
            case 914930000:
                if (skyCon.equals(StringCipher.decode(""))) {
                    index = 9;
                }
                break;
            case 914972479:
                if (skyCon.equals(StringCipher.decode(""))) {
                    index = 14;
                }
                break;
            case 1516967530:
                if (skyCon.equals(StringCipher.decode(""))) {
                    index = 0;
                }
                break;
            case 1665536330:
                if (skyCon.equals(StringCipher.decode(""))) {
                    index = 11;
                }
                break;
            case 1665578809:
                if (skyCon.equals(StringCipher.decode(""))) {
                    index = 16;
                }
                break;
            case 1821341542:
                if (skyCon.equals(StringCipher.decode(""))) {
                    index = 1;
                }
                break;
            case 1842989692:
                if (skyCon.equals(StringCipher.decode(""))) {
                    index = 7;
                }
                break;
            case 1843287084:
                if (skyCon.equals(StringCipher.decode(""))) {
                    index = 10;
                }
                break;
            case 1843329563:
                if (skyCon.equals(StringCipher.decode(""))) {
                    index = 15;
                }
                break;
            case 1990778084:
                if (skyCon.equals(StringCipher.decode(""))) {
                    index = 4;
                }
                break;
            default:
                break;
        }

        switch (index) {
            case 0:
                return R.drawable.wic_sunny_day;
            case 1:
                return R.drawable.wic_sunny_night;
            case 2:
                return R.drawable.wic_cloudy_day;
            case 3:
                return R.drawable.wic_cloudy_night;
            case 4:
                return R.drawable.wic_overcast;
            case 5:
            case 6:
            case 7:
                return R.drawable.wic_foggy;
            case 8:
                return R.drawable.wic_rainy_light;
            case 9:
                return R.drawable.wic_rainy_moderate;
            case 10:
            case 11:
                return R.drawable.wic_rainy_heavy;
            case 12:
                return R.drawable.wic_foggy;
            case 13:
            case 14:
            case 15:
            case 16:
                return R.drawable.wic_snow_day;
            case 17:
            case 18:
                return R.drawable.wic_sand;
            case 19:
                return R.drawable.wic_wind;
            default:
                return R.drawable.wic_na;
        }
    }
}
