package unnamed;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * md5加密工具类
 */
public class Md5Util {

    public static String md5Half(String content) {
        String md5Full = md5(content);
        return md5Full.subSequence(8, 24).toString();
    }

    private static String toHex(byte b) {
        int i = b & 0x7F;
        if (b < 0) {
            i += 128;
        }
        StringBuilder buf = new StringBuilder();
        buf.append((i < 16) ? "0" : "").append(Integer.toHexString(i).toLowerCase());
        return buf.toString();
    }

    public static String md5(String s) {
        MessageDigest digester = null;
        try {
            digester = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            return null;
        }

        StringBuffer buf = new StringBuffer();
        byte[] a = s.getBytes();
        digester.update(a, 0, a.length);
        byte[] digest = digester.digest();
        for (int i = 0; i < digest.length; i++) {
            buf.append(toHex(digest[i]));
        }
        return buf.toString();
    }
}
