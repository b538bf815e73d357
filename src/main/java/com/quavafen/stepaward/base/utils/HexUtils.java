package com.quavafen.stepaward.base.utils;

import com.obraren.step_obraren.StringCipher;

/**
 * @desc ：一些常用的16进制转换
 */
public class HexUtils {

    /**
     * Used to build output as Hex
     */
    private static final char[] DIGITS_LOWER = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd',
            'e', 'f' };

    /**
     * Used to build output as Hex
     */
    private static final char[] DIGITS_UPPER = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D',
            'E', 'F' };

    /**
     * Converts an array of characters representing hexadecimal values into an
     * array of bytes of those same values. The returned array will be half the
     * length of the passed array, as it takes two characters to represent any
     * given byte. An exception is thrown if the passed char array has an odd
     * number of elements.
     *
     * @param data
     *            An array of characters containing hexadecimal digits
     * @return A byte array containing binary data decoded from the supplied
     *         char array.
     * @throws RuntimeException
     *             Thrown if an odd number or illegal of characters is supplied
     */
    public static byte[] decodeHex(final char[] data) {

        if ((data.length & 1) != 0) {
            throw new RuntimeException(StringCipher.decode(""));
        }

        final byte[] out = new byte[data.length >> 1];

        for (int i = 0, j = 0; j < data.length; i++) {
            int f = toDigit(data[j], j) << 4;
            j++;
            f = f | toDigit(data[j], j);
            j++;
            out[i] = (byte) (f & 0xFF);
        }

        return out;
    }

    /**
     * Converts a byte array into an array of characters representing the
     * hexadecimal values of each byte in order. The returned array will be
     * double the length of the passed array, as it takes two characters to
     * represent any given byte.
     *
     * @param data
     *            a byte[] to convert to Hex characters
     * @param toDigits
     *            the output alphabet (must contain at least 16 chars)
     * @return A char[] containing hexadecimal characters in the selected case
     */
    private static char[] encodeHex(final byte[] data, final char[] toDigits) {
        final int l = data.length;
        final char[] out = new char[l << 1];
        // two characters form the hex value.
        for (int i = 0, j = 0; i < l; i++) {
            out[j++] = toDigits[(0xF0 & data[i]) >>> 4];
            out[j++] = toDigits[0x0F & data[i]];
        }
        return out;
    }


    /**
     * Converts a byte array into an array of characters representing the
     * hexadecimal values of each byte in order. The returned array will be
     * double the length of the passed array, as it takes two characters to
     * represent any given byte.
     *
     * @param data
     *            a byte[] to convert to Hex characters
     * @param toDigits
     *            the output alphabet (must contain at least 16 chars)
     * @return A String containing hexadecimal characters from the given alphabet
     */
    private static String encodeHexWithDigits(final byte[] data, final char[] toDigits) {
        return new String(encodeHex(data, toDigits));
    }

    /**
     * Converts an array of bytes into an array of characters representing the
     * hexadecimal values of each byte in order.
     *
     * @param data
     *            a byte[] to convert to Hex characters.
     * @param toLowerCase
     *            {@code true} converts to lowercase, {@code false} to uppercase.
     * @return A char[] containing the lower-case or upper-case (depending on
     *         toLowerCase) hexadecimal characters.
     */
    public static char[] encodeHexChars(final byte[] data, final boolean toLowerCase) {
        return encodeHex(data, toLowerCase ? DIGITS_LOWER : DIGITS_UPPER);
    }

    /**
     * Converts an array of bytes into an array of characters representing the
     * hexadecimal values of each byte in order.
     *
     * @param data
     *            a byte[] to convert to Hex characters.
     * @return A String containing the lower-case hexadecimal characters.
     */
    public static String bytesToHex(final byte[] data) {
        return encodeHexString(data, true);
    }

    public static String toUnicodeEscape(final char ch) {
        return new StringBuilder(6).append(StringCipher.decode(""))
                .append(DIGITS_LOWER[ch >> 12 & 0xF])
                .append(DIGITS_LOWER[ch >> 8 & 0xF])
                .append(DIGITS_LOWER[ch >> 4 & 0xF])
                .append(DIGITS_LOWER[ch & 0xF])
                .toString();
    }

    public static char[] toHexChars(byte[] data) {
        return encodeHexChars(data, true);
    }


    public static String intToHex4(int i) {
        StringBuilder sb = new StringBuilder(6);
        sb.append(StringCipher.decode(""));
        String hexStr = Integer.toHexString(i);
        int length = hexStr.length();
        if (length < 4) {
            sb.append(StringCipher.decode(""), 0, 4 - length);
        }
        sb.append(hexStr);
        return sb.toString();
    }

    private static int toDigit(final char ch, final int index) {
        final int digit = Character.digit(ch, 16);
        if (digit == -1) {
            throw new RuntimeException(StringCipher.decode("") + ch
                    + StringCipher.decode("") + index);
        }
        return digit;
    }



    /**
     * Converts an array of bytes into a String representing the hexadecimal
     * values of each byte in order. The returned String will be double the
     * length of the passed array, as it takes two characters to represent any
     * given byte.
     *
     * @param data
     *            a byte[] to convert to Hex characters
     * @param toLowerCase
     *            {@code true} converts to lowercase, {@code false} to uppercase
     * @return A String containing lower-case or upper-case hexadecimal characters
     */
    public static String encodeHexString(final byte[] data, final boolean toLowerCase) {
        return encodeHexWithDigits(data, toLowerCase ? DIGITS_LOWER : DIGITS_UPPER);
    }

    public static boolean isHexLiteral(String arg){
        int offset = arg.startsWith(StringCipher.decode("")) ? 1 : 0;
        return arg.startsWith(StringCipher.decode(""), offset)
                || arg.startsWith(StringCipher.decode(""), offset)
                || arg.startsWith(StringCipher.decode(""), offset);
    }
}
