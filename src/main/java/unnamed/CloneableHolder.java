/*
 * Wraps a MessageWithUnknownFields as a GeometryProvider, returning the held message as its shape
 * and cloning through the inherited delegate.
 */
package unnamed;

public final class CloneableHolder extends AbstractDelegate implements GeometryProvider {
    @Override
    public final MessageWithUnknownFields getShape() {
        return message;
    }

    @Override
    public final Object clone() {
        return cloneDelegate();
    }

    public CloneableHolder(MessageWithUnknownFields message) {
        super(message);
    }
}
