package unnamed;

/**
 * Same shape as ShapeDelegate: it stores the message through the superclass, returns it from
 * getShape and clones through duplicate.
 */
public final class ShapeDelegateAlt extends AbstractDelegate implements GeometryProvider {
    @Override
    public final MessageWithUnknownFields getShape() {
        return message;
    }

    @Override
    public final Object clone() {
        return duplicate();
    }

    public ShapeDelegateAlt(MessageWithUnknownFields shape) {
        super(shape);
    }
}
