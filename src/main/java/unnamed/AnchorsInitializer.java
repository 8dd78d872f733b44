/*
 * Builds swipe anchors: given a LinkedMapHolder, it sets Closed to the float currently held in the
 * captured state and Open to zero, then returns Unit.
 */
package unnamed;

import androidx.compose.runtime.MutableFloatState;
import kotlin.jvm.internal.Lambda;

public final class AnchorsInitializer extends Lambda<Object> implements Function1 {
    public final MutableFloatState state;

    public AnchorsInitializer(MutableFloatState state) {
        super(1);
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        LinkedMapHolder yp = (LinkedMapHolder) obj;
        float f = AnchorDefaults.DEFAULT_PADDING;
        Float valueOf = Float.valueOf(this.state.getFloatValue());
        // Reads the state at call time, so Closed follows whatever value the state holds when the
        // anchors are built.
        yp.entries.put(AnchorValue.Closed, valueOf);
        yp.entries.put(AnchorValue.Open, Float.valueOf(0.0f));
        return Unit.INSTANCE;
    }
}
