/*
 * Immutable value that pairs a camera Quality with an int aspect ratio, with equality over both.
 * The constructor rejects a null quality with NullPointerException, so equals and hashCode can
 * call quality methods without checks.
 */
package unnamed;

import androidx.camera.video.Quality;

public final class QualityRatio {
    public final Quality quality;
    public final int aspectRatio;

    public QualityRatio(Quality quality, int n) {
        if (quality != null) {
            this.quality = quality;
            this.aspectRatio = n;
            return;
        }
        throw new NullPointerException("Null quality");
    }

    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof QualityRatio) {
            object = (QualityRatio)object;
            if (this.quality.equals(((QualityRatio)object).quality) && this.aspectRatio == ((QualityRatio)object).aspectRatio) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        // The quality hash is XORed with 1000003, multiplied by 1000003, and then XORed with
        // aspectRatio.
        return (this.quality.hashCode() ^ 0xF4243) * 1000003 ^ this.aspectRatio;
    }

    public final String toString() {
        return new StringBuilder("QualityRatio{quality=").append(this.quality).append(", aspectRatio=").append(this.aspectRatio).append("}").toString();
    }
}
