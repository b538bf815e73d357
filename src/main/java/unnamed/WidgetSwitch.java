package unnamed;

import com.obraren.tool.utils.PrefsUtils;

/** Whether the step widget is on the home screen. */
public final class WidgetSwitch {

    static final String KEY_STEP_WIDGET = "widget_step_enabled";

    private WidgetSwitch() {
    }

    public static void setEnabled(boolean enabled) {
        PrefsUtils.putBoolean(KEY_STEP_WIDGET, enabled);
    }
}
