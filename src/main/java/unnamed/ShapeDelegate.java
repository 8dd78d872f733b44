/*
 * Wraps a message kept by the superclass; getShape hands it back, and clone delegates to
 * duplicate.
 */
package unnamed;

public final class ShapeDelegate extends AbstractDelegate implements GeometryProvider {
    @Override
    public final MessageWithUnknownFields getShape() {
        return message;
    }

    @Override
    public final Object clone() {
        return duplicate();
    }

    public ShapeDelegate(MessageWithUnknownFields shape) {
        super(shape);
    }
}
