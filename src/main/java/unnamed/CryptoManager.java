package unnamed;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;

/** What encrypted reports need: the session key provider (or why it could not be made), and randomness. */
public final class CryptoManager {

    public final SessionKeyProvider keyProvider;
    public final GeneralSecurityException error;
    public final SecureRandom random = new SecureRandom();

    private CryptoManager() {
        SessionKeyProvider provider = null;
        GeneralSecurityException failure = null;
        try {
            provider = SessionKeyProvider.create();
        } catch (GeneralSecurityException e) {
            failure = e;
        }
        keyProvider = provider;
        error = failure;
    }

    public static final class Holder {
        private static final CryptoManager INSTANCE = new CryptoManager();

        private Holder() {
        }

        public static CryptoManager get() {
            return INSTANCE;
        }
    }
}
