/*
 * Immutable pair of camera output sizes, one for preview and one for JPEG, with field-by-field
 * equality, a matching hash and a readable toString.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class HiddenAuxStreamSizes {
    public final CameraOutputSize previewSize;
    public final CameraOutputSize jpegSize;

    public HiddenAuxStreamSizes(CameraOutputSize cameraOutputSize, CameraOutputSize cameraOutputSize2) {
        this.previewSize = cameraOutputSize;
        this.jpegSize = cameraOutputSize2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HiddenAuxStreamSizes)) {
            return false;
        }
        HiddenAuxStreamSizes hiddenAuxStreamSizes = (HiddenAuxStreamSizes) obj;
        // areEqual treats two nulls as equal and delegates to equals otherwise, so two instances
        // match only when both sizes match.
        return Intrinsics.areEqual(this.previewSize, hiddenAuxStreamSizes.previewSize) && Intrinsics.areEqual(this.jpegSize, hiddenAuxStreamSizes.jpegSize);
    }

    @Override
    public final int hashCode() {
        // Combines the hashes as 31 * previewHash + jpegHash, which is consistent with equals. For
        // example, hashes 2 and 5 give 67. A null field makes this call throw
        // NullPointerException, while equals accepts nulls.
        return this.jpegSize.hashCode() + (this.previewSize.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "HiddenAuxStreamSizes(previewSize=" + this.previewSize + ", jpegSize=" + this.jpegSize + ")";
    }
}
