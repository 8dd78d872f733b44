/*
 * Wraps a MessageWithUnknownFields handed to the superclass. getShape returns that stored message,
 * and clone defers to cloneDelegate.
 */
package unnamed;

public final class CloneableWrapper
extends AbstractDelegate
implements GeometryProvider {
    @Override
    public final MessageWithUnknownFields getShape() {
        return this.message;
    }

    @Override
    public final Object clone() {
        return this.cloneDelegate();
    }

    public CloneableWrapper(MessageWithUnknownFields messageWithUnknownFields) {
        super(messageWithUnknownFields);
    }
}
