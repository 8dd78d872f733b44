/*
 * Wraps a DelegateModel through AbstractDelegate as a GeometryProvider. getDelegate returns the
 * model, and clone delegates to copyDelegate.
 */
package unnamed;

public final class ResumableCallable extends AbstractDelegate implements GeometryProvider {
    @Override
    public final DelegateModel getDelegate() {
        return delegate;
    }

    public ResumableCallable(DelegateModel delegateModel) {
        super(delegateModel);
    }

    @Override // unnamed.AbstractDelegate
    public final Object clone() {
        return copyDelegate();
    }
}
