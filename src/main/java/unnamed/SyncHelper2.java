/*
 * Static entry points that start, stop or refresh the SyncDaemon singleton, each doing nothing
 * unless AppContext.isAvailable() returns true.
 */
package unnamed;

import com.squareup.module.account.daemon.SyncDaemon;

public class SyncHelper2 {

    public static final String TAG = "sync." + SyncHelper2.class.getSimpleName();

    /**
     * 启动同步
     *
     * @return 如果start操作没有生效，则返回false。否则返回true
     */
    public static boolean startSync() {
        // startSync reports false only when the app context is unavailable; otherwise it returns
        // true after start.
        if (!AppContext.isAvailable()) {
            return false;
        }
        SyncDaemon.getInstance().start();
        return true;
    }

    /**
     * 停止同步
     */
    public static void stopSync() {
        if (!AppContext.isAvailable()) {
            return;
        }
        SyncDaemon.getInstance().stop();
    }

    /**
     * 刷新同步
     */
    public static void refreshSync() {
        if (!AppContext.isAvailable()) {
            return;
        }
        SyncDaemon.getInstance().refresh();
    }
}
