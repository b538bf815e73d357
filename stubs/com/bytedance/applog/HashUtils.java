/* Stand-in for the ByteDance AppLog SDK (com.bytedance.applog): the parts its pieces in the app call. */
package com.bytedance.applog;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class HashUtils {

    private HashUtils() {
    }

    /** The MD5 of the bytes, in hexadecimal. */
    public static String hash(byte[] data) {
        try {
            StringBuilder out = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
                out.append(String.format("%02x", b));
            }
            return out.toString();
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }
}
