package unnamed;

/**
 * 可取消的异步耗时操作
 *
 */
public abstract class CancelableTask {

    private volatile boolean cancelled = false;

    public void cancel() {
      this.cancelled = true;
    }

    public boolean isCancelled() {
      return cancelled;
    }

    /**
     * 任务执行进度
     * @param current 当前
     * @param whole 总量
     */

    protected abstract void onProgress(int current, long whole, long total);
}
