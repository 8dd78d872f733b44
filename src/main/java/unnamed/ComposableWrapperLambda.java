/*
 * Wraps a stored enabled flag and callback in a two-argument composable lambda that calls
 * BackHandler with them when invoked with a Composer. The incoming int argument is unboxed but
 * then ignored, and the stored flags are forwarded in its place.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ComposableWrapperLambda extends Lambda<Object> implements n41 {
    public final boolean enabled;
    public final Function0<Object> onAction;
    public final int changedFlags;
    public final int defaultFlags;

    public ComposableWrapperLambda(boolean enabled, Function0<Object> onAction, int changedFlags, int defaultFlags) {
        super(2);
        this.enabled = enabled;
        this.onAction = onAction;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The forwarded value always has its lowest bit set whatever was stored; for example,
        // stored flags of 4 become 5.
        int changed = this.changedFlags | 1;
        androidx.activity.compose.BackHandlerKt.BackHandler(this.enabled, (kotlin.jvm.functions.Function0) this.onAction, composer, changed, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
