package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/** Reads the values the build stamped into the manifest's meta-data, the channel among them. */
public final class ChannelHelper {

    static final String KEY_CHANNEL = "channel";

    private ChannelHelper() {
    }

    public static String readChannel(Context context) {
        return readValue(context, KEY_CHANNEL);
    }

    public static String readValue(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            Object value = meta == null ? null : meta.get(key);
            return value == null ? null : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
