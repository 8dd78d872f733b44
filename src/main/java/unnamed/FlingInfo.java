/*
 * Immutable value describing a fling by its initial velocity, distance and duration, with
 * field-by-field equality, a matching hash and a readable string form.
 */
package unnamed;

public final class FlingInfo {
    public final float initialVelocity;
    public final float distance;
    public final long duration;

    public FlingInfo(float initialVelocity, float distance, long duration) {
        this.initialVelocity = initialVelocity;
        this.distance = distance;
        this.duration = duration;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof FlingInfo)) {
            return false;
        } else {
            FlingInfo info = (FlingInfo) other;
            // Float.compare is used instead of == so that NaN equals NaN and 0.0f differs from
            // -0.0f, which keeps equals consistent with Float.hashCode.
            if (Float.compare(this.initialVelocity, info.initialVelocity) != 0) {
                return false;
            } else if (Float.compare(this.distance, info.distance) != 0) {
                return false;
            } else {
                return this.duration == info.duration;
            }
        }
    }

    @Override
    public final int hashCode() {
        int result = Float.hashCode(this.initialVelocity);
        // The velocity hash is multiplied by 31 and combined with the distance, and the duration
        // hash is added last.
        result = CoreUtils.hashCombineFloat(result * 31, 31, this.distance);
        return Long.hashCode(this.duration) + result;
    }

    @Override
    public final String toString() {
        return "FlingInfo(initialVelocity=" + this.initialVelocity + ", distance=" + this.distance + ", duration=" + this.duration + ")";
    }
}
