package com.mob.tools.utils;

/**
 * The helpers' hidden strings, by number. Their text is not in the code and is not recovered here:
 * each is empty (see the README), as the other hidden literals are.
 */
public final class StringTable {

    private StringTable() {
    }

    public static String get(int index) {
        return "";
    }
}
