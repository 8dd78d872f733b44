/*
 * Immutable value holding azimuth, pitch and roll as floats. Equality, hashing and the string form
 * are all based on the three fields, and the no-argument constructor sets all three to zero.
 */
package unnamed;

public final class DeviceOrientation {
    public final float azimuth;
    public final float pitch;
    public final float roll;

    public DeviceOrientation() {
        this(0f, 0f, 0f);
    }

    public DeviceOrientation(float azimuth, float pitch, float roll) {
        this.azimuth = azimuth;
        this.pitch = pitch;
        this.roll = roll;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DeviceOrientation)) {
            return false;
        }
        DeviceOrientation other = (DeviceOrientation) o;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==.
        // This keeps equals consistent with Float.hashCode.
        if (Float.compare(this.azimuth, other.azimuth) != 0) {
            return false;
        }
        if (Float.compare(this.pitch, other.pitch) != 0) {
            return false;
        }
        if (Float.compare(this.roll, other.roll) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the three float hashes in field order with a multiplier of 31, so swapping
        // pitch and roll usually changes the result.
        int result = Float.hashCode(this.azimuth);
        result = result * 31 + Float.hashCode(this.pitch);
        return result * 31 + Float.hashCode(this.roll);
    }

    @Override
    public final String toString() {
        return "DeviceOrientation(azimuth=" + this.azimuth + ", pitch=" + this.pitch + ", roll=" + this.roll + ")";
    }
}
