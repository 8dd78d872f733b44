/*
 * Receives each scroll delta within a scope and may suspend through the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface ScrollDeltaCallback {
    Object onScrollDelta(DeltaScope scope, float delta, Continuation c);
}
