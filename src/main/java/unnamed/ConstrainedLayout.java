package unnamed;

import androidx.compose.ui.unit.ConstraintsKt;
import kotlin.jvm.internal.Lambda;

/**
 * Layout block that grows the measured size by fixed offsets, clamps it to stored constraints and
 * starts layout with the given placement block.
 */
public final class ConstrainedLayout extends Lambda<Object> implements ComposeFunction3 {
    public final OffsetMeasurePolicy $measurable;
    public final long $outConstraints;
    public final int $xOffset;
    public final int $yOffset;

    public ConstrainedLayout(OffsetMeasurePolicy measurable, long outConstraints, int xOffset, int yOffset) {
        super(3);
        this.$measurable = measurable;
        this.$outConstraints = outConstraints;
        this.$xOffset = xOffset;
        this.$yOffset = yOffset;
    }

    @Override // unnamed.ComposeFunction3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Worked example: an incoming width of 100 with an xOffset of 16 gives 116. A maximum
        // width of 110 in outConstraints then clamps it to 110 below.
        int width = ((Number) obj).intValue() + this.$xOffset;
        int height = ((Number) obj2).intValue() + this.$yOffset;
        UnaryFunction placementBlock = (UnaryFunction) obj3;
        long constraints = this.$outConstraints;
        int constrainedWidth = ConstraintsKt.constrainWidth_K40F9xA(constraints, width);
        int constrainedHeight = ConstraintsKt.constrainHeight_K40F9xA(constraints, height);
        // The measurable must be a MeasureScopeHolder, or the cast throws ClassCastException.
        // Layout gets an empty map and the caller's placement block.
        return ((MeasureScopeHolder) this.$measurable).subcomposeScope.layout(constrainedWidth, constrainedHeight, EmptyMapHolder.INSTANCE, placementBlock);
    }
}
