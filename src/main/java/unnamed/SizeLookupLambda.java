/*
 * Chooses the size animation spec for a transition segment. It reads the measured sizes of the
 * segment's initial and target states from the owner's layout cache, asks the current strategy's
 * factory for a spec for that pair, and falls back to a default spec when there is no strategy or
 * the factory returns null.
 */
package unnamed;

import androidx.compose.runtime.State;
import androidx.compose.ui.unit.IntSize;
import kotlin.jvm.internal.Lambda;

public final class SizeLookupLambda extends Lambda<Object> implements ValueCallback {
    public final AlignedStateHolder owner;
    public final ForwardingHolder holder;

    public SizeLookupLambda(AlignedStateHolder owner, ForwardingHolder holder) {
        super(1);
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object input) {
        StateSegment key = (StateSegment) input;
        SizeMap sizes = owner.layoutCache;
        State initial = (State) sizes.get(key.initial());
        // A state with no cached size counts as zero, so an unmeasured state still yields a spec.
        long initialSize = initial != null
                ? ((IntSize) initial.getValue()).unbox_impl()
                : IntSize.Companion.getZero_YbymL2g();
        State target = (State) sizes.get(key.target());
        long targetSize = target != null
                ? ((IntSize) target.getValue()).unbox_impl()
                : IntSize.Companion.getZero_YbymL2g();
        SizeStrategy strategy = (SizeStrategy) holder.strategyState.getValue();
        if (strategy != null) {
            SizeAnimationSpec value = (SizeAnimationSpec) strategy.specFactory.invoke(
                    IntSize.box_impl(initialSize),
                    IntSize.box_impl(targetSize));
            if (value != null) {
                return value;
            }
        }
        return ResultUtils.defaultSpec(7, null);
    }
}
