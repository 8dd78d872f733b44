/*
 * Turns the first given number of bytes into new bytes; may fail with a security error.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface ByteTransformer {
    byte[] transform(byte[] input, int length) throws GeneralSecurityException;
}
