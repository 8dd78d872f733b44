/*
 * Holds one shared ColorSpec built from four float components.
 */
package unnamed;

public abstract class PlaceholderColors {
    public static final ColorSpec defaultColor;

    static {
        defaultColor = new ColorSpec(0.1f, 0.1f, 0.0f, 1.0f);
    }
}
