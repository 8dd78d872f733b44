/*
 * Looks up a KMS client for a key URI in a static copy-on-write list, so iteration walks a
 * snapshot even if the list changes meanwhile.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.Iterator;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class KmsClientRegistry {
    public static final CopyOnWriteArrayList clients = new CopyOnWriteArrayList();

    public static KmsClient getKmsClient(String keyUri) throws GeneralSecurityException {
        Iterator<KmsClient> iterator = clients.iterator();
        while (iterator.hasNext()) {
            KmsClient client = iterator.next();
            synchronized (client) {
                if (!keyUri.toLowerCase(Locale.US).startsWith("android-keystore://")) {
                    continue;
                }
            }
            return client;
        }

        throw new GeneralSecurityException(MiscUtils.concatStrings("No KMS client does support: ", keyUri));
    }
}
