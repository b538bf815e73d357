package unnamed;

import android.content.ContentValues;
import android.content.Context;

import com.cm.base.infoc.report.DeviceInfo;

/**
 * The report client's config: the table of the fields every packet carries and their values (the
 * device's), this app's product number at the report server, and which reports are on.
 */
public final class InfocConfigHolder {

    public static final String PUBLIC_TABLE = "public";
    public static final int PRODUCT = 1;
    static final String SDK_VERSION = "1.0.0";

    private static final InfocConfigHolder INSTANCE = new InfocConfigHolder();
    private static DeviceInfo deviceInfo;
    private static boolean enabled = true;
    private static boolean analyticsEnabled = true;

    private final ContentValues commonValues = new ContentValues();

    private InfocConfigHolder() {
    }

    public static InfocConfigHolder getInstance() {
        return INSTANCE;
    }

    public static void init(Context context) {
        deviceInfo = new DeviceInfo(context);
    }

    /** Reads the device's fields anew into the common values. */
    public synchronized void load() {
        commonValues.clear();
        if (deviceInfo != null) {
            deviceInfo.reset();
            commonValues.putAll(deviceInfo.toContentValues());
        }
    }

    public synchronized ContentValues getCommonValues() {
        return new ContentValues(commonValues);
    }

    /** Whether packets carry the common fields (with the uptime and session). */
    public static boolean isEnabled() {
        return enabled;
    }

    /** Whether the client reports the app's activity by itself. */
    public static boolean isAnalyticsEnabled() {
        return analyticsEnabled;
    }

    public static String getSdkVersion() {
        return SDK_VERSION;
    }

    public static DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }
}
