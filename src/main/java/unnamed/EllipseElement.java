/*
 * Ellipse element of an SVG tree with center and radius lengths, reporting its node name as
 * "ellipse".
 */
package unnamed;

public final class EllipseElement extends SvgGraphicsElement {
    public SvgLength centerX;
    public SvgLength centerY;
    public SvgLength radiusX;
    public SvgLength radiusY;

    @Override
    public final String getNodeName() {
        return "ellipse";
    }
}
