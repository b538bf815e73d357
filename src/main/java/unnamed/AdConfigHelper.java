package unnamed;

import android.content.Context;

public class AdConfigHelper {
    public static String getSettingValue(Context context, String key) {
        return AdSdkManager.getInstance(context).getSetting(key);
    }
    public static String getAppKey(Context context) {
        return AdSdkManager.getInstance(context).getAppKey();
    }
    public static String getUserId(Context context) {
        return AdSdkManager.getInstance(context).getUserId();
    }
    public static String getConfigValue(Context context, String key) {
        return AdSdkManager.getInstance(context).getConfig(key);
    }
    public static boolean isFeatureEnabled(Context context) {
        return AdSdkManager.getInstance(context).isFeatureEnabled();
    }
}
