/*
 * Authenticated cipher that spreads work across a keyset. Encryption always uses the primary entry
 * and prepends that entry's output prefix to the primitive's ciphertext. Decryption takes the
 * first five bytes as a prefix and tries each entry registered for it on the remaining bytes. It
 * then tries the entries listed under ResultUtils.emptyPrefix on the whole input. The first
 * successful result is returned, and if every attempt fails the call throws.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.List;

public final class KeysetAead implements ByteCipher {
    public final KeyedPrimitiveSet keyset;
    public final Monitor encryptMonitor = MapEditUtils.sharedBuffer;
    public final Monitor decryptMonitor;

    public KeysetAead(KeyedPrimitiveSet keyset) {
        Monitor monitor = MapEditUtils.sharedBuffer;
        this.keyset = keyset;
        // When the keyset record has no entries, construction stops here without building entries
        // or reading the monitoring registry.
        if (((KeysetRecord) keyset.record).entries.isEmpty()) {
            this.decryptMonitor = monitor;
            return;
        }
        MonitoringContext monitoringContext = (MonitoringContext) MonitoringRegistry.globalInstance.contextRef.get();
        // If the global registry holds no context, the registry's default context is used instead.
        if (monitoringContext == null) {
            monitoringContext = MonitoringRegistry.defaultContext;
        }
        MapEditUtils.buildKeysetEntries(keyset);
        monitoringContext.getClass();
        this.decryptMonitor = monitor;
    }

    @Override
    public final byte[] decrypt(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
        KeyedPrimitiveSet keyset = this.keyset;
        Monitor monitor = this.decryptMonitor;
        // Keys whose 5-byte output prefix matches are tried first, then keys without a prefix.
        if (ciphertext.length > 5) {
            byte[] prefix = Arrays.copyOf(ciphertext, 5);
            byte[] payload = Arrays.copyOfRange(ciphertext, 5, ciphertext.length);
            for (KeysetEntry keysetEntry : (List<KeysetEntry>) keyset.entriesForPrefix(prefix)) {
                try {
                    byte[] plaintext = ((ByteCipher) keysetEntry.primitive).decrypt(payload, associatedData);
                    monitor.getClass();
                    return plaintext;
                } catch (GeneralSecurityException e) {
                    // A failure here is logged and the next matching entry is tried. It does not
                    // abort decryption.
                    AeadLogging.logger.info("ciphertext prefix matches a key, but cannot decrypt: " + e);
                }
            }
        }
        for (KeysetEntry keysetEntry2 : (List<KeysetEntry>) keyset.entriesForPrefix(ResultUtils.emptyPrefix)) {
            try {
                byte[] plaintext = ((ByteCipher) keysetEntry2.primitive).decrypt(ciphertext, associatedData);
                monitor.getClass();
                return plaintext;
            } catch (GeneralSecurityException unused) {
            }
        }
        monitor.getClass();
        throw new GeneralSecurityException("decryption failed");
    }

    @Override
    public final byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
        Monitor monitor = this.encryptMonitor;
        KeysetEntry keysetEntry = (KeysetEntry) this.keyset.primary;
        try {
            byte[] prefix = keysetEntry.prefix;
            // The prefix is copied before concatenation, so the entry's stored array is not handed
            // out.
            byte[] ciphertext = InteropHelpers.concatArrays(prefix == null ? null : Arrays.copyOf(prefix, prefix.length), ((ByteCipher) keysetEntry.primitive).encrypt(plaintext, associatedData));
            int keyId = keysetEntry.keyId;
            monitor.getClass();
            return ciphertext;
        } catch (GeneralSecurityException e) {
            monitor.getClass();
            // The primitive's exception is rethrown unchanged.
            throw e;
        }
    }
}
