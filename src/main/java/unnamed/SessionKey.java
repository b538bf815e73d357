package unnamed;

import javax.crypto.SecretKey;

/** A report session's AES key and its id: the key, wrapped with the server's RSA key. */
public final class SessionKey {

    public final SecretKey key;
    public final byte[] keyId;

    public SessionKey(SecretKey key, byte[] keyId) {
        this.key = key;
        this.keyId = keyId;
    }
}
