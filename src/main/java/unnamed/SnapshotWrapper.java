/*
 * Wraps a MessageWithUnknownFields through AbstractDelegate. getMessage returns the inherited
 * message, and clone returns copy().
 */
package unnamed;

public final class SnapshotWrapper extends AbstractDelegate implements GeometryProvider {
    @Override
    public final MessageWithUnknownFields getMessage() {
        return message;
    }

    public SnapshotWrapper(MessageWithUnknownFields messageWithUnknownFields) {
        super(messageWithUnknownFields);
    }

    @Override
    public final Object clone() {
        return copy();
    }
}
