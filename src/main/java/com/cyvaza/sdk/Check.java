package com.cyvaza.sdk;

/** Argument checks that throw IllegalArgumentException with the given message. */
public final class Check {

    private Check() {
    }

    public static void notNull(Object value, String message) {
        if (value == null) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void notEmpty(String value, String message) {
        if (StrUtil.isEmpty(value)) {
            throw new IllegalArgumentException(message);
        }
    }
}
