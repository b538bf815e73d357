package com.obraren.step_obraren;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StringCipherTest {

    @Test
    public void handsBackItsArgumentUnchanged() {
        String hidden = "QFQNXlQ=";
        assertEquals(hidden, StringCipher.decode(hidden));
        assertEquals(hidden, StringCipher.decrypt(hidden));
        assertEquals(hidden, StringCipher.encode(hidden));
        assertEquals("", StringCipher.decode(""));
    }
}
