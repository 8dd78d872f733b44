/*
 * Immutable pixel width and height pair with value equality and an area helper.
 */
package unnamed;

/**
 * Simple pixel size model for output formats.
 */
public final class CameraOutputSize {

    public final int width;
    public final int height;

    public CameraOutputSize(int i, int i2) {
        this.width = i;
        this.height = i2;
    }

    public final long getArea() {
        // Widens to long before multiplying so large sizes cannot overflow int. For example, 50000
        // x 50000 gives 2500000000, which is beyond Integer.MAX_VALUE.
        return (long) this.width * this.height;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CameraOutputSize)) {
            return false;
        }
        CameraOutputSize cameraOutputSize = (CameraOutputSize) obj;
        return this.width == cameraOutputSize.width && this.height == cameraOutputSize.height;
    }

    @Override
    public final int hashCode() {
        // Computes the width hash times 31 plus the height hash. For example, 4 x 3 gives 4*31+3 =
        // 127.
        return Integer.hashCode(this.height) + (Integer.hashCode(this.width) * 31);
    }

    @Override
    public final String toString() {
        return "CameraOutputSize(width=" + this.width + ", height=" + this.height + ")";
    }
}
