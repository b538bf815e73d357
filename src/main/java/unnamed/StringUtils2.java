/*
 * Converts a string of hex digit pairs into bytes, then builds a String from them with the
 * platform default charset.
 */
package unnamed;

public class StringUtils2 {
    private static final String TAG = "ALIVE2." + StringUtils2.class.getSimpleName();

    /**
     * Decodes a hex string into text; an empty input gives null.
     */
    public static String hexToString(String src) {
        if (src.equals("")) return null;
        byte[] baKeyword = null;
        src = src.toUpperCase();
        baKeyword = new byte[src.length() / 2];
        int halfStringLength = src.length();
        String hexNumber;
        char[] srcChar = src.toCharArray();
        final String num = "0123456789ABCDEF";
        for (int i = 0; i < halfStringLength / 2; i++) {
            hexNumber = srcChar[2 * i] + "" + srcChar[2 * i + 1];
            // Each pair gives the high digit shifted left four bits, ORed with the low digit, so
            // "4A" gives 4<<4 | 10 = 74; an odd trailing digit is ignored.
            baKeyword[i] = (byte) (num.indexOf(hexNumber.substring(1, 2)) | ((num.indexOf(hexNumber.substring(0, 1))) << 4));
        }
        src = new String(baKeyword);
        return src;
    }
}
