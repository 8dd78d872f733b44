/*
 * An empty, serializable ContextSet singleton that acts as an identity: folding returns the
 * initial value, lookups find nothing, removing a key changes nothing, and adding a context yields
 * that context.
 */
package unnamed;

import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;

public final class EmptyCoroutineContext implements ContextSet, Serializable {
    public static final EmptyCoroutineContext EMPTY = new EmptyCoroutineContext();
    private static final long serialVersionUID = 0;

    /**
     * Deserialization hands back EMPTY, so a restored copy is the singleton instance itself.
     */
    private final Object readResolve() {
        return EMPTY;
    }

    @Override
    public final Object fold(Object initial, BinaryFunction operation) {
        Intrinsics.checkNotNullParameter(operation, "operation");
        return initial;
    }

    @Override
    public final CoroutineContextElement get(ContextKey key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return null;
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final ContextSet minusKey(ContextKey key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return this;
    }

    @Override
    public final ContextSet plus(ContextSet context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Returns the argument itself, so EMPTY plus c is c.
        return context;
    }

    @Override
    public final String toString() {
        return "EmptyCoroutineContext";
    }
}
