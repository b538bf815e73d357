package unnamed;

import com.obraren.tool.utils.PrefsUtils;

/** The report client's saved numbers. */
public final class Prefs {

    private Prefs() {
    }

    /** The saved number, 0 when none. */
    public static long getLong(String key) {
        String value = PrefsUtils.getString(key, null);
        return value == null ? 0 : Long.parseLong(value);
    }

    public static void putLong(String key, long value) {
        PrefsUtils.putString(key, String.valueOf(value));
    }
}
