package com.obraren.sceneadsdk.base.utils;

import com.blankj.utilcode.util.ProcessUtils;
import com.tencent.mmkv.MMKV;
import com.obraren.step_obraren.StringCipher;

public class MmkvUtils {

    private static String CURRENT_PROCESS_SUFFIX;

    private static void checkCurrentProcessSuffix() {
        if (CURRENT_PROCESS_SUFFIX != null) {
            return;
        }
        String currentProcess = ProcessUtils.getCurrentProcessName();
        if (!currentProcess.contains(StringCipher.decode(""))) {
            CURRENT_PROCESS_SUFFIX = "";
        } else {
            CURRENT_PROCESS_SUFFIX = currentProcess.replaceAll(StringCipher.decode(""), StringCipher.decode("")) + StringCipher.decode("");
        }
    }

    public static MMKV getMmkv(String id) {
        checkCurrentProcessSuffix();
        return MMKV.mmkvWithID(CURRENT_PROCESS_SUFFIX + id);
    }
}
