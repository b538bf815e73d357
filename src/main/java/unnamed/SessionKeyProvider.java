/*
 * Hands out an AES-128 session key paired with the same key RSA-encrypted under an embedded public
 * key. The constructor decodes the hex X.509 key and seeds the AES generator. getSessionKey reuses
 * one cached pair until 1200 seconds pass or 1000 uses accumulate, then makes and wraps a fresh
 * one. The counters are guarded by a static lock, and the RSA work runs outside it.
 */
package unnamed;

import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

/**
 * 会话密钥生成工具类
 */
public final class SessionKeyProvider {

    /**
     * In seconds, because getSessionKey compares it against currentTimeMillis()/1000. 1200 seconds
     * is 20 minutes.
     */
    private static final int TIME_OUT = 20 * 60;
    private static final int USE_COUNT_LIMIT = 1000;
    /**
     * Static, so one lock serves every instance even though the guarded counters are per instance.
     */
    private static final Object LOCK = new Object();

    private PublicKey publicKey;
    private KeyGenerator keyGenerator;


    private SessionKey cachedSessionKey;
    private int useCount;
    /**
     * Starting at 0 makes time minus lastRefreshTime far above TIME_OUT, so the first call always
     * generates a key.
     */
    private long lastRefreshTime;

    private SessionKeyProvider() throws NoSuchAlgorithmException,InvalidKeySpecException{
            SecureRandom securerandom = new SecureRandom();
            X509EncodedKeySpec x509encodedkeyspec = hexToKeySpec();
            publicKey = KeyFactory.getInstance("RSA").generatePublic(x509encodedkeyspec);
            keyGenerator = KeyGenerator.getInstance("AES");
            keyGenerator.init(128, securerandom);
            useCount = 0;
            lastRefreshTime = 0L;
    }

    private static X509EncodedKeySpec hexToKeySpec() {
        // The 324 hex characters become 162 bytes, two digits per byte. For example, "30" gives (3
        // << 4) + 0 = 0x30.
        byte B[] = new byte[162];
        for (int i = 0; i < 324; i += 2)
            B[i / 2] = (byte) ((Character.digit("30819f300d06092a864886f70d010101050003818d0030818902818100b646df99e524554bcb6eb8ad331f94cd142a79546abae324cb52afe5551ad9db5ae41c2ea1fd62a23c3ef137f581274fab30475b55a68142775f8b1d80bf4548e0d10d9d866b7d0af7a52f75cafda3a22fcdafc99740915960dcec35e893f3c202b580b1e8dd2e9b43395d2bf36a1a9b51d5506be8fa56ccbed79d3558d356cf0203010001".charAt(i), 16) << 4) + Character.digit("30819f300d06092a864886f70d010101050003818d0030818902818100b646df99e524554bcb6eb8ad331f94cd142a79546abae324cb52afe5551ad9db5ae41c2ea1fd62a23c3ef137f581274fab30475b55a68142775f8b1d80bf4548e0d10d9d866b7d0af7a52f75cafda3a22fcdafc99740915960dcec35e893f3c202b580b1e8dd2e9b43395d2bf36a1a9b51d5506be8fa56ccbed79d3558d356cf0203010001".charAt(i + 1), 16));

        return new X509EncodedKeySpec(B);
    }

    static SessionKeyProvider create() throws NoSuchAlgorithmException, InvalidKeySpecException {
        return new SessionKeyProvider();
    }

    public final SessionKey getSessionKey() {
        long time = System.currentTimeMillis() / 1000L;
        synchronized (LOCK) {
            // 距离上次刷新还比较在期限内, 并且密钥在使用次数范围内, 继续复用
            if (time - lastRefreshTime < TIME_OUT && useCount < USE_COUNT_LIMIT) {
                useCount = useCount + 1;
                return cachedSessionKey;
            }
        }
        // Generation and RSA encryption happen outside the lock, so several threads may each build
        // a key at the same moment.
        SecretKey secretKey = keyGenerator.generateKey();
        Cipher cipher = null;
        try {
            cipher = Cipher.getInstance("RSA/ECB/OAEPwithSHA-256andMGF1Padding");
            // Mode 1 is Cipher.ENCRYPT_MODE. The AES key bytes are wrapped with the public key,
            // and the result is passed to SessionKey as initVector.
            cipher.init(1, publicKey);
            byte[] initVector = cipher.doFinal(secretKey.getEncoded());
            SessionKey session_key = new SessionKey(secretKey, initVector);

            synchronized (LOCK) {
                // The check is repeated because another thread may have refreshed the key
                // meanwhile. In that case this thread's new key is dropped and the shared one is
                // returned and counted. With useCount at 1000, the count resets to 0 and then
                // becomes 1.
                if (time - lastRefreshTime >= TIME_OUT || useCount >= USE_COUNT_LIMIT) {
                    cachedSessionKey = session_key;
                    lastRefreshTime = time;
                    useCount = 0;
                }
                useCount = useCount + 1;
                return cachedSessionKey;
            }

        } catch (Throwable e) {
            // Propagates the original exception unwrapped, checked ones included.
            throw rethrow(e);
        }

    }

    public static int getVersion() {
        return 1;
    }

    /**
     * T is inferred as an unchecked type at the call site, so no throws clause is needed. The cast
     * does nothing at runtime, so the original throwable is thrown as it is.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
