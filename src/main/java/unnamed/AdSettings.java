package unnamed;

import com.obraren.tool.utils.PrefsUtils;

/** Settings a debug build may change; empty unless set. */
public final class AdSettings {

    static final String KEY_CHANNEL = "ad_settings_channel";

    private AdSettings() {
    }

    public static String getChannel() {
        return PrefsUtils.getString(KEY_CHANNEL, "");
    }
}
