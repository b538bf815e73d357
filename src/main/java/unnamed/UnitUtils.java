package unnamed;

import net.app.BaseApp;

/** Unit conversions: dp to pixels on this device, seconds to milliseconds. */
public final class UnitUtils {

    private UnitUtils() {
    }

    public static int dpToPx(int dp) {
        return Math.round(dp * BaseApp.get().getResources().getDisplayMetrics().density);
    }

    public static int toPixels(int dp) {
        return dpToPx(dp);
    }

    public static long secondsToMillis(long seconds) {
        return seconds * 1000L;
    }
}
