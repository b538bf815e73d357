/*
 * Finds the name of the current process and caches it in processName. getProcessName asks
 * ActivityManager for the running process with this pid, and if that fails it reads
 * /proc/<pid>/cmdline. isMainProcess compares the result with the package name.
 */
package com.bx.xmsdk;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;

public class ProcessUtils {

    public static String processName;

    public static boolean isMainProcess(Context context) {
        String processName = getProcessName(context);
        // A name with a colon, such as "com.app:push", marks a secondary process, so only the bare
        // package name counts as main.
        if (null != processName && processName.contains(":")) {
            return false;
        }

        if (null != processName && processName.equals(context.getPackageName())) {
            return true;
        }
        return false;
    }

    public static String readCmdline() {
        BufferedReader cmdlineReader = null;
        try {
            cmdlineReader = new BufferedReader(new InputStreamReader(
                    new FileInputStream("/proc/" + android.os.Process.myPid() + "/cmdline"),
                    "iso-8859-1"));
            int c;
            StringBuilder processName = new StringBuilder();
            // cmdline separates arguments with zero bytes, so stopping at the first zero or at end
            // of stream (-1) keeps only the process name; ISO-8859-1 maps each byte to one char.
            while ((c = cmdlineReader.read()) > 0) {
                processName.append((char) c);
            }
            return processName.toString();
        } catch (Throwable e) {
            return null;
        } finally {
            if (null != cmdlineReader) {
                try {
                    cmdlineReader.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    public static String getProcessName(Context context) {
        // Only a non-empty name is reused, so a null or empty result is looked up again on the
        // next call.
        if (!TextUtils.isEmpty(processName)) {
            return processName;
        }
        try {
            int pid = android.os.Process.myPid();
            ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // Any exception here, including one from a null process list, falls through to the
            // cmdline read.
            for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager.getRunningAppProcesses()) {
                if (appProcess.pid == pid) {
                    processName = appProcess.processName;
                    return processName;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        processName = readCmdline();
        return processName;
    }
}
