package unnamed;

import android.app.Activity;

import com.obraren.tool.utils.PrefsUtils;

/** Remembers that the new user's red packet was shown, so that it shows once. */
public final class RewardHelper {

    static final String KEY_SHOWN = "new_people_red_packet_shown";

    private RewardHelper() {
    }

    public static void notifyShown(Activity activity) {
        PrefsUtils.putBoolean(KEY_SHOWN, true);
    }
}
