/*
 * Verifies and computes MACs across a keyset in which each tag may start with a 5-byte key prefix.
 * verify tries each key whose prefix matches the tag's first five bytes, then each prefixless key
 * against the whole tag, and accepts on the first success. computeMac uses the primary entry and
 * prepends its prefix. Legacy-prefix keys MAC the data with a fixed suffix appended, both when
 * computing and when verifying.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class PrefixedMacVerifier implements AesKeyTypeMarker {
    public final ItemCallbacks keysetHandle;
    public final Monitor primaryMonitor;
    public final Monitor monitor;

    public PrefixedMacVerifier(ItemCallbacks keysetHandle) {
        Monitor buffer = MapEditUtils.sharedBuffer;
        this.keysetHandle = keysetHandle;
        // On either branch, both monitor fields end up as the shared buffer. A non-empty keyset
        // also goes through buildKeysetEntries.
        if (!((KeysetRecord) keysetHandle.record).entries.isEmpty()) {
            MonitoringClient voerkaI18n = (MonitoringClient) MonitoringRegistry.current.reference.get();
            if (voerkaI18n == null) {
                voerkaI18n = MonitoringRegistry.defaultClient;
            }
            MapEditUtils.buildKeysetEntries(keysetHandle);
            this.primaryMonitor = buffer;
            this.monitor = buffer;
            return;
        }
        this.primaryMonitor = buffer;
        this.monitor = buffer;
    }

    @Override
    public final void verify(byte[] mac, byte[] data) throws GeneralSecurityException {
        // A tag of 5 bytes or fewer leaves no room for a MAC after the prefix.
        if (mac.length <= 5) {
            throw new GeneralSecurityException("tag too short");
        }
        // the first five bytes of a tag are the key's output prefix
        byte[] outputPrefix = Arrays.copyOf(mac, 5);
        // For example, a 21-byte tag splits into a 5-byte prefix and a 16-byte raw MAC.
        byte[] rawMac = Arrays.copyOfRange(mac, 5, mac.length);
        List allWithMatchingPrefix = (List) this.keysetHandle.getByPrefix(outputPrefix);
        Iterator it = allWithMatchingPrefix.iterator();
        while (it.hasNext()) {
            KeysetEntry keysetEntry = (KeysetEntry) it.next();
            // Legacy entries must see the same suffixed data that computeMac produced for them, or
            // a correct tag fails.
            byte[] dataToVerify = keysetEntry.prefixType.equals(PrefixType.LEGACY) ? InteropHelpers.concatArrays(data, KeyTypeRegistrar.legacySuffix) : data;
            try {
                ((AesKeyTypeMarker) keysetEntry.primitive).verify(rawMac, dataToVerify);
                return;
            } catch (GeneralSecurityException e) {
                // A failure only logs and moves on, because several keys can share one prefix.
                KeyTypeRegistrar.logger.info("tag prefix matches a key, but cannot verify: " + e);
            }
        }
        // keys without a prefix are checked against the whole tag
        Iterator it2 = ((List) this.keysetHandle.getByPrefix(ResultUtils.emptyPrefix)).iterator();
        while (it2.hasNext()) {
            try {
                ((AesKeyTypeMarker) ((KeysetEntry) it2.next()).primitive).verify(mac, data);
                return;
            } catch (GeneralSecurityException unused) {
            }
        }
        throw new GeneralSecurityException("invalid MAC");
    }

    @Override
    public final byte[] computeMac(byte[] dataCopy) throws GeneralSecurityException {
        try {
            KeysetEntry primary = (KeysetEntry) this.keysetHandle.primary;
            byte[] dataToMac = primary.prefixType.equals(PrefixType.LEGACY) ? InteropHelpers.concatArrays(dataCopy, KeyTypeRegistrar.legacySuffix) : dataCopy;
            // Copies the entry's prefix, then appends the primitive's MAC of the possibly suffixed
            // data.
            byte[] output = InteropHelpers.concatArrays(primary.prefix == null ? null : Arrays.copyOf(primary.prefix, primary.prefix.length), ((AesKeyTypeMarker) primary.primitive).computeMac(dataToMac));
            return output;
        } catch (GeneralSecurityException e) {
            throw e;
        }
    }
}
