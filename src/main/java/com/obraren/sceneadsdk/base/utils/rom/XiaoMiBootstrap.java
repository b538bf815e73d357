package com.obraren.sceneadsdk.base.utils.rom;

import android.os.Build;

import com.obraren.step_obraren.StringCipher;

import java.lang.reflect.Method;

final class XiaoMiBootstrap {

    private static final String TAG = StringCipher.decode("");

    private static Method setHiddenApiExemptions;
    private static Object sVmRuntime;

    static {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                // forName
                Method forName = Class.class.getDeclaredMethod(StringCipher.decode(""), String.class);

                // getDeclaredMethod
                Method getDeclaredMethod = Class.class.getDeclaredMethod(StringCipher.decode(""), String.class, Class[].class);

                // getDeclaredMethod VMRuntime Class
                Class<?> clazz = (Class<?>) forName.invoke(null, StringCipher.decode(""));

                // get VMRuntime.getRuntime()
                Method getRuntime = (Method) getDeclaredMethod.invoke(clazz, StringCipher.decode(""), null);

                // get setHiddenApiExemptions
                setHiddenApiExemptions = (Method) getDeclaredMethod.invoke(clazz, StringCipher.decode(""), new Class[]{String[].class});

                // invoke
                sVmRuntime = getRuntime.invoke(null);

            } catch (Throwable e) {
                // ignore
            }
        }
    }

    public static boolean exempt(String method) {
        String[] methods = new String[1];
        methods[0] = method;

        return exempt(methods);
    }

    public static boolean exemptAll() {
        return exempt(new String[]{StringCipher.decode("")});
    }

    public static boolean exempt(String... methods) {

        if (sVmRuntime == null || setHiddenApiExemptions == null) {
            return false;
        }

        try {
            setHiddenApiExemptions.invoke(sVmRuntime, new Object[]{methods});
            return true;
        } catch (Throwable e) {
            // ignore
        }

        return false;
    }
}
