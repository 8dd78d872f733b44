/*
 * Immutable value describing one wide-angle lens option: its source, its zoom ratio and an
 * optional camera id. Equality and hashing cover all three fields, and the id may be null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class WideAngleLensCandidate {
    public final CameraSource source;
    public final float zoomRatio;
    public final String cameraId;

    public WideAngleLensCandidate(float zoomRatio) {
        // Defaults to logical zoom with no camera id.
        this(CameraSource.LOGICAL_ZOOM, zoomRatio, null);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WideAngleLensCandidate)) {
            return false;
        }
        WideAngleLensCandidate wideAngleLensCandidate = (WideAngleLensCandidate) obj;
        if (this.source != wideAngleLensCandidate.source) {
            return false;
        }
        if (Float.compare(this.zoomRatio, wideAngleLensCandidate.zoomRatio) != 0) {
            return false;
        }
        return Intrinsics.areEqual(this.cameraId, wideAngleLensCandidate.cameraId);
    }

    @Override
    public final int hashCode() {
        // The source hash times 31 is combined with the ratio, then the id hash is added, or 0
        // when the id is null.
        int hashCode = BooleanHasher.hashCombineFloat(this.source.hashCode() * 31, 31, this.zoomRatio);
        String str = this.cameraId;
        return hashCode + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        return new StringBuilder("WideAngleLensCandidate(source=").append(this.source).append(", zoomRatio=").append(this.zoomRatio)
                .append(", cameraId=").append(this.cameraId).append(")").toString();
    }

    public WideAngleLensCandidate(CameraSource source, float zoomRatio, String cameraId) {
        this.source = source;
        this.zoomRatio = zoomRatio;
        this.cameraId = cameraId;
        // Written as !(ratio > 0), so zero, negative ratios and NaN are all rejected.
        if (!(zoomRatio > 0.0f)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
    }
}
