/*
 * Declares two byte-array transforms, each taking associated data and able to throw
 * GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface jn0 {
  byte[] a(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException;

  byte[] b(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException;
}
