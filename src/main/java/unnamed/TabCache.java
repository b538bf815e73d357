package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * What the main screen keeps between starts: the last tab list, the calendar and sign-in flags,
 * the Mine tab's interstitial test (on or off, every how many visits, visits so far), and the time
 * of a first back press, which a second one within 2 s confirms.
 */
public class TabCache {

    static final String PREFS = "main_tab_cache";
    static final String KEY_TABS = "tabs";
    static final String KEY_CALENDAR_PENDING = "calendar_pending";
    static final String KEY_PENDING_SIGN = "pending_sign";
    static final String KEY_POP_UPS = "pop_ups";
    static final String KEY_POP_UPS_INTERVAL = "pop_ups_interval";
    static final String KEY_MINE_VISITS = "mine_visits";
    static final long EXIT_WINDOW_MS = 2000;

    private final SharedPreferences prefs;
    private long exitRequestedAt;

    public TabCache(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public String getTabsJson() {
        return prefs.getString(KEY_TABS, null);
    }

    public void saveTabs(String json) {
        prefs.edit().putString(KEY_TABS, json).apply();
    }

    /** Whether the calendar reminders may still be offered (until they have been). */
    public boolean isCalendarEnabled() {
        return prefs.getBoolean(KEY_CALENDAR_PENDING, true);
    }

    public void setCalendarPending(boolean pending) {
        prefs.edit().putBoolean(KEY_CALENDAR_PENDING, pending).apply();
    }

    public boolean hasPendingSign() {
        return prefs.getBoolean(KEY_PENDING_SIGN, false);
    }

    public void setPendingSign(boolean pending) {
        prefs.edit().putBoolean(KEY_PENDING_SIGN, pending).apply();
    }

    public void setPopUps(boolean enabled, int interval) {
        prefs.edit().putBoolean(KEY_POP_UPS, enabled).putInt(KEY_POP_UPS_INTERVAL, interval).apply();
    }

    public boolean isEnabled() {
        return prefs.getBoolean(KEY_POP_UPS, false);
    }

    public int getInterval() {
        return prefs.getInt(KEY_POP_UPS_INTERVAL, 0);
    }

    /** Visits of the Mine tab counted so far. */
    public int getCount() {
        return prefs.getInt(KEY_MINE_VISITS, 0);
    }

    /** Counts this visit of the Mine tab. */
    public void saveState() {
        prefs.edit().putInt(KEY_MINE_VISITS, getCount() + 1).apply();
    }

    /** Whether a back press within the last 2 s asked to exit. */
    public boolean isReady() {
        return exitRequestedAt > 0 && System.currentTimeMillis() - exitRequestedAt <= EXIT_WINDOW_MS;
    }

    public void requestRefresh() {
        exitRequestedAt = System.currentTimeMillis();
    }
}
