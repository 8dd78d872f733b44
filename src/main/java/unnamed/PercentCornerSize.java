/*
 * Corner size expressed as a percentage of the smaller side of a size, converted to pixels when
 * asked. The constructor rejects values below 0 or above 100.
 */
package unnamed;

import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.platform.InspectableValue;
import androidx.compose.ui.unit.Density;

public final class PercentCornerSize implements CornerSizeSpec, InspectableValue {

    /**
     * The percentage to which the size should be.  This value should be in the range of
     * [0.0f, 100.0f]
     */
    public final float percent;

    public PercentCornerSize(float percent) {
        this.percent = percent;

        // The check runs after the field is assigned, but a failing value throws, so the instance
        // is never returned. NaN passes both comparisons and is accepted.
        if (percent < 0.0f || percent > 100.0f) {
            throw new IllegalArgumentException("The percent should be in the range of [0, 100]");
        }
    }

    @Override
    public final float toPx(long size, Density density) {
        // For example, a 200 x 80 size with percent 25 gives min(200, 80) = 80, times 0.25, which
        // is 20 px. The density argument is not used.
        return Size.getMinDimension_impl(size) * (percent / 100.0f);
    }

    @Override
    public final String toString() {
        return "CornerSize(size = " + percent + "%)";
    }

    @Override
    public final Object getValueOverride() {
        return "" + percent + '%';
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof PercentCornerSize)) {
            return false;
        }

        PercentCornerSize otherSize = (PercentCornerSize) other;

        // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, which
        // matches Float.hashCode.
        return Float.compare(percent, otherSize.percent) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(percent);
    }
}
