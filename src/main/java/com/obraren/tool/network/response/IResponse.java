package com.obraren.tool.network.response;

/** Answer of a request made through {@link com.obraren.tool.network.RequestBuilder}. */
public interface IResponse<T> {

    void onSuccess(T data);

    void onFailure(String code, String message);
}
