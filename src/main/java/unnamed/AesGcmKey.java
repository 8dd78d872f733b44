/*
 * Holds an AES key for GCM use and builds cipher parameters for a given IV. The constructor
 * rejects the key when the FipsCompatibility check fails or KeyLengthValidator rejects its length,
 * then wraps the bytes as an AES SecretKeySpec.
 */
package unnamed;

import android.os.Build;

import java.security.GeneralSecurityException;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Objects;

import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesGcmKey {
    public static final KeyConstraint DEFAULT_CONSTRAINT = new KeyConstraint(9);
    public final SecretKeySpec keySpec;
    public final boolean available = true;

    public AesGcmKey(byte[] keyBytes) throws GeneralSecurityException {
        // Runs before the key bytes are touched, so an incompatible setup fails even for valid
        // keys.
        if (!FipsCompatibility.isCompatible(2)) {
            throw new GeneralSecurityException("Can not use AES-GCM in FIPS-mode, as BoringCrypto module is not available.");
        }
        KeyLengthValidator.validate(keyBytes.length);
        this.keySpec = new SecretKeySpec(keyBytes, "AES");
    }

    public static AlgorithmParameterSpec createParamSpec(byte[] iv) {
        int length = iv.length;
        if ("The Android Project".equals(System.getProperty("java.vendor"))) {
            int platformLevel = PlatformInfo.level;
            Integer apiLevel;
            if (!Objects.equals(System.getProperty("java.vendor"), "The Android Project")) {
                apiLevel = null;
            } else {
                apiLevel = Build.VERSION.SDK_INT;
            }
            // Example: Android at API 19 gets a plain IvParameterSpec; API 21, or a non-Android
            // JVM, gets a GCMParameterSpec with a 128-bit tag over the whole IV.
            if ((apiLevel != null ? apiLevel.intValue() : -1) <= 19) {
                return new IvParameterSpec(iv, 0, length);
            }
        }
        return new GCMParameterSpec(128, iv, 0, length);
    }
}
