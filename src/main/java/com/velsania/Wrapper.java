package com.velsania;

/** Marks an object that wraps another. */
public interface Wrapper {
}
