/* Stand-in for the ByteDance AppLog SDK (com.bytedance.applog): the parts its pieces in the app call. */
package com.bytedance.applog;

/** Tells the upload's callback that it failed: 0 no network, 1 the post failed. */
public class UploadResultCallback implements Runnable {
    private final UploadTask task;
    private final int code;

    public UploadResultCallback(UploadTask task, int code) {
        this.task = task;
        this.code = code;
    }

    @Override
    public void run() {
        if (task.callback != null) {
            task.callback.onFailure(code);
        }
    }
}
