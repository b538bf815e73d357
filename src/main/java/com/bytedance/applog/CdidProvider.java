/*
 * Supplies a per-install id kept in the given SharedPreferences under "cdid". A call that finds it
 * empty or missing creates a random UUID and saves it, and later calls return the saved value.
 */
package com.bytedance.applog;

import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.UUID;

public final class CdidProvider {
    public static Provider<String> PROVIDER = new Provider<String>() {
        @Override
        public String provide(Object... params) {
            // params[0] must be a SharedPreferences; any other type throws ClassCastException, and
            // an empty params array throws ArrayIndexOutOfBoundsException.
            SharedPreferences prefs = (SharedPreferences) params[0];
            String cdid = prefs.getString("cdid", "");
            if (TextUtils.isEmpty(cdid)) {
                cdid = UUID.randomUUID().toString();
                PrefUtils.putString(prefs, "cdid", cdid);
            }
            return cdid;
        }
    };
}
