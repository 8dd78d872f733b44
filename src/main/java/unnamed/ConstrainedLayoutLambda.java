/*
 * Layout step that adds fixed horizontal and vertical amounts to a measured width and height. It
 * clamps the totals to the stored constraints and places the content through the policy's measure
 * scope, with no alignment lines.
 */
package unnamed;

import androidx.compose.ui.unit.ConstraintsKt;
import kotlin.jvm.internal.Lambda;

public final class ConstrainedLayoutLambda extends Lambda<Object> implements ComposeFunction3 {
    public final OffsetMeasurePolicy $policy;
    public final long $constraints;
    public final int $horizontal;
    public final int $vertical;

    public ConstrainedLayoutLambda(OffsetMeasurePolicy policy, long j, int i, int i2) {
        super(3);
        this.$policy = policy;
        this.$constraints = j;
        this.$horizontal = i;
        this.$vertical = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int iIntValue = ((Number) obj).intValue();
        int iIntValue2 = ((Number) obj2).intValue();
        UnaryFunction placement = (UnaryFunction) obj3;
        // For example, width 90 plus 20 horizontal gives 110, which is reduced to 100 if the
        // constraints allow at most 100.
        int iConstrainWidth_K40F9xA = ConstraintsKt.constrainWidth_K40F9xA(this.$constraints, iIntValue + this.$horizontal);
        int iConstrainHeight_K40F9xA = ConstraintsKt.constrainHeight_K40F9xA(this.$constraints, iIntValue2 + this.$vertical);
        // The policy must be an OffsetMeasurePolicyImpl; the cast fails for any other
        // implementation.
        return ((OffsetMeasurePolicyImpl) this.$policy).measureScope.layout(iConstrainWidth_K40F9xA, iConstrainHeight_K40F9xA, EmptyMapping.INSTANCE, placement);
    }
}
