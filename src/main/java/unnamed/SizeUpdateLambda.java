/*
 * Acts as a one-argument callback with two behaviours chosen by the constructor. Mode 0 scales an
 * incoming Size and stores it in a MutableState; mode 1 moves a transition forward from a frame
 * time and a time scale.
 */
package unnamed;

import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.geometry.SizeKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SizeUpdateLambda extends ml1 implements Function1<Object, Object> {
    public final int mode;
    public final Object target;
    public final float scale;

    /**
     * Mode 0: target is the MutableState that receives the scaled size.
     */
    public SizeUpdateLambda(float scale, MutableState state) {
        super(1);
        this.mode = 0;
        this.scale = scale;
        this.target = state;
    }

    /**
     * Mode 1: target is the transition state and scale divides elapsed time.
     */
    public SizeUpdateLambda(bt3 transitionState, float scale) {
        super(1);
        this.mode = 1;
        this.target = transitionState;
        this.scale = scale;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                long unbox_impl = ((Size) obj).unbox_impl();
                float width_impl = Size.getWidth_impl(unbox_impl);
                float f = this.scale;
                float f2 = width_impl * f;
                float height = Size.getHeight_impl(unbox_impl) * f;
                MutableState mutableState = (MutableState) this.target;
                // Writes only when width or height changes, so an unchanged size causes no state
                // write; for example, 100 by 50 scaled by 2 stores 200 by 100 once.
                if (Size.getWidth_impl(((Size) mutableState.getValue()).unbox_impl()) != f2
                        || Size.getHeight_impl(((Size) mutableState.getValue()).unbox_impl()) != height) {
                    mutableState.setValue(Size.box_impl(SizeKt.Size(f2, height)));
                }
                return Unit.INSTANCE;
            default:
                long longValue = ((Number) obj).longValue();
                bt3 animationTransitionState = (bt3) this.target;
                float f3 = this.scale;
                // Nothing is updated when g() returns true.
                if (!animationTransitionState.g()) {
                    MutableLongState mutableLongState = animationTransitionState.g;
                    // Long.MIN_VALUE marks a missing start time; the first frame records it and
                    // sets the inner flag to true.
                    if (mutableLongState.getLongValue() == Long.MIN_VALUE) {
                        mutableLongState.setLongValue(longValue);
                        animationTransitionState.a.a.setValue(Boolean.TRUE);
                    }
                    // Elapsed time is measured from the recorded start; for example, a start of
                    // 1000, a frame at 1600 and a scale of 2 give 300 after the division.
                    long longValue2 = longValue - mutableLongState.getLongValue();
                    // A zero scale skips the division, so there is no division by zero, and true
                    // is passed to h.
                    if (f3 != 0.0f) {
                        longValue2 = r52.R((double) longValue2 / f3);
                    }
                    if (animationTransitionState.b == null) {
                        animationTransitionState.f.setLongValue(longValue2);
                    }
                    animationTransitionState.h(longValue2, f3 == 0.0f);
                }
                return Unit.INSTANCE;
        }
    }
}
