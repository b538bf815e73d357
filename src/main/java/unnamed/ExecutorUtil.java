package unnamed;

import android.os.AsyncTask;
import android.os.Build;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ExecutorUtil {

    private static ExecutorService executor;

    private static final ExecutorService backupExecutor = Executors.newSingleThreadExecutor();

    static {
        int core = Runtime.getRuntime().availableProcessors();
        executor = new ThreadPoolExecutor(core, core * 2 + 1,
                20, TimeUnit.SECONDS,
                new SynchronousQueue<Runnable>(),
                new RejectedExecutionHandler() {
                    @Override
                    public void rejectedExecution(Runnable r, ThreadPoolExecutor pool) {
                        backupExecutor.execute(r);
                    }
                });
    }

    public static void execute(Runnable runnable) {
        try {
            executor.execute(runnable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 开启异步任务
     * 当版本>=11时，开启多任务模式
     *
     * @param asyncTask 异步任务
     * @param params    参数
     */
    public static <Params, Progress, Result> void executeAsyncTask(AsyncTask<Params, Progress, Result> asyncTask,
                                                                   Params... params) {
        if (Build.VERSION.SDK_INT >= 11) {
            asyncTask.executeOnExecutor(executor, params);
        } else {
            asyncTask.execute(params);
        }
    }
}
