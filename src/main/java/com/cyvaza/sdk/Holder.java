package com.cyvaza.sdk;

/** A value set later, for a callback made before it is known. */
public class Holder<T> {

    private T value;

    public Holder(T value) {
        this.value = value;
    }

    public T get() {
        return value;
    }

    public void set(T value) {
        this.value = value;
    }
}
