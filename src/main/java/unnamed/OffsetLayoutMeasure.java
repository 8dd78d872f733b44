/*
 * A three-argument lambda that adds fixed offsets to two sizes, clamps them into stored
 * constraints and lays out the given placement block at the result.
 */
package unnamed;

import androidx.compose.ui.unit.ConstraintsKt;

public final class OffsetLayoutMeasure extends Lambda implements ComposeFunction3 {
    public final OffsetMeasurePolicy this$0;
    public final long $constraints;
    public final int $offsetX;
    public final int $offsetY;

    public OffsetLayoutMeasure(OffsetMeasurePolicy policy, long constraints, int dx, int dy) {
        super(3);
        this.this$0 = policy;
        this.$constraints = constraints;
        this.$offsetX = dx;
        this.$offsetY = dy;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        int maxHeight = ((Number) arg1).intValue();
        int maxWidth = ((Number) arg2).intValue();
        Function1 block = (Function1) arg3;
        int adjustedWidth = maxHeight + this.$offsetX;
        // Example: a first argument of 100 with offsetX 20 gives 120, and a maximum width of 110
        // in the constraints clamps it to 110.
        int constrainedWidth = ConstraintsKt.constrainWidth_K40F9xA(this.$constraints, adjustedWidth);
        int adjustedHeight = maxWidth + this.$offsetY;
        int constrainedHeight = ConstraintsKt.constrainHeight_K40F9xA(this.$constraints, adjustedHeight);

        // The policy must be a SubcomposeMeasureScopeImpl, or this cast throws ClassCastException.
        SubcomposeMeasureScopeImpl measureScope = (SubcomposeMeasureScopeImpl) this.this$0;
        return measureScope.subcomposeScope.layout(constrainedWidth, constrainedHeight, EmptyMap.INSTANCE, block);
    }
}
