/*
 * Identifies a line's stake layout by feature id, geometry string, stroke width and stake
 * interval, and two keys match only when all four are equal. equals and hashCode use the same four
 * fields, so equal keys hash alike and the class works as a hash map key.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class LineStakeCacheKey {
    public final long featureId;
    public final String geometry;
    public final float strokeWidth;
    public final double stakeIntervalMeters;

    public LineStakeCacheKey(long featureId, String geometry, float strokeWidth, double stakeIntervalMeters) {
        super();
        // Only geometry needs the null check, because the other three fields are primitives.
        Intrinsics.checkNotNullParameter(geometry, "geometry");
        this.featureId = featureId;
        this.geometry = geometry;
        this.strokeWidth = strokeWidth;
        this.stakeIntervalMeters = stakeIntervalMeters;
    }

    @Override
    public String toString() {
        return "LineStakeCacheKey(featureId=" + this.featureId + ", geometry=" + this.geometry + ", strokeWidth=" + this.strokeWidth + ", stakeIntervalMeters=" + this.stakeIntervalMeters + ")";
    }

    @Override
    public int hashCode() {
        // Starts from featureId's hash times 31, folds in geometry and then stroke width through
        // the helpers with multiplier 31, and adds the interval's hash last.
        return Double.hashCode(this.stakeIntervalMeters) + BooleanHasher.hashCombineFloat(BooleanHasher.hashCombineString(Long.hashCode(this.featureId) * 31, 31, this.geometry), 31, this.strokeWidth);
    }

    @Override
    public boolean equals(Object other) {
        if ((this == other)) {
            return true;
        }
        if ((other instanceof LineStakeCacheKey) == false) {
            return false;
        }
        LineStakeCacheKey key = (LineStakeCacheKey) other;
                if (this.featureId != key.featureId) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.geometry, key.geometry)) {
                    return false;
                }
                // Float.compare and Double.compare, unlike ==, treat NaN as equal to itself and
                // 0.0 as different from -0.0. That matches Double.hashCode, which is used for the
                // interval in hashCode.
                if (java.lang.Float.compare(this.strokeWidth, key.strokeWidth) != 0) {
                    return false;
                }
                if (java.lang.Double.compare(this.stakeIntervalMeters, key.stakeIntervalMeters) != 0) {
                    return false;
                }
                return true;
    }
}
