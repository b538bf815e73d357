package com.obraren.step_obraren;

/**
 * The maker's string class. The code hands it the literals it hides; this build decodes none of
 * them: each method hands back its argument unchanged.
 */
public final class StringCipher {

    private StringCipher() {
    }

    public static String decode(String value) {
        return value;
    }

    public static String decrypt(String value) {
        return value;
    }

    public static String encode(String value) {
        return value;
    }
}
