/*
 * Value holder that only keeps a reference to one wrapped value.
 */
package unnamed;

public final class ContentWrapper implements ValueHolder {
    public final WrappedValue delegate;

    public ContentWrapper(WrappedValue delegate) {
        this.delegate = delegate;
    }
}
