/*
 * Looks up the version name of the app's own package through the package manager and returns it,
 * or an empty string when the lookup throws, after logging the message.
 */
package com.bx.xmsdk;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class AppVersion {
    public static String getVersionName(Context mContext) {
        PackageInfo packageInfo = null;
        String versionName = "";
        try {
            //PackageManager对象
            PackageManager pm = mContext.getApplicationContext().getPackageManager();
            packageInfo = pm.getPackageInfo(mContext.getPackageName(), 16384);
            versionName = packageInfo.versionName;
        } catch (Exception e) {
            Logger.e("", e.getMessage());
        }
        return versionName;
    }
}
