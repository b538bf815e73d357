/* Stand-in for the ByteDance AppLog SDK (com.bytedance.applog): the parts its pieces in the app call. */
package com.bytedance.applog;

/** Tells the upload's callback that it went up. */
public class UploadSuccessCallback implements Runnable {
    private final UploadTask task;

    public UploadSuccessCallback(UploadTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (task.callback != null) {
            task.callback.onSuccess();
        }
    }
}
