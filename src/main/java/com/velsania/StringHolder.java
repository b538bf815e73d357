/*
 * Holds one immutable string and returns it unchanged from unwrap.
 */
package com.velsania;

public class StringHolder implements Wrapper {
    private final String value;

    public StringHolder(String value) {
        this.value = value;
    }

    public String unwrap() {
        return value;
    }
}
