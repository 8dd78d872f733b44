/*
 * A plain holder of two mutable int states, implementing the lazy-list interface with no logic of
 * its own; callers set and read both fields directly.
 */
package unnamed;

import androidx.compose.runtime.MutableIntState;

public final class LazyIntStates implements androidx.compose.foundation.lazy.a {
    public MutableIntState firstItemIndex;
    public MutableIntState firstItemOffset;
}
