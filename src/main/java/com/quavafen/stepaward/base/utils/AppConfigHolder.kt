package com.quavafen.stepaward.base.utils

import com.obraren.tool.utils.PrefsUtils

/** The app's remote switch for its reward-page variant; off unless the configuration set it. */
object AppConfigHolder {
    private const val KEY_ENABLED = "app_config_enabled"

    val isEnabled: Boolean
        get() = PrefsUtils.getBoolean(KEY_ENABLED, false)
}
