/*
 * Circle shape element that reports its type as "circle" and holds separate stroke, fill and
 * shadow styles.
 */
package unnamed;

public final class CircleShape extends ShapeElement {
    public ShapeStyle strokeStyle;
    public ShapeStyle fillStyle;
    public ShapeStyle shadowStyle;

    @Override
    public final String getShapeType() {
        return "circle";
    }
}
