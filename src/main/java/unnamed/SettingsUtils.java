package unnamed;

import com.obraren.tool.utils.PrefsUtils;

/** Settings that web pages change: a flag and a count, kept between starts. */
public final class SettingsUtils {

    static final String KEY_FLAG = "web_settings_flag";
    static final String KEY_COUNT = "web_settings_count";

    private SettingsUtils() {
    }

    public static void setFlag(boolean enabled) {
        PrefsUtils.putBoolean(KEY_FLAG, enabled);
    }

    public static void setCount(int count) {
        PrefsUtils.putInt(KEY_COUNT, count);
    }
}
