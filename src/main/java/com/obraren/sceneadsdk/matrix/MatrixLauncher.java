package com.obraren.sceneadsdk.matrix;

import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.obraren.sceneadsdk.base.utils.ActivityUtils;
import com.obraren.sceneadsdk.base.utils.device.AppUtils;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import unnamed.ThreadHelper;
import com.obraren.step_obraren.StringCipher;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 厂家跳转
 */
public class MatrixLauncher {
    private static final List<MatrixListener> listeners = new CopyOnWriteArrayList<>();

    /**
     * 尚未接受的来自其他厂家的包名
     */
    private static String pendingPackage;

    /**
     * 尚未接受的来自其他厂家的参数
     */
    private static String pendingPayload;

    /**
     * 其他APP的跳转进入MatrixActivity时候，转发通知MatrixActivity通知其他包
     *
     * @param context       上下文
     * @param packageName   其他广告包名
     * @param message       MatrixActivity传来的内容
     */
    static void dispatch(Context context, String packageName, @Nullable String message) {
        if (!TextUtils.isEmpty(packageName)) {
            ThreadHelper.postWorker(() -> insertRegistration(packageName, context, message));
        } else {
            LogUtils.logw(null, StringCipher.decode(""));
        }

        if (listeners.isEmpty()) {
            pendingPackage = packageName;
            pendingPayload = message;
        } else {
            for (MatrixListener listener : listeners) {
                listener.onLaunched(packageName, message);
            }
        }
    }

    /**
     * 跳转即将进入的广告包
     *
     * @param context    上下文
     * @param packageNme 其他广告包名
     * @param message    附带的参数
     */
    public static boolean startActivity(Context context, String packageNme, @Nullable String message) {
        if (!isEnabledByMeta(context, packageNme)) {
            return false;
        }

        Intent intent = new Intent();
        ComponentName cn = new ComponentName(packageNme, StringCipher.decode(""));
        intent.setComponent(cn);

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        String extra_caller_package = context.getPackageName();
        intent.putExtra(StringCipher.decode(""), extra_caller_package);
        intent.putExtra(StringCipher.decode(""), message);

        if (AppUtils.isAppForeground(context)) {
            try {
                context.startActivity(intent);
            } catch (Exception e) {
                LogUtils.loge(null, e.getMessage());
            }
        } else {
            ActivityUtils.startActivityByAlarm(context, intent);
        }

        return true;
    }

    public static void addListener(MatrixListener listener) {
        if (!TextUtils.isEmpty(pendingPackage)) {
            listener.onLaunched(pendingPackage, pendingPayload);
            pendingPackage = null;
            pendingPayload = null;
        }

        listeners.add(listener);
    }

    public static void removeListener(MatrixListener listener) {
        listeners.remove(listener);
    }

    public static boolean isRegistered(Context context, String packageName) {
        String authority = packageName + StringCipher.decode("");
        Uri uri = Uri.parse(StringCipher.decode("") + authority + StringCipher.decode("") + StringCipher.decode(""));
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
        int code = -1;
        if (cursor != null && cursor.moveToPosition(0)) {
            String packageName_ = cursor.getString(cursor.getColumnIndex(StringCipher.decode("")));
            code = cursor.getInt(cursor.getColumnIndex(StringCipher.decode("")));
            LogUtils.logi(null, StringCipher.decode("") + packageName_ + StringCipher.decode("") + code);
        }
        if (cursor != null) {
            cursor.close();
        }

        return code == MatrixProvider.STATE_REGISTERED;
    }

    static void notifyListeners(String packageName, String message) {
        for (MatrixListener listener : listeners) {
            listener.onChanged(packageName, message);
        }
    }

    public static boolean isEnabledByMeta(Context context, String packageName) {
        ApplicationInfo ai = null;
        try {
            ai = context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        boolean result = false;
        if (ai != null && ai.metaData != null) {
            result = ai.metaData.getBoolean(StringCipher.decode(""));
        }
        LogUtils.logi(null, StringCipher.decode("") + packageName + StringCipher.decode("") + result + StringCipher.decode(""));
        return result;
    }

    /**
     * 注册其他app
     *
     * @param other         请求插入方的包名
     * @param context       上下文
     * @param message       请求的内容
     */
    private static void insertRegistration(String other, Context context, String message) {
        String authority = other + StringCipher.decode("");
        Uri uri = Uri.parse(StringCipher.decode("") + authority + StringCipher.decode("") + StringCipher.decode(""));

        ContentValues value = new ContentValues();

        String packageName = context.getPackageName();
        value.put(StringCipher.decode(""), packageName);
        value.put(StringCipher.decode(""), message);

        try {
            context.getContentResolver().insert(uri, value);
            LogUtils.logi(null, StringCipher.decode(""));
        } catch (Exception e) {
            LogUtils.loge(null, e.getMessage());
        }
    }
}
