/*
 * Builds corner-radius sets: one shared circle value and a factory for uniform fixed radii.
 */
package unnamed;

public abstract class CornerShapes {
    // All four corners at 50 percent
    public static final CornerRadii circle;

    static {
        PercentCornerSize percentCornerSize = new PercentCornerSize(50);
        circle = new CornerRadii(percentCornerSize, percentCornerSize, percentCornerSize, percentCornerSize);
    }

    /**
     * A single FixedCornerSize instance serves all four corners, and f is passed through without
     * any range check.
     */
    public static final CornerRadii rounded(float f) {
        FixedCornerSize cornerSize = new FixedCornerSize(f);
        return new CornerRadii(cornerSize, cornerSize, cornerSize, cornerSize);
    }
}
