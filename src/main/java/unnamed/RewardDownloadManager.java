/*
 * Process-wide registry of reward app-download tasks. addTask stores each task in taskMap under
 * its task id and creates one DownloadTask per download URL, and all of them share taskCallback.
 * That callback and markInstalled change a task's status through updateTaskStatus, which notifies
 * the status listeners and reports statistics. When the task set changes, list listeners get a
 * snapshot of it. A foreground event from EventBus can show a TaskDialog for a task waiting in
 * status -2. The maps and listener lists are guarded by the instance's monitor; listener lists are
 * copied under the lock and called outside it.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.obraren.sceneadsdk.adcore.ad.reward_download.data.RewardDownloadData;
import com.obraren.sceneadsdk.adcore.ad.reward_download.data.RewardTaskInfo;
import com.obraren.sceneadsdk.adcore.ad.reward_download.view.TaskDialog;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.base.utils.toast.ToastUtils;
import com.obraren.sceneadsdk.model.event.NotifyChangeForegroundEvent;
import com.obraren.sceneadsdk.statistics.StatisticsManager;
import com.obraren.step_obraren.StringCipher;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RewardDownloadManager {

    private static final String TAG = StringCipher.decode("");

    /**
     * volatile is what lets the double-checked locking in getInstance publish a fully constructed
     * instance to other threads.
     */
    private static volatile RewardDownloadManager instance;

    /**
     * 下载任务列表
     */
    private Map<String, RewardTaskInfo> taskMap = new HashMap<>();
    /**
     * 下载任务
     */
    private Map<String, DownloadTask> downloadTasks = new HashMap<>();

    /**
     * 下载状态监听列表
     */
    private List<DownloadStatusListener> statusListeners = new LinkedList<>();
    /**
     * 下载状态回调
     */
    private StatusListener taskCallback = new StatusListener() {
        // Status values written here: -1 while the download progresses, 0 on cancel and -2 when
        // pending. onError leaves the status as it is.
        @Override
        public void onProgress(String packageName) {
            updateTaskStatus(packageName, -1);
        }

        @Override
        public void onCancel(String packageName) {
            updateTaskStatus(packageName, 0);
            LogUtils.logi(StringCipher.decode(""), StringCipher.decode(""));

            RewardTaskInfo task = taskMap.get(packageName);
            if (task != null) {
                LogUtils.logi(StringCipher.decode(""), StringCipher.decode(""));
                // The toast is posted to the main thread 250 ms later, and only for a package that
                // is still a key in taskMap.
                ThreadHelper.postMainDelayed(() -> ToastUtils.makeText(SceneAdSdk.getApplication(), StringCipher.decode(""), Toast.LENGTH_LONG).show(), 250);
            }
        }

        @Override
        public void onError(String packageName) {

        }

        @Override
        public void onPending(String packageName) {
            updateTaskStatus(packageName, -2);
            RewardTaskInfo task = taskMap.get(packageName);
            if (task != null) {
                ThreadHelper.runOrPostMain(() -> ToastUtils.makeText(SceneAdSdk.getApplication(), StringCipher.decode(""), Toast.LENGTH_SHORT).show(), false);
            }
        }
    };

    /**
     * 将任务列表通知给监听者
     */
    private void scheduleListNotify() {
        ThreadHelper.runOrPostMain(() -> notifyListListeners(), false);
    }

    /**
     * Tasks and listeners are copied under the lock and each listener is called outside it, so a
     * listener can add or remove listeners or tasks during the callback without a
     * ConcurrentModificationException on these lists. Every listener receives the same snapshot
     * list.
     */
    private void notifyListListeners() {
        LinkedList<RewardDownloadData> tasks;
        List<RewardDataCallback> listeners;
        synchronized (this) {
            tasks = new LinkedList<>(taskMap.values());
            listeners = new LinkedList<>(listListeners);
        }
        for (RewardDataCallback listener : listeners) {
            listener.onResult(tasks);
        }
    }

    /**
     * 下载任务列表监听者
     */
    private List<RewardDataCallback> listListeners = new LinkedList<>();

    /**
     * 每个包名已弹出对话框的次数
     */
    private Map<String, Integer> retryCounts = new HashMap<>();

    /**
     * 显示准备中的弹窗
     */
    private synchronized void showPendingTaskDialog() {
        // Needs a visible top activity. Without one, no dialog is shown and no count changes.
        Activity activity = SceneAdSdk.getTopActivity();
        if (activity == null) {
            return;
        }
        Collection<RewardTaskInfo> tasks = getTasks();
        if (tasks == null) {
            return;
        }
        // Shows at most one dialog per call, for the first task in status -2 with a package name
        // that has been shown fewer than two times. For example, a package with count 2 is skipped
        // and the next pending task gets the dialog instead, and its count goes from 0 to 1.
        for (RewardTaskInfo task : tasks) {
            if (task.getStatus() == -2) {
                if (!TextUtils.isEmpty(task.getPackageName())) {
                    Integer retry = retryCounts.get(task.getPackageName());
                    if (retry == null) {
                        retry = 0;
                    }
                    if (retry < 2) {
                        new TaskDialog(activity).show();
                        retry++;
                        retryCounts.put(task.getPackageName(), retry);
                        return;
                    }
                }
            }
        }
    }


    private RewardDownloadManager() {
        // Registering in the constructor means the single instance receives foreground events from
        // the moment getInstance first creates it.
        SceneAdSdk.registerInstallReceiver();
        // 监听前后台
        EventBus.getDefault().register(this);
    }

    public static RewardDownloadManager getInstance() {
        if (instance == null) {
            synchronized (RewardDownloadManager.class) {
                if (instance == null) {
                    instance = new RewardDownloadManager();
                }
            }
        }
        return instance;
    }

    /**
     * 更新任务状态
     */
    private void updateTaskStatus(String packageName, int status) {
        // The monitor is reentrant, so markInstalled can call this while already holding it. An id
        // that is not in taskMap is ignored: no listener call and no statistics.
        synchronized (RewardDownloadManager.this) {
            RewardTaskInfo task = taskMap.get(packageName);
            if (task != null) {
                task.setStatus(status);
                ThreadHelper.runOrPostMain(() -> notifyStatusListeners(task), false);
                // 上报统计
                reportStatistics(task.getAppName(), status);
            }
        }
    }

    /**
     * The first argument is stored as a statistics field. Status -2, 1 and 2 each map to their own
     * progress label, and any other status, such as -1 or 0, keeps the default label.
     */
    private void reportStatistics(String packageName, int status) {
        Map<String, String> params = new HashMap<>();
        params.put(StringCipher.decode(""), packageName);
        String progress = StringCipher.decode("");
        switch (status) {
            case -2:
                progress = StringCipher.decode("");
                break;
            case 1:
                progress = StringCipher.decode("");
                break;
            case 2:
                progress = StringCipher.decode("");
                break;
            default:
        }

        params.put(StringCipher.decode(""), progress);
        StatisticsManager.getIns(SceneAdSdk.getApplication()).doStatistics(StringCipher.decode(""), params);
    }


    /**
     * 通知监听者
     */
    private void notifyStatusListeners(RewardTaskInfo task) {
        // Copied under the lock and called outside it, the same way as in notifyListListeners.
        List<DownloadStatusListener> listeners;
        synchronized (this) {
            listeners = new LinkedList<>(statusListeners);
        }
        for (DownloadStatusListener listener : listeners) {
            listener.onStatusChanged(task);
        }
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, where the dialog is created. Only
     * events whose getWhat is 1 try to show the dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleChangeForeground(NotifyChangeForegroundEvent event) {
        if (event == null) {
            return;
        }

        if (event.getWhat() == 1) {
            showPendingTaskDialog();
        }
    }

    /**
     * Null and duplicate listeners are ignored, so each registered listener is called once per
     * notification.
     */
    public void addListListener(RewardDataCallback listener) {
        if (listener == null) {
            return;
        }
        synchronized (this) {
            if (!listListeners.contains(listener)) {
                listListeners.add(listener);
            }
        }
    }

    /**
     * Looks up by task id without taking the lock that writers hold.
     */
    public RewardTaskInfo getTask(String taskId) {
        return taskMap.get(taskId);
    }

    public void validateTask(RewardTaskInfo generate) {
        if (generate == null) {
            return;
        }

        if (TextUtils.isEmpty(generate.getTaskId())) {

        }
    }

    /**
     * 添加任务状态变化监听
     */
    public void addStatusListener(DownloadStatusListener listener) {
        if (listener == null) {
            return;
        }

        synchronized (this) {
            if (!statusListeners.contains(listener)) {
                statusListeners.add(listener);
            }
        }
    }

    /**
     * 移除任务
     */
    public void removeTaskInfo(RewardTaskInfo task) {
        if (task == null) {
            return;
        }

        // Removes by task id only. The DownloadTask created for the task's URL stays in
        // downloadTasks.
        removeTask(task.getTaskId());
    }

    /**
     * 添加任务
     */
    public void addTask(RewardTaskInfo task) {
        if (task == null) {
            return;
        }

        synchronized (this) {
            // Download tasks are shared per URL, so a second task with the same URL reuses the
            // existing DownloadTask. A task id that is already present keeps its original
            // RewardTaskInfo, but list listeners are still notified.
            String downloadUrl = task.getDownloadUrl();

            // 添加下载任务
            if (downloadTasks.get(downloadUrl) == null) {
                DownloadTask downloadTask = DownloadTaskFactory.create(downloadUrl);
                downloadTask.setStatusListener(taskCallback);
                downloadTasks.put(downloadUrl, downloadTask);
            }

            if (!taskMap.containsKey(task.getTaskId())) {
                taskMap.put(task.getTaskId(), task);
            }

            scheduleListNotify();
        }
    }

    /**
     * 移除任务状态变化监听
     */
    public void removeStatusListener(DownloadStatusListener listener) {
        if (listener == null) {
            return;
        }

        synchronized (this) {
            statusListeners.remove(listener);
        }
    }

    /**
     * 移除任务
     */
    public void removeTask(String taskId) {
        // Removing an id that is not present still sends a list notification.
        synchronized (this) {
            taskMap.remove(taskId);
            scheduleListNotify();
        }
    }

    /**
     * 移除任务列表变化监听
     */
    public void removeListListener(RewardDataCallback listener) {
        if (listener == null) {
            return;
        }

        synchronized (this) {
            listListeners.remove(listener);
        }
    }

    public void markInstalled(String packageName) {
        synchronized (this) {
            // Every task whose package name matches is set to status 1 and gets its own toast, so
            // two tasks for one package give two toasts. updateTaskStatus changes only the stored
            // objects and not the map's structure, so the iteration can continue.
            for (Map.Entry<String, RewardTaskInfo> entry : taskMap.entrySet()) {
                RewardTaskInfo task = entry.getValue();
                if (task != null && TextUtils.equals(task.getPackageName(), packageName)) {
                    updateTaskStatus(entry.getKey(), 1);
                    RewardTaskInfo taskInfo = taskMap.get(entry.getKey());
                    if (taskInfo != null) {
                        ThreadHelper.runOrPostMain(() -> ToastUtils.makeText(SceneAdSdk.getApplication(), StringCipher.decode(""), Toast.LENGTH_SHORT).show(), false);
                    }
                }
            }
        }
    }

    /**
     * Returns the live values view of taskMap, not a copy. The lock covers only the call to
     * values(), and callers iterate the result without it.
     */
    public Collection<RewardTaskInfo> getTasks() {
        synchronized (this) {
            return taskMap.values();
        }
    }
}
