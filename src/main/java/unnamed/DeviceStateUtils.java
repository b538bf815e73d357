/*
 * Static helpers that read device and app state (manifest metadata, usage-stats and overlay
 * permissions, battery level and charging, VPN, SIM, background activity starts) and one that
 * launches the package installer for an APK. Most helpers catch failures and return a fixed
 * fallback such as null, false, 0 or true rather than throwing. Several branch on API level or
 * manufacturer, so the same device state can yield different answers across devices.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;


import java.io.File;
import java.lang.reflect.Method;

public class DeviceStateUtils {
    private static final String TAG = "\u0e09";
    /**
     * Key of the extra, set to "a", that installApk adds to the installer intent.
     */
    public static final String EXTRA_KEY = "k23701";

    @Nullable
    public static String getMetaDataString(Context context, String metaKey) {
        // Any metadata value type is turned into text with toString; for example, integer
        // meta-data 5 yields "5". A missing key, missing bundle or unknown package yields null.
        String value = null;
        try {
            ApplicationInfo packageInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (packageInfo != null) {
                Bundle metaData = packageInfo.metaData;
                if (metaData != null) {
                    Object obj = metaData.get(metaKey);
                    if (obj != null) {
                        value = obj.toString();
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return value;
    }

    public static boolean installApk(@NonNull Context context, @NonNull String filePath, @Nullable Uri uri) {
        try {
            File file = new File(filePath);
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            // NEW_TASK lets the install activity start from a context that is not an activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(EXTRA_KEY, "a");
            // On API 24 and above, a given uri is used with a read grant. Otherwise a file uri is
            // built from the path. Any exception from startActivity, such as no matching activity,
            // is caught and returns false.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && uri != null) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(uri, "application/vnd.android.package-archive");
            } else {
                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            }
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @SuppressLint("ObsoleteSdkInt")
    public static boolean hasUsageStatsPermission(Context context) {
        // KITKAT_WATCH is API 20, so any level below Lollipop reports the permission as held.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT_WATCH) {
            return true;
        }
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 0);
            AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            int mode = appOpsManager.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, applicationInfo.uid, applicationInfo.packageName);
            mode = appOpsManager.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, applicationInfo.uid, applicationInfo.packageName);
            // Only MODE_ALLOWED counts as granted, so MODE_DEFAULT or MODE_IGNORED returns false.
            return (mode == AppOpsManager.MODE_ALLOWED);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static int getBatteryLevel(Context context) {
        Context applicationContext = context.getApplicationContext();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            try {
                // Registering a null receiver only returns the current sticky battery intent,
                // without leaving a registration behind. The percentage is level times 100 divided
                // by scale; for example, level 45 with scale 50 gives 90. A null intent or a zero
                // scale throws and is caught as 0.
                Intent batteryStatus = applicationContext.registerReceiver(null,
                        new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
                int level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
                int scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
                int batteryPct = level * 100 / scale;
                return batteryPct;
            } catch (Exception e) {
                return 0;
            }
        } else {
            BatteryManager bm = (BatteryManager) applicationContext.getSystemService(Context.BATTERY_SERVICE);
            if (null == bm) {
                return 0;
            }
            try {
                // On Lollipop and above, the capacity property is read as the percentage, and a
                // missing service or any exception gives 0.
                int batLeve = bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
                return batLeve;
            } catch (Exception e) {
                return 0;
            }
        }
    }

    /**
     * A network counts as a VPN only if it has VPN transport and lacks the NOT_VPN capability.
     * Each network is logged, and any exception, including null capabilities, returns false.
     */
    public static boolean isVpnActive(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            Network[] networks = cm.getAllNetworks();
            Log.i(TAG, "Network count: " + networks.length);
            for (int i = 0; i < networks.length; i++) {
                NetworkCapabilities caps = cm.getNetworkCapabilities(networks[i]);
                Log.i(TAG, "Network " + i + ": " + networks[i].toString());
                Log.i(TAG, "VPN transport is: " + caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN));
                Log.i(TAG, "NOT_VPN capability is: " + caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_VPN));
                if (caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN) && !caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_VPN)) {
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean hasSimCard2(Context context) {
        // The result starts as true, so an exception while reading the SIM state reports a SIM as
        // present. Only ABSENT and UNKNOWN give false; states such as locked or not ready give
        // true.
        boolean result = true;

        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            switch (telephonyManager.getSimState()) {
                case TelephonyManager.SIM_STATE_ABSENT:
                    result = false; // 没有SIM卡
                    break;
                case TelephonyManager.SIM_STATE_UNKNOWN:
                    result = false;
                    break;
                default:
                    break;
            }
            Log.d(TAG, "hasSimCard() RESULT = " + (result ? "有SIM卡" : "无SIM卡"));
        } catch (Exception e) {
        }

        return result;
    }

    public static boolean isCharging(Context context) {
        // A do-nothing receiver is registered to read the sticky battery intent and is
        // unregistered before returning. If registration fails, the method returns false before
        // that step.
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
            }
        };
        Context appCtx = context.getApplicationContext();
        Intent batteryStatus = null;
        try {
            batteryStatus = appCtx.registerReceiver(receiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        } catch (Exception e) {
        }
        if (batteryStatus == null) {
            return false;
        }
        // The default of -1 matches no plug type, so a missing extra means not charging. AC or USB
        // counts as charging on every level, and wireless only above Jelly Bean (API 17 and up).
        int chargePlug = batteryStatus.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
        boolean charging = chargePlug == BatteryManager.BATTERY_PLUGGED_AC ||
                chargePlug == BatteryManager.BATTERY_PLUGGED_USB;
        //4.2以上对无线充电的支持
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
            charging = charging || chargePlug == BatteryManager.BATTERY_PLUGGED_WIRELESS;
        }
        appCtx.unregisterReceiver(receiver);
        return charging;
    }

    public static boolean hasOverlayPermission(Context context) {
        // Below API 23 the permission is assumed. From API 29 the system check decides. On API 28
        // the check is used only when either BrandUtils brand test passes. API 23 to 27 and other
        // brands on 28 return true.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return Settings.canDrawOverlays(context);
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                if (BrandUtils.isOppo() || BrandUtils.isVivo()) {
                    return Settings.canDrawOverlays(context);
                }
            }
        }
        return true;
    }

    /**
     * 判断后台弹出activity是否有权限
     *
     * @param context ctx
     * @return 是否允许后台activity界面的启动
     */
    public static boolean isBackgroundStartAllowed(Context context) {
        final String CHECK_OP_NO_THROW = "checkOpNoThrow";
        String manufacturer = Build.MANUFACTURER;
        // Manufacturers are matched on the lowercased name. On the first one, the hidden int-op
        // form of checkOpNoThrow is called through reflection with the named op code and the
        // calling uid, and only MODE_ALLOWED passes; any reflection failure returns false.
        if (manufacturer.toLowerCase().equals("xiaomi")) {
            final int OP_BACKGROUND_START_ACTIVITY = 10021;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                return true;
            }
            AppOpsManager ops = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            try {
                Class<?> clazz = ops.getClass();
                Method checkOpNoThrow = clazz.getMethod(CHECK_OP_NO_THROW,
                        int.class, int.class, String.class);
                //AppOpsManager.MODE_ALLOWED为int类型,值为0
                int status = (Integer) checkOpNoThrow.invoke(ops,
                        OP_BACKGROUND_START_ACTIVITY, Binder.getCallingUid(), context.getPackageName());
                return status == AppOpsManager.MODE_ALLOWED;
            } catch (Exception e) {
                return false;
            }
        } else if (manufacturer.toLowerCase().equals("vivo") &&
                Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            try {
                String pkgName = context.getPackageName();
                try {
                    Uri uri = Uri.parse("content://com.vivo.permissionmanager.provider.permission/start_bg_activity");
                    Cursor cursor = context.getContentResolver().query(uri, null, "pkgname = ?", new String[]{pkgName}, null);
                    if (cursor != null) {
                        if (cursor.moveToFirst()) {
                            int currentIndex = cursor.getColumnIndex("currentstate");
                            // If the column is missing its index is -1, getInt throws, and the
                            // catch turns that into false.
                            int currentmode = cursor.getInt(currentIndex);
                            cursor.close();
                            return currentmode != 1;
                        }
                        cursor.close();
                        return false;
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                return false;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        return true;
    }

}
