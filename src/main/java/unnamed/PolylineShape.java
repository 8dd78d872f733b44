/*
 * SVG node of type polyline holding its points.
 */
package unnamed;

public class PolylineShape extends SvgNode {
    public float[] points;

    @Override
    public String getType() {
        return "polyline";
    }
}
