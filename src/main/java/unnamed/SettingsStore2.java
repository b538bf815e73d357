package unnamed;

import android.text.TextUtils;

import com.obraren.step_obraren.StringCipher;
import com.obraren.tool.utils.PrefsUtils;

/**
 * 配置项的缓存与存储
 */
public class SettingsStore2 {

    private static final String flagKey = StringCipher.decode("");
    private static String enabledKey = StringCipher.decode("");
    private static String switchKey = StringCipher.decode("");

    private static String cacheKey = StringCipher.decode("");

    private static String cachedId;
    private static boolean needsLoad = true;

    private static boolean enabledCache = false;
    private static boolean enabled = true;
    private static boolean consentGranted;
    private static int state = -1;
    private static boolean changed;

    public static boolean isEnabled() {
        if (!enabledCache) {
            enabledCache = PrefsUtils.getBoolean(enabledKey, false);
        }
        return enabledCache;
    }

    public static boolean isChanged() {
        return changed;
    }

    public static boolean readFlag() {
        return PrefsUtils.getBoolean(flagKey, false);
    }

    public static void setConsent(boolean granted) {
        consentGranted = granted;
    }

    public static boolean getConsent() {
        return consentGranted;
    }

    public static void saveFlag(boolean value) {
        PrefsUtils.putBoolean(flagKey, value);
    }

    public static void saveSwitch(boolean value) {
        PrefsUtils.putBoolean(switchKey, value);
    }

    public static boolean getEnabledPref() {
        return enabled;
    }

    public static void setCachedId(String id) {
        cachedId = id;
        PrefsUtils.putString(cacheKey, id);
    }

    public static void setEnabledPref(boolean value) {
        enabled = value;
        changed = true;
    }

    public static String getCachedId() {
        if (!TextUtils.isEmpty(cachedId)) {
            return cachedId;
        }

        if (needsLoad) {
            cachedId = PrefsUtils.getString(cacheKey, "");
            needsLoad = false;
        }

        return cachedId;
    }

    public static void setEnabled(boolean value) {
        enabledCache = value;
        PrefsUtils.putBoolean(enabledKey, value);
    }

    public static boolean readSwitch() {
        return PrefsUtils.getBoolean(switchKey, false);
    }
}
