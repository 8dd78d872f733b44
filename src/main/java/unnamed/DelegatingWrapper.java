/*
 * A MessageBuilder whose shape is the wrapped message it holds and whose clone is delegated to
 * buildCopy.
 */
package unnamed;

public final class DelegatingWrapper extends MessageBuilder implements MessageSource {
    public DelegatingWrapper(MessageWithUnknownFields messageWithUnknownFields) {
        super(messageWithUnknownFields);
    }

    @Override
    public final MessageWithUnknownFields getShape() {
        return this.message;
    }

    @Override
    public final Object clone() {
        return buildCopy();
    }
}
