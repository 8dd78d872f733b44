/*
 * Thin AbstractDelegate over a DelegateModel, exposed as a GeometryProvider. clone returns
 * whatever copyDelegate produces.
 */
package unnamed;

public final class RestartableCallable extends AbstractDelegate implements GeometryProvider {
    @Override
    public final DelegateModel getDelegate() {
        return delegate;
    }

    public RestartableCallable(DelegateModel delegateModel) {
        super(delegateModel);
    }

    @Override // unnamed.AbstractDelegate
    public final Object clone() {
        return copyDelegate();
    }
}
