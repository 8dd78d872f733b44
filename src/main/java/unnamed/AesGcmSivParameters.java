/*
 * Immutable value holding an AES-GCM-SIV key size in bytes and a variant, with equality, hashing
 * and a readable description built from both fields.
 */
package unnamed;

import java.util.Objects;

public final class AesGcmSivParameters extends BaseComponent2 {
    public final int keySizeBytes;
    public final CameraConfig variant;

    public AesGcmSivParameters(int keySizeBytes, CameraConfig variant) {
        this.keySizeBytes = keySizeBytes;
        this.variant = variant;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof AesGcmSivParameters)) {
            return false;
        }
        AesGcmSivParameters aesGcmSivParameters = (AesGcmSivParameters) obj;
        // The variant is compared with ==, so equality needs the identical instance; the class is
        // final, so instanceof only admits this exact type.
        return aesGcmSivParameters.keySizeBytes == this.keySizeBytes && aesGcmSivParameters.variant == this.variant;
    }

    @Override
    public final int hashCode() {
        // Hashes the same two fields that equals compares, so equal objects get equal hashes.
        return Objects.hash(Integer.valueOf(this.keySizeBytes), this.variant);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AesGcmSiv Parameters (variant: ");
        sb.append(this.variant);
        sb.append(", ");
        return ComposeNodeUpdater.formatParameters(sb, this.keySizeBytes, "-byte key)");
    }
}
