package com.obraren.sceneadsdk.base.common;

/** A result: its code and its data. */
public class ResultBase<T> {

    public int code;
    public T data;

    public ResultBase() {
    }

    public ResultBase(int code) {
        this.code = code;
    }

    public ResultBase(int code, T data) {
        this.code = code;
        this.data = data;
    }
}
