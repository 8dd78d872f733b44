/*
 * Immutable pair of a Dp width and a solid-color brush, with value equality, hashing and a
 * readable string form.
 */
package unnamed;

import androidx.compose.ui.graphics.SolidColor;
import unnamed.Dp;

public final class BorderStroke {
    public final float width;
    public final SolidColor brush;

    public BorderStroke(float f, SolidColor solidColor) {
        this.width = f;
        this.brush = solidColor;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof BorderStroke)) {
                return false;
            }
            BorderStroke other = (BorderStroke) obj;
            // Width goes through Dp's own equality rather than ==, and brush equality is delegated
            // to SolidColor.
            if (!Dp.equals_impl0(this.width, other.width) || !this.brush.equals(other.brush)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the two field hashes with the usual 31 multiplier, consistent with equals.
        int i = Dp.hashCode_impl(this.width) * 31;
        return this.brush.hashCode() + i;
    }

    @Override
    public final String toString() {
        return "BorderStroke(width=" + Dp.toString_impl(this.width) + ", brush=" + this.brush + ")";
    }
}
