package com.bx.xmsdk;

import com.bx.xmsdk.bean.ResponsBean;

/**
 * Hears a request's answer on the main thread: {@link #onSuccess} with any answer the server gave,
 * {@link #onError} when none came; an error is also a failure with code "-1".
 */
public abstract class HttpCallback {

    public void onSuccess(ResponsBean result) {
    }

    public void onError(String url, String msg) {
        Logger.e("HttpClient", url + ": " + msg);
        onFailure("-1", msg);
    }

    public void onFailure(String code, String desc) {
    }
}
