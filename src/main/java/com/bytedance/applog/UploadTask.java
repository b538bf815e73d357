/*
 * Runnable that posts a JSON body to a URL with an "X-APIKEY" header and reports the outcome on
 * the main thread. It posts UploadResultCallback with 0 when there is no network,
 * UploadSuccessCallback after post returns, and UploadResultCallback with 1 when anything throws.
 */
package com.bytedance.applog;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

import unnamed.UploadCallback;

public class UploadTask implements Runnable {
    public final UploadCallback callback;
    /**
     * Bound to the main Looper, so callbacks run on the UI thread whichever thread runs the task.
     */
    public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
    public String url;
    public String apiKey;
    public String body;
    public Context context;

    public UploadTask(String url, String apiKey, String body, UploadCallback callback, Context context) {
        this.url = url;
        this.apiKey = apiKey;
        this.body = body;
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void run() {
        try {
            if (!NetworkUtils2.isNetworkAvailable(context)) {
                MAIN_HANDLER.post(new UploadResultCallback(this, 0));
                return;
            }

            Map<String, String> headers = new HashMap<>();
            headers.put("Content-Type", "application/json");
            headers.put("X-APIKEY", apiKey);
            // getBytes() uses the platform default charset, which is UTF-8 on Android.
            byte[] byteData = body.getBytes();
            HttpClient.getInstance().post(url, byteData, headers);
            // notify success on the main thread
            MAIN_HANDLER.post(new UploadSuccessCallback(this));
        } catch (Throwable e) {
            // Because Throwable is caught, errors such as a null body also end in result code 1
            // rather than escaping the worker thread.
            e.printStackTrace();
            MAIN_HANDLER.post(new UploadResultCallback(UploadTask.this, 1));
        }
    }
}
