/*
 * Wraps another y63. The a, d and e calls go straight to that delegate, while b and c come from
 * two derived states built over the same position. Compose caches each derived state and
 * recomputes it only when the snapshot values it reads change, so repeated b or c calls between
 * changes return the cached Boolean.
 */
package unnamed;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

public final class DerivedScrollState implements y63 {
    public final y63 delegate;
    public final State modeOneState;
    public final State modeZeroState;

    public DerivedScrollState(y63 delegate, mp3 position) {
        this.delegate = delegate;
        // Both derived states read the one position. c reads the state built with argument 1, and
        // b reads the one built with argument 0.
        this.modeOneState = SnapshotStateKt.derivedStateOf(new ip3(position, 1));
        this.modeZeroState = SnapshotStateKt.derivedStateOf(new ip3(position, 0));
    }

    @Override
    public final boolean a() {
        return this.delegate.a();
    }

    @Override
    public final boolean b() {
        return ((Boolean) this.modeZeroState.getValue()).booleanValue();
    }

    @Override
    public final boolean c() {
        return ((Boolean) this.modeOneState.getValue()).booleanValue();
    }

    @Override
    public final float d(float f) {
        return this.delegate.d(f);
    }

    @Override
    public final Object e(tb2 priority, n41 block, jc0 continuation) {
        return this.delegate.e(priority, block, continuation);
    }
}
