package com.quavafen.stepaward.base.utils;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Locale;
import java.util.Properties;
import java.util.TimeZone;

import com.obraren.sceneadsdk.deviceActivate.DeviceActivator;
import com.obraren.step_obraren.StringCipher;
import unnamed.SettingsStore2;

public class DeviceInfoUtils {

    public static final int ROM_TYPE_4 = 4;
    public static final int ROM_TYPE_5 = 5;
    public static final int ROM_TYPE_3 = 3;
    public static final int ROM_TYPE_1 = 1;
    public static final int ROM_TYPE_2 = 2;

    private static final String PROP_KEY_1 = StringCipher.decode("");
    private static final String PROP_KEY_2 = StringCipher.decode("");
    private static final String PROP_KEY_3 = StringCipher.decode("");
    private static final String PROP_KEY_4 = StringCipher.decode("");
    private static final String PROP_VALUE_MARKER = StringCipher.decode("");
    private static final String PROP_KEY_5 = StringCipher.decode("");
    private static final String PROP_KEY_6 = StringCipher.decode("");
    private static final String PROP_KEY_7 = StringCipher.decode("");
    private static final String PROP_KEY_8 = StringCipher.decode("");
    private static final String PROP_KEY_9 = StringCipher.decode("");
    private static final String PROP_KEY_10 = StringCipher.decode("");
    private static final String TARGET_BRAND = StringCipher.decode("");
    private static String cachedImei = "";
    private static int cachedStatusBarHeight = -1;

    public static String getSimCountry(Context context) {
        String str = null;

        try {
            TelephonyManager teleManager = (TelephonyManager) context.getSystemService(StringCipher.decode(""));
            if (null != teleManager) {
                str = teleManager.getSimCountryIso().toLowerCase();
            }
        } catch (Throwable ignored) {
            ;
        }

        if (str == null || str.equals("")) {
            str = Locale.getDefault().getCountry().toLowerCase();
        }

        return str;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getTimeZoneName() {
        return TimeZone.getDefault().getDisplayName(false, 0);
    }

    public static void requestPhonePermission(Activity activity) {
        if (activity != null && Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(activity.getApplicationContext(), StringCipher.decode("")) != 0) {
                ActivityCompat.requestPermissions(activity, new String[]{StringCipher.decode("")}, 0);
            }

        }
    }

    public static String getImei(Context context) {
        if (SettingsStore2.isEnabled() && !SettingsStore2.readFlag()) {
            return "";
        }

        if (!TextUtils.isEmpty(cachedImei)) {
            return cachedImei;
        }

        int sdkVersion = Build.VERSION.SDK_INT;
        // API 29 and above: the device identifier is not read
        if (sdkVersion >= Build.VERSION_CODES.Q) {
            return "";
        }

        if (ContextCompat.checkSelfPermission(context, StringCipher.decode("")) == 0) {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringCipher.decode(""));
            // getImei() is available from API 26
            if (sdkVersion >= Build.VERSION_CODES.O) {
                cachedImei = telephonyManager.getImei();
            } else {
                cachedImei = telephonyManager.getDeviceId();
            }
            return cachedImei;
        }

        return "";
    }

    public static String getClipboardText(Context context) {
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(StringCipher.decode(""));
        if (cmb != null && cmb.getText() != null) {
            return cmb.getText().toString();
        } else {
            return null;
        }
    }

    public static boolean isTargetBrand() {
        return getBrand().equals(TARGET_BRAND);
    }

    public static String getSimOperator2(Context cxt) {
        String imsi = StringCipher.decode("");
        if (cxt != null) {
            try {
                TelephonyManager telephonyManager = (TelephonyManager) cxt.getSystemService(StringCipher.decode(""));
                imsi = telephonyManager.getSimOperator();
            } catch (Throwable ignored) {
                ;
            }
        }

        return imsi;
    }

    public static int getStatusBarHeight(Context context) {

        if (cachedStatusBarHeight != -1) {
            return cachedStatusBarHeight;
        }

        try {
            Class<?> c = Class.forName(StringCipher.decode(""));
            Object obj = c.newInstance();
            Field field = c.getField(StringCipher.decode(""));
            int x = Integer.parseInt(field.get(obj).toString());
            cachedStatusBarHeight = context.getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return cachedStatusBarHeight;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getLocaleString(Context cxt) {
        String fmt = StringCipher.decode("");
        String str = null;
        Locale local = Locale.getDefault();

        try {
            TelephonyManager telephonyManager = (TelephonyManager) cxt.getSystemService(StringCipher.decode(""));
            if (telephonyManager != null) {
                str = telephonyManager.getSimCountryIso();
                if (str != null && !str.equals("")) {
                    str = String.format(fmt, new Object[]{local.getLanguage().toLowerCase(), str.toLowerCase()});
                }
            }
        } catch (Throwable ignored) {
            ;
        }

        if (str == null || str.equals("")) {
            str = String.format(fmt, new Object[]{local.getLanguage().toLowerCase(), local.getCountry().toLowerCase()});
        }

        if (str == null) {
            str = StringCipher.decode("");
        }

        return str;
    }

    public static String getScreenSize(Context cxt) {
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) cxt.getSystemService(StringCipher.decode(""))).getDefaultDisplay().getMetrics(dm);
        int w_screen = dm.widthPixels;
        int h_screen = dm.heightPixels;
        return w_screen + StringCipher.decode("") + h_screen;
    }

    public static String getTimeZoneId() {
        TimeZone timeZone = TimeZone.getDefault();
        return timeZone.getID();
    }

    public static int getRomType() {
        if (Build.VERSION.SDK_INT > 25) {
            if (!TextUtils.isEmpty(decryptOrDefault(PROP_KEY_8, "")) || !TextUtils.isEmpty(decryptOrDefault(PROP_KEY_9, "")) || !TextUtils.isEmpty(decryptOrDefault(PROP_KEY_10, ""))) {
                return ROM_TYPE_3;
            }
            if (!TextUtils.isEmpty(decryptOrDefault(PROP_KEY_1, "")) || !TextUtils.isEmpty(decryptOrDefault(PROP_KEY_2, "")) || !TextUtils.isEmpty(decryptOrDefault(PROP_KEY_3, ""))) {
                return ROM_TYPE_2;
            }
            if (!TextUtils.isEmpty(decryptOrDefault(PROP_KEY_4, "")) && decryptOrDefault(PROP_KEY_4, "").contains(PROP_VALUE_MARKER) || !TextUtils.isEmpty(decryptOrDefault(PROP_KEY_5, "")) || !TextUtils.isEmpty(decryptOrDefault(PROP_KEY_6, "")) || !TextUtils.isEmpty(decryptOrDefault(PROP_KEY_7, ""))) {
                return ROM_TYPE_5;
            }

            return ROM_TYPE_1;
        }
        FileInputStream is = null;
        Properties prop = null;
        try {
            is = new FileInputStream(new File(Environment.getRootDirectory(), StringCipher.decode("")));
            prop = new Properties();
            prop.load(is);
            if (prop.getProperty(PROP_KEY_1) != null || prop.getProperty(PROP_KEY_2) != null || prop.getProperty(PROP_KEY_3) != null) {
                return ROM_TYPE_2;
            }
            if (prop.getProperty(PROP_KEY_4) != null && prop.getProperty(PROP_KEY_4).contains(PROP_VALUE_MARKER) || prop.getProperty(PROP_KEY_5) != null || prop.getProperty(PROP_KEY_6) != null || prop.getProperty(PROP_KEY_7) != null) {
                return ROM_TYPE_5;
            }
            if (prop.getProperty(PROP_KEY_8) != null || prop.getProperty(PROP_KEY_9) != null) {
                return ROM_TYPE_3;
            }
            if (prop.getProperty(PROP_KEY_10) != null) {
                return ROM_TYPE_3;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
                if (prop != null) {
                    prop.clear();
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
        return ROM_TYPE_1;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static int getNavigationBarHeight(Context context) {
        int navigationBarHeight = 0;
        int id = context.getResources().getIdentifier(StringCipher.decode(""), StringCipher.decode(""), StringCipher.decode(""));
        if (id != 0) {
            int resourceId = context.getResources().getIdentifier(StringCipher.decode(""), StringCipher.decode(""), StringCipher.decode(""));
            navigationBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        }
        return navigationBarHeight;
    }

    /**
     * Whether the active network is a connected Wi-Fi network.
     *
     * @param context
     * @return true if connected over Wi-Fi
     */
    public static boolean isWifiConnected(Context context) {
        boolean connect = false;

        if (context == null) {
            return connect;
        }
        try {
            ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(StringCipher.decode(""));
            if (connectivity != null) {

                NetworkInfo networkInfo = connectivity.getActiveNetworkInfo();
                if (networkInfo != null
                        && networkInfo.isConnected()) {
                    if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                        connect = true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return connect;
    }

    public static void setClipboardText(Context context, String clipboardText) {
        try {
            // set clipboard
            ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(StringCipher.decode(""));
            clipboardManager.setText(clipboardText);
        } catch (Exception ex) {
        }
    }

    /**
     * Sets the view's height to the status bar height.
     */
    public static void setViewStatusBarHeight(Context context, View view) {
        if (Build.VERSION.SDK_INT >= 19) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            int statusHeight = getStatusBarHeight(context);
            if (null != layoutParams) {
                layoutParams.height = statusHeight;
                view.setLayoutParams(layoutParams);
            }
        }

    }

    public static String getNetworkType(Context context) {
        String netWorkType;

        try {
            ConnectivityManager connectivityManager =
                    (ConnectivityManager) context.getSystemService(StringCipher.decode(""));
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

            if (null == networkInfo) {
                netWorkType = "";
            } else if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                netWorkType = StringCipher.decode("");
            } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                switch (networkInfo.getSubtype()) {
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                        netWorkType = StringCipher.decode("");
                        break;
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                        netWorkType = StringCipher.decode("");
                        break;
                    default:
                        netWorkType = StringCipher.decode("");
                        break;
                }
            } else {
                netWorkType = StringCipher.decode("");
            }

            return netWorkType;
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return "";
    }

    public static String getAndroidId(Context context) {
        if (DeviceActivator.getInstance().isRestricted()) {
            return "";
        }

        if (context != null) {
            return Settings.Secure.getString(context.getContentResolver(), StringCipher.decode(""));
        }
        return null;
    }

    public static boolean isNetworkConnected(Context context) {
        if (context != null) {
            try {
                Context appContext = context.getApplicationContext();
                ConnectivityManager connectivity = (ConnectivityManager) appContext.getSystemService(StringCipher.decode(""));
                if (connectivity != null) {
                    // get network connection info
                    NetworkInfo networkInfo = connectivity.getActiveNetworkInfo();
                    if (networkInfo != null && networkInfo.isConnected()) {
                        return true;
                    }
                }
            } catch (NoSuchFieldError ex) {
                ex.printStackTrace();
            }
        }
        return false;
    }

    private static String decryptOrDefault(String encoded, String defaultValue) {
        try {
            Class<?> clz = Class.forName(StringCipher.decode(""));
            Method m = clz.getMethod(StringCipher.decode(""), String.class, String.class);
            return (String) m.invoke(clz, encoded, defaultValue);
        } catch (Exception e) {
            return defaultValue;
        }
    }
}
