/*
 * Runs Task objects one at a time on a lazily started background thread, and sends a Message with
 * what 0 before and 1 after each execute to a handler on the main looper. enqueue starts the
 * worker if none exists, and the worker polls its queue. With keepAliveSeconds above 0, an idle
 * poll timeout lets resetWorker drop the worker so the next enqueue starts a new one. enqueue and
 * resetWorker synchronize on the processor, so a task added during the timeout keeps the worker
 * alive.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class PackageProcessor {
    private Handler handler = null;
    private volatile boolean stopped = false;
    private Worker2 worker;
    private int keepAliveSeconds = 0;
    private final boolean daemon;
    private volatile Task currentTask;

    public PackageProcessor() {
        this(false);
    }

    public PackageProcessor(boolean daemon) {
        this(daemon, 0);
    }

    public PackageProcessor(boolean daemon, int keepAliveSeconds) {
        handler = new CallbackHandler(this, Looper.getMainLooper());
        this.daemon = daemon;
        this.keepAliveSeconds = keepAliveSeconds;
    }

    /**
     * Keeps the worker if tasks arrived since the poll timed out; otherwise clears it and sets
     * stopped so its loop ends.
     */
    private synchronized void resetWorker() {
        if (worker != null && !worker.queue.isEmpty()) {
            return;
        }
        worker = null;
        stopped = true;
    }

    /**
     * 加入消息队列
     *
     * @param p 消息对象
     */
    public synchronized void enqueue(PackageProcessor.Task p) {
        // A null worker means none ran yet or the last one timed out; stopped is cleared before
        // start so the new loop runs.
        if (worker == null) {
            worker = new Worker2();
            worker.setDaemon(daemon);
            stopped = false;
            worker.start();
        }
        worker.submit(p);
    }

    private class Worker2 extends Thread {
        private final LinkedBlockingQueue<Task> queue;

        public Worker2() {
            super("PackageProcessor");
            queue = new LinkedBlockingQueue<Task>();
        }

        @Override
        public void run() {
            // With keepAliveSeconds 0 or less, the wait is Long.MAX_VALUE seconds, so in effect
            // the worker waits for a task and never times out.
            long timeout = keepAliveSeconds > 0 ? keepAliveSeconds : Long.MAX_VALUE;
            for (; !stopped; ) {
                try {
                    currentTask = queue.poll(timeout, TimeUnit.SECONDS);
                    if (currentTask != null) {
                        // The task runs on this worker thread, while the start and finish messages
                        // go to the main-looper handler, so the handler receives them
                        // asynchronously.
                        Message startMsg = handler.obtainMessage(0, currentTask);
                        handler.sendMessage(startMsg);
                        currentTask.execute();
                        Message finishMsg = handler.obtainMessage(1, currentTask);
                        handler.sendMessage(finishMsg);
                    } else {
                        //超时回收
                        if (keepAliveSeconds > 0) {
                            // The loop exits on the next check if resetWorker sets stopped to
                            // true; it keeps polling if a task arrived in the meantime.
                            resetWorker();
                        }
                    }
                } catch (InterruptedException e) {
                    // An interrupt is only logged and the loop keeps polling while stopped is
                    // false.
                    LogUtils.error(e);
                }
            }
        }

        public void submit(Task p) {
            queue.add(p);
        }
    }

    public abstract static class Task {
        public void onStart() {
        }

        public abstract void execute();

        public void onFinish() {
        }
    }

    /**
     * 加入延时消息队列
     *
     * @param p     任务
     * @param delay 延时时间
     */
    public void enqueueDelayed(Task p, long delay) {
        // The delay is measured on the main looper; DelayedTaskRunnable receives this processor
        // and the task when posted.
        handler.postDelayed(new DelayedTaskRunnable(this, p), delay);
    }

}
