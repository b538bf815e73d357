/*
 * Symmetric encrypt and decrypt helpers: a 16-character key becomes a SecretKeySpec, a Cipher is
 * created from a decoded transformation name, and ciphertext passes through TextCodec. Neither
 * method throws. A bad key or any failure gives an empty string, which callers cannot tell apart
 * from an empty result.
 */
package unnamed;

import com.obraren.step_obraren.StringCipher;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AesCipherUtils {
    /**
     * AES解密
     *
     * @param content 待解密字符串
     * @param key     秘钥
     */
    public static String decryptAes(String content, String key) {
        // Null and wrong-length keys are rejected before any cipher work, printing a decoded
        // message and returning an empty string.
        if (key == null) {
            System.out.print(StringCipher.decode(""));
            return "";
        }
        if (key.length() != 16) {
            System.out.print(StringCipher.decode(""));
            return "";
        }
        try {
            byte[] decode = key.getBytes(StandardCharsets.UTF_8);
            SecretKeySpec secretKeySpec = new SecretKeySpec(decode, StringCipher.decode(""));
            Cipher cipher = Cipher.getInstance(StringCipher.decode(""));
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
            // The input is decoded by TextCodec before decryption, and the plaintext bytes are
            // read back as UTF-8.
            byte[] na = cipher.doFinal(TextCodec.decoder().decode(content));
            return new String(na, StandardCharsets.UTF_8.name());
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }


    /**
     * AES加密
     *
     * @param key     秘钥
     * @param content 待加密字符串
     */
    public static String encryptAes(String key, String content) {
        if (key == null) {
            System.out.print(StringCipher.decode(""));
            return "";
        }
        if (key.length() != 16) {
            System.out.print(StringCipher.decode(""));
            return "";
        }
        try {
            Cipher cipher = Cipher.getInstance(StringCipher.decode(""));
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(), StringCipher.decode("")));
            // A null content throws here and is caught, so it also yields an empty string.
            byte[] enStr = cipher.doFinal(content.getBytes());
            return TextCodec.encoding().encoder().encode(enStr);
        } catch (Exception e) {
            return "";
        }
    }
}
