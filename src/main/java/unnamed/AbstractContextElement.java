/*
 * Base for a coroutine-context element with a fixed ContextKey. It hands fold, lookup, key removal
 * and combination to static MapUiUtils helpers and passes itself as the element. Subclasses supply
 * only the key.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public abstract class AbstractContextElement implements CoroutineContextElement {
    private final ContextKey key;

    public AbstractContextElement(ContextKey key) {
        // A null key fails here with Kotlin's null-parameter exception, so getKey never returns
        // null.
        Intrinsics.checkNotNullParameter(key, "key");
        this.key = key;
    }

    @Override
    public <R> R fold(R obj, ComposableFunction2 composableFunction2) {
        return (R) MapUiUtils.foldContext(this, obj, composableFunction2);
    }

    @Override
    public <E extends CoroutineContextElement> E get(ContextKey contextKey) {
        return (E) MapUiUtils.getContextElement(this, contextKey);
    }

    @Override
    public ContextKey getKey() {
        return this.key;
    }

    @Override
    public ContextSet minusKey(ContextKey contextKey) {
        return MapUiUtils.minusContextKey(this, contextKey);
    }

    @Override
    public ContextSet plus(ContextSet contextSet) {
        return MapUiUtils.plusContext(contextSet, this);
    }
}
