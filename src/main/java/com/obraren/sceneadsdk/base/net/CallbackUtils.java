package com.obraren.sceneadsdk.base.net;

/** Hands a request's result to its callback, when there is one. */
public final class CallbackUtils {

    private CallbackUtils() {
    }

    public static <T> void dealSuccess(ResultCallback<T> callback, T data) {
        if (callback != null) {
            callback.onSuccess(data);
        }
    }

    public static void dealError(ResultCallback<?> callback, String message) {
        if (callback != null) {
            callback.onFail(message);
        }
    }
}
