package unnamed;

public final class DoubleCheckProvider implements ValueProvider {
    /**
     * Sentinel distinct from any delegate result, so a null result is still memoized.
     */
    public static final Object UNINITIALIZED = new Object();
    public volatile ValueProvider delegate;
    public volatile Object instance;

    /**
     * If the given provider is not already a {@code DoubleCheckProvider}, wraps the provider in a new
     * {@link DoubleCheckProvider} instance. Otherwise return the given provider.
     *
     * @param delegate the given provider
     * @return a {@link DoubleCheckProvider} wrapping the given provider
     */
    public static ValueProvider wrap(ValueProvider delegate) {
        if (delegate instanceof DoubleCheckProvider) {
            return delegate;
        }
        DoubleCheckProvider newProvider = new DoubleCheckProvider();
        // Must be set before use: a null field would be returned as if already computed.
        newProvider.instance = UNINITIALIZED;
        newProvider.delegate = delegate;
        return newProvider;
    }

    /**
     * Returns the memoized value, computing it once under double-checked locking.
     *
     * @return the memoized value
     */
    @Override
    public final Object get() {
        // Fast path reads the volatile field once without locking; only early callers take the
        // lock.
        Object result = instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = instance;
                if (result == UNINITIALIZED) {
                    result = delegate.get();
                    // A recursive call may already have stored a value; it must match this one.
                    Object current = instance;
                    if (current != UNINITIALIZED && current != result) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: "
                                + current + " & " + result + ". This is likely due to a circular dependency.");
                    }
                    // Writing the volatile field publishes the value to later lock-free readers.
                    instance = result;
                    /*
                     * Null out the reference to the provider. It is not needed again.
                     */
                    delegate = null;
                }
            }
        }
        return result;
    }
}
