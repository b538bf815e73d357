/*
 * Runs tasks on the main thread or on one lazily started background HandlerThread, through static
 * Handlers shared by the whole process. Each method first makes sure its handler exists. The
 * runOrPost methods run the task inline when already on the target looper unless forcePost is set,
 * while the post methods always queue. The worker thread is started once and never quit.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.obraren.step_obraren.StringCipher;

/**
 * 线程工具类，用于提供无状态线程操作，该工具类会包含一个主线程Handler和一个工作线程Handler
 */
public class ThreadHelper {

    private static Handler mainHandler;
    private static HandlerThread workerThread;
    private static Handler workerHandler;

    private static synchronized void ensureMainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
    }

    /**
     * synchronized so that concurrent first calls create and start only one worker thread.
     */
    private static synchronized void ensureWorkerHandler() {
        if (workerHandler == null) {
            workerThread = new HandlerThread(StringCipher.encode("UV9dGkpaWF1SQBxIXVVbW1gfVVJBVR5AWkVUUFMdZlhCUVNTZEVeX0E="));
            // The thread has to be started before getLooper, which waits until the new thread's
            // looper is ready.
            workerThread.start();
            workerHandler = new Handler(workerThread.getLooper());
        }
    }

    /**
     * 在主线程执行
     * @param runnable 任务
     * @param forcePost false表示如果当前线程和指定线程一致则立即执行，否则发送到对应线程执行，true表示永远不立即执行
     */
    public static void runOrPostMain(Runnable runnable, boolean forcePost) {
        if (runnable == null) {
            return;
        }
        ensureMainHandler();
        // Looper identity decides the path; off the main thread, or with forcePost true, the task
        // is queued behind earlier posts.
        if (Looper.myLooper() == Looper.getMainLooper() && !forcePost) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }

    }

    /**
     * 在工作线程执行
     * @param runnable 任务
     * @param forcePost false表示如果当前线程和指定线程一致则立即执行，否则发送到对应线程执行，true表示永远不立即执行
     */
    public static void runOrPostWorker(Runnable runnable, boolean forcePost) {
        if (runnable == null) {
            return;
        }
        ensureWorkerHandler();
        // workerThread is assigned before workerHandler in ensureWorkerHandler, so it is non-null
        // here.
        if (Looper.myLooper() == workerThread.getLooper() && !forcePost) {
            runnable.run();
        } else {
            workerHandler.post(runnable);
        }
    }

    /**
     * 在主线程延迟一段时间执行
     * @param runnable 任务
     * @param delayMillis 延迟时间
     */
    public static void postMainDelayed(Runnable runnable, long delayMillis) {
        if (runnable == null) {
            return;
        }
        ensureMainHandler();

        // A negative delay is treated as zero by Handler, so the task is queued to run as soon as
        // possible.
        mainHandler.postDelayed(runnable, delayMillis);
    }

    /**
     * 在主线程执行
     * @param runnable 任务
     */
    public static void postMain(Runnable runnable) {
        runOrPostMain(runnable, true);
    }

    /**
     * 在工作线程执行
     * @param runnable 任务
     */
    public static void postWorker(Runnable runnable) {
        runOrPostWorker(runnable, true);
    }

    /**
     * 在工作线程执行，延迟一段时间后
     * @param runnable 任务
     * @param delayMillis 延迟时间
     */
    public static void postWorkerDelayed(Runnable runnable, long delayMillis) {
        if (runnable == null) {
            return;
        }
        ensureWorkerHandler();
        workerHandler.postDelayed(runnable, delayMillis);
    }

    /**
     * 在主线程删除任务
     * @param runnable 任务
     */
    public static void removeFromMain(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        ensureMainHandler();
        // Only queued, not yet started runs of this same Runnable instance are removed; a run
        // already in progress continues.
        mainHandler.removeCallbacks(runnable);
    }

    /**
     * 从工作线程删除任务
     * @param runnable 任务
     */
    public static synchronized void removeFromWorker(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        ensureWorkerHandler();
        // Calling this before anything was posted to the worker still creates and starts the
        // worker thread.
        workerHandler.removeCallbacks(runnable);
    }
}
