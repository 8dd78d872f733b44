/*
 * Decorates a selector factory: every selector created by the source is wrapped in a
 * DelayedValueSelector that carries ttlMillis.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class TimeoutWrapper implements ValueSelectorFactory {
    public final ValueSelectorFactory source;
    public final long ttlMillis;

    public TimeoutWrapper(FiniteValueSelectorFactory source, long ttlMillis) {
        this.source = source;
        this.ttlMillis = ttlMillis;
    }

    @Override
    public final ValueSelector create(SelectorBase base) {
        ValueSelector delegateSelector = this.source.create(base);
        return new DelayedValueSelector(delegateSelector, this.ttlMillis);
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof TimeoutWrapper)) {
            return false;
        }
        TimeoutWrapper wrapper = (TimeoutWrapper) other;
        // Two wrappers are equal only when both the millisecond value and the source are equal;
        // null or any other type is never equal.
        return wrapper.ttlMillis == this.ttlMillis && Intrinsics.areEqual(wrapper.source, this.source);
    }

    @Override
    public final int hashCode() {
        // The hash is 31 * source hash + Long.hashCode(ttlMillis), so a source hash of 2 and a ttl
        // of 5 give 67.
        int hashCode = this.source.hashCode() * 31;
        return Long.hashCode(this.ttlMillis) + hashCode;
    }
}
