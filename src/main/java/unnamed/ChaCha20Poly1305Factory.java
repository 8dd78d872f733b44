/*
 * Builds two ChaCha20-Poly1305 primitives from one key and refuses to run when FIPS mode is
 * required. The stored mode picks the last argument passed to every ChaChaKeyStream it creates.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;

public final class ChaCha20Poly1305Factory extends ChangeListener {
    public final int mode;

    public ChaCha20Poly1305Factory(byte[] key, int mode) throws GeneralSecurityException {
        super(0);
        // This must be assigned before the createAead calls below, because createAead switches on
        // this field, not on its own mode parameter.
        this.mode = mode;
        if (!CoreUtils.isNotFipsRequired(1)) {
            throw new GeneralSecurityException("Can not use ChaCha20Poly1305 in FIPS-mode.");
        }
        cipher = createAead(key, 1);
        macKeyCipher = createAead(key, 0);
    }

    @Override
    public final a50 createAead(byte[] key, int mode) throws InvalidKeyException {
        switch (this.mode) {
            case 0:
                return new ChaChaKeyStream(mode, key, 0);
            default:
                return new ChaChaKeyStream(mode, key, 1);
        }
    }
}
