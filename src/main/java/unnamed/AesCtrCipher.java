/*
 * Encrypts or decrypts a byte range with AES in CTR mode, using a key fixed at construction and an
 * IV supplied on each call. The constructor checks the build, the key size and the IV size, then
 * crypt sets up the shared Cipher from cipherHolder again for every call.
 */
package unnamed;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesCtrCipher implements CipherPrimitive {
    public static final CipherProvider cipherHolder = new CipherProvider(0);
    public final SecretKeySpec keySpec;
    public final int blockSize;
    public final int ivSize;

    /**
     * The IV size must lie between 12 and the cipher's block size. AES blocks are 16 bytes, so
     * sizes 12 to 16 are accepted.
     */
    public AesCtrCipher(byte[] key, int ivSize) throws GeneralSecurityException {
        if (!CoreUtils.isConscryptFipsBuild(2)) {
            throw new GeneralSecurityException("Can not use AES-CTR in FIPS-mode, as BoringCrypto module is not available.");
        } else {
            KeySizeValidator.validateAesKeySize(key.length);
            this.keySpec = new SecretKeySpec(key, "AES");
            this.blockSize = ((Cipher) cipherHolder.get()).getBlockSize();
            if (ivSize < 12 || ivSize > this.blockSize) {
                throw new GeneralSecurityException("invalid IV size");
            }
            this.ivSize = ivSize;
        }
    }

    public final void crypt(byte[] inputArr, int inputOffset, int inputLen, byte[] outputArr, int outputOffset, byte[] ivBytes, boolean encrypt) throws GeneralSecurityException {
        Cipher cipher = (Cipher) cipherHolder.get();
        // The IV fills the start of a zero-padded counter block
        byte[] ivBlock = new byte[this.blockSize];
        // ivBytes must hold at least ivSize bytes. With ivSize 12, bytes 12 to 15 of ivBlock stay
        // zero.
        System.arraycopy(ivBytes, 0, ivBlock, 0, this.ivSize);
        IvParameterSpec ivSpec = new IvParameterSpec(ivBlock);
        SecretKeySpec secretKeySpec = this.keySpec;
        if (encrypt) {
            // Mode 1 is Cipher.ENCRYPT_MODE and mode 2 is Cipher.DECRYPT_MODE.
            cipher.init(1, secretKeySpec, ivSpec);
        } else {
            cipher.init(2, secretKeySpec, ivSpec);
        }
        int outputLen = cipher.doFinal(inputArr, inputOffset, inputLen, outputArr, outputOffset);
        // A CTR pass writes exactly as many bytes as it reads, so any other count raises an
        // exception, after outputArr may already have been written.
        if (outputLen != inputLen) {
            throw new GeneralSecurityException("stored output's length does not match input's length");
        }
    }
}
