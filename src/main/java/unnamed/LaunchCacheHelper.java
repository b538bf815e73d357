/*
 * Records how the app was launched and replays it later. In the main process only,
 * saveLaunchIntent reduces the launch Intent to a type and a target and writes them as a two-field
 * JSON object to a file in the cache directory. consumeLaunchCache later reads that file, deletes
 * it, and passes the JSON to an event method on a host object found by reflection. The file is
 * only written when it is absent, so the first saved launch is kept until a consume removes it.
 * Each step catches its own exceptions, so a failure means no cache or no event rather than a
 * crash.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

import com.bx.xmsdk.ProcessUtils;
import com.obraren.step_obraren.StringCipher;

/**
 * 启动缓存助手
 */
public class LaunchCacheHelper {

    /**
     * Extra names and fixed source values. FLAG_PRIMARY and FLAG_SECONDARY serve both as boolean
     * extra names and as the type that gets recorded.
     */
    public interface ActionKeys {
        String DEFAULT_SOURCE = StringCipher.decode("");
        String SOURCE_EXTRA = StringCipher.decode("");
        String FLAG_PRIMARY = StringCipher.decode("");
        String FLAG_SECONDARY = StringCipher.decode("");
        String FLAG_ALT = StringCipher.decode("");
    }


    /**
     * Keys and defaults for the second cached field: DEFAULT_TYPE is used when there is no Intent,
     * and KEY_TARGET names the extra that is read otherwise.
     */
    public interface ParamKeys {
        String DEFAULT_TYPE = StringCipher.decode("");
        String KEY_TYPE = StringCipher.decode("");
        String KEY_TARGET = StringCipher.decode("");
        String KEY_PAYLOAD = StringCipher.decode("");
        String KEY_PAGE = StringCipher.decode("");
        String KEY_TAG = StringCipher.decode("");
    }


    /**
     * 保存启动意图
     * 缓存到磁盘
     */
    public static void saveLaunchIntent(Context context, Intent launchIntent) {

        try {
            String processName = ProcessUtils.getProcessName(context);
            // A process counts as main if its name has a fixed suffix or equals the package name.
            // Any other process returns without writing anything.
            boolean isMainProcess = processName.endsWith(StringCipher.decode("")) || processName.equals(context.getPackageName());
            if (!isMainProcess) {
                return;
            }

            String targetType;
            String payload;

            // With no Intent, both fields fall back to their defaults. Otherwise a true primary
            // flag wins over a true secondary flag, and only when neither is set does the source
            // extra become the type. That extra may be null.
            if (launchIntent == null) {
                targetType = ActionKeys.DEFAULT_SOURCE;
                payload = ParamKeys.DEFAULT_TYPE;
            } else {
                String extra = launchIntent.getStringExtra(ActionKeys.SOURCE_EXTRA);

                if(launchIntent.getBooleanExtra(ActionKeys.FLAG_PRIMARY, false)){
                    targetType = ActionKeys.FLAG_PRIMARY;
                }else if(launchIntent.getBooleanExtra(ActionKeys.FLAG_SECONDARY, false)){
                    targetType = ActionKeys.FLAG_SECONDARY;
                }else{
                    targetType = extra;

                }
                payload = launchIntent.getStringExtra(ParamKeys.KEY_TARGET);
            }

            writeLaunchCache(context, targetType, payload);

        } catch (Throwable e) {
            // 缓存保存过程异常 忽略
        }
    }


    /**
     * 将启动缓存写入磁盘
     *
     */
    private static void writeLaunchCache(Context context, String type, String target) {
        // If a put throws JSONException, that field is skipped and the rest of the write goes
        // ahead.
        JSONObject json = new JSONObject();
        try {
            json.put(StringCipher.decode(""), type);
            json.put(StringCipher.decode(""), target);
        } catch (JSONException ignored) {
        }
        try {
            File file = new File(getCacheFilePath(context));
            // An existing file is left untouched, so an earlier launch that was never consumed is
            // kept and this one is dropped.
            if (!file.exists()) {
                FileWriter writer = new FileWriter(file);
                writer.write(json.toString());
                writer.flush();
                writer.close();
            }
        } catch (IOException ignored) {
        }
    }


    /**
     * 通过反射调用指定类实例上的方法
     *
     */
    public static void invokeHostMethod(String eventType,JSONObject para) {
        try {
            // Looks up the class by its reflected name, then its (String, JSONObject) event method
            // and a no-argument getter. The getter is invoked with a null receiver to get the
            // instance, and the event is then delivered to it. A missing class or method, or any
            // exception they throw, is swallowed here.
            Class<?> adClz = Class.forName(StringCipher.decode(""));
            Method mEvent = adClz.getDeclaredMethod(StringCipher.decode(""), String.class, JSONObject.class);
            Method mGetInstance = adClz.getDeclaredMethod(StringCipher.decode(""));
            Object instance = mGetInstance.invoke(null);
            mEvent.invoke(instance, eventType, para);
        } catch (Throwable ignored) {
        }
    }


    /**
     * 消费（读取并清除）启动缓存
     *
     */
    public static void consumeLaunchCache(Context context) {
        try {
            File file = new File(getCacheFilePath(context));
            if (file.exists()) {
                // 读取缓存 组装参数
                FileReader reader = new FileReader(file);
                char[] buffer = new char[(int) file.length()];
                reader.read(buffer);
                reader.close();

                // Parsing happens before deletion, so a parse failure jumps to the catch with the
                // file still in place.
                JSONObject json = new JSONObject(new String(buffer));

                // 删除缓存
                file.delete();

                // The event is sent only after the file is deleted, so each saved file produces
                // the event at most once.
                invokeHostMethod(StringCipher.decode(""),json);

            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Save and consume both resolve this same path, the cache directory plus a fixed name, and
     * that shared path is what links the two calls.
     */
    private static String getCacheFilePath(Context context){
        return context.getCacheDir().getPath() + StringCipher.decode("");
    }

}
