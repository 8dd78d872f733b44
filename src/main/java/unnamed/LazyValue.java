package unnamed;

/**
 * Computes a value from its initializer on first access and caches it.
 * No lock is taken, so the initializer may run more than once under contention.
 */
public final class LazyValue implements ValueProvider {
    public static final Object UNINITIALIZED = new Object();

    public volatile ValueFactory initializer;
    public volatile Object cachedValue;

    @Override
    public final Object get() {
        Object result = cachedValue;
        if (result == UNINITIALIZED) {
            ValueFactory createFn = initializer;
            if (createFn == null) {
                // Another thread has already stored the value.
                return cachedValue;
            }
            result = createFn.get();
            cachedValue = result;
            // initializer is cleared only after cachedValue is written. Both fields are volatile,
            // so a thread that sees null also sees the stored value.
            initializer = null;
        }
        return result;
    }
}
