package unnamed;

import android.content.Context;

import com.obraren.tool.utils.PrefsUtils;

/** The activity entrances a page opens: the page the entrance leads to, remembered as the target. */
public final class EntranceLauncher {

    static final String KEY_TARGET = "entrance_target";

    private EntranceLauncher() {
    }

    public static void setTarget(Context context, String target) {
        PrefsUtils.putString(KEY_TARGET, target);
    }

    /** Opens the entrance's target page; the source and tag say where the user came from. */
    public static void openEntrance(Context context, String source, String target, String tag) {
        setTarget(context, target);
        JsBridgeHandler.openPage(context, target);
    }
}
