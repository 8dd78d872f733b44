/*
 * Wraps a message in the delegate base, exposes that message as the geometry provider's shape, and
 * clones by calling duplicate.
 */
package unnamed;

public final class ClonableWrapper extends AbstractDelegate implements GeometryProvider {
    @Override
    public Object clone() {
        return duplicate();
    }

    public ClonableWrapper(MessageWithUnknownFields message) {
        super(message);
    }

    @Override // unnamed.GeometryProvider
    public final MessageWithUnknownFields getShape() {
        return delegate;
    }
}
