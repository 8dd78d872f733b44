/*
 * A corner size fixed in dp; equality, hashing and the inspector value all use that one dp float.
 */
package unnamed;

import androidx.compose.ui.platform.InspectableValue;
import androidx.compose.ui.unit.Density;
import unnamed.Dp;

public final class DpCornerSize implements CornerSize, InspectableValue {
    public final float size;

    public DpCornerSize(float size) {
        this.size = size;
    }

    @Override
    public final float calculateSize(long shapeSize, Density density) {
        // The shape size is ignored, so 4.dp gives 4 times the density in pixels for every shape.
        return density.toPx_0680j_4(size);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DpCornerSize)) return false;
        DpCornerSize that = (DpCornerSize) other;
        return Dp.equals_impl0(size, that.size);
    }

    @Override
    public final Object getValueOverride() {
        return Dp.box_impl(size);
    }

    @Override
    public final int hashCode() {
        return Dp.hashCode_impl(size);
    }

    @Override
    public final String toString() {
        // Prints the raw float, so a size of 4 reads "CornerSize(size = 4.0.dp)".
        return "CornerSize(size = " + size + ".dp)";
    }
}
