/*
 * A delegate over a shape message whose clone and shape access both go through the superclass.
 */
package unnamed;

public final class CopyableNode extends AbstractDelegate implements GeometryProvider {
    @Override
    public final Object clone() {
        // Returns whatever copy() produces, not a Java field-by-field clone.
        return copy();
    }

    @Override
    public final MessageWithUnknownFields getShape() {
        return this.shape;
    }

    public CopyableNode(MessageWithUnknownFields shape) {
        super(shape);
    }
}
