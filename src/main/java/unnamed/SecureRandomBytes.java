/*
 * Returns a fresh byte array of the requested length, filled by a SecureRandom taken from a shared
 * ThreadLocalProvider.
 */
package unnamed;

import java.security.SecureRandom;

public abstract class SecureRandomBytes {
    public static final ThreadLocalProvider SECURE_RANDOM = new ThreadLocalProvider(10);

    public static final byte[] randomBytes(int size) {
        byte[] nonce = new byte[size];
        ((SecureRandom) SECURE_RANDOM.get()).nextBytes(nonce);
        return nonce;
    }
}
