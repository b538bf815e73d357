package com.obraren.sceneadsdk.base.net;

/** Answer of one of the ad SDK's requests. */
public interface ResultCallback<T> {

    void onSuccess(T data);

    void onFail(String message);
}
