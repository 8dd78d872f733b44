/*
 * Immutable value that pairs a bearing with a nanosecond timestamp, with equals and hashCode built
 * from both fields, so two samples match only when both agree.
 */
package unnamed;

public final class BearingSample {

    public final float bearing;
    public final long timestampNanos;

    public BearingSample(float bearing, long timestampNanos) {
        this.bearing = bearing;
        this.timestampNanos = timestampNanos;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BearingSample)) {
            return false;
        }
        BearingSample that = (BearingSample) other;
        // Float.compare is used instead of == so that NaN equals NaN and 0.0f differs from -0.0f,
        // which matches the Float.hashCode used below.
        if (Float.compare(bearing, that.bearing) != 0) {
            return false;
        }
        return timestampNanos == that.timestampNanos;
    }

    @Override
    public int hashCode() {
        int h = Float.hashCode(bearing);
        // The 31 multiplier mixes the timestamp hash into the bearing hash, so equal samples
        // always give equal hashes.
        h = h * 31 + Long.hashCode(timestampNanos);
        return h;
    }

    @Override
    public String toString() {
        return "DeviceBearingSample(" +
            "bearing=" + bearing + ", " +
            "timestampNanos=" + timestampNanos +
            ")";
    }
}
