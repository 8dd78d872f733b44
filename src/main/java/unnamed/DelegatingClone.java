/*
 * Returns the wrapped message kept by AbstractDelegate as the GeometryProvider shape, and clones
 * by handing back whatever the inherited duplicate method returns.
 */
package unnamed;

public final class DelegatingClone extends AbstractDelegate implements GeometryProvider {
    @Override
    public final MessageWithUnknownFields getShape() {
        return this.delegate;
    }

    public DelegatingClone(MessageWithUnknownFields delegate) {
        super(delegate);
    }

    @Override // unnamed.AbstractDelegate, java.lang.Object
    public final Object clone() {
        return duplicate();
    }
}
