/*
 * A ScrollEffect that adds nothing of its own. Its modifier is the empty Modifier, it never
 * reports being in progress, and scrolls and flings go straight to the supplied actions. One
 * shared INSTANCE serves every caller.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.unit.Velocity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class NoOpNestedScrollConnection implements ScrollEffect {
    public static final NoOpNestedScrollConnection INSTANCE = new NoOpNestedScrollConnection();

    @Override
    public final Modifier getEffectModifier() {
        return Modifier.Companion;
    }

    @Override
    public final Object applyToFling(long velocity, FlingAction performFling, Continuation continuation) {
        // Passes the whole velocity on without consuming any of it
        Object result = performFling.invoke(Velocity.box_impl(velocity), continuation);
        // If the fling action suspends, the marker is returned so the caller resumes later;
        // otherwise the action's result is dropped in favour of Unit.
        if (result == CoroutineMarker.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final boolean isInProgress() {
        return false;
    }

    @Override
    public final long applyToScroll(long delta, int source, ScrollAction performScroll) {
        // The returned offset is exactly what performScroll reports, so this effect consumes
        // nothing itself.
        return ((Offset) performScroll.invoke(Offset.box_impl(delta))).unbox_impl();
    }
}
