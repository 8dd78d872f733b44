/*
 * Returns the signatures field of the PackageInfo that PackageManager.getPackageInfo gives for the
 * named package; an unknown name throws NameNotFoundException.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.content.pm.Signature;

public final class PackageSignatureFetcher
extends VariantDelegate {
    @Override
    public final Signature[] getSignatures(PackageManager manager, String string) throws PackageManager.NameNotFoundException {
        return manager.getPackageInfo(string, 64).signatures;
    }

    public PackageSignatureFetcher(int n) {
        super(n);
    }
}
