/*
 * Defines fixed pairings of a background color token with the token for content drawn on it, built
 * once when the class loads and shared as constants. The pairs cover the primary, secondary,
 * tertiary, surface, outline and error roles plus three container roles.
 */
package unnamed;

public abstract class ColorPairs {
    public static final ColorPair primaryBackgroundPair = new ColorPair(ColorToken.PRIMARY, ColorToken.ON_PRIMARY);
    public static final ColorPair secondaryBackgroundPair = new ColorPair(ColorToken.SECONDARY, ColorToken.ON_SECONDARY);
    public static final ColorPair surfacePair = new ColorPair(ColorToken.SURFACE, ColorToken.ON_SURFACE);
    public static final ColorPair outlinePair = new ColorPair(ColorToken.OUTLINE, ColorToken.ON_OUTLINE);
    /**
     * The error pair takes its foreground from ExtraColorToken, unlike every other pair.
     */
    public static final ColorPair errorPair = new ColorPair(ColorToken.ERROR, ExtraColorToken.ON_ERROR);
    public static final ColorPair tertiaryPair = new ColorPair(ColorToken.TERTIARY, ColorToken.ON_TERTIARY);
    /**
     * These three pair each container token with its matching on-container token.
     */
    public static final ColorPair onPrimaryPair = new ColorPair(ColorToken.PRIMARY_CONTAINER, ColorToken.ON_PRIMARY_CONTAINER);
    public static final ColorPair onSecondaryPair = new ColorPair(ColorToken.SECONDARY_CONTAINER, ColorToken.ON_SECONDARY_CONTAINER);
    public static final ColorPair onTertiaryPair = new ColorPair(ColorToken.TERTIARY_CONTAINER, ColorToken.ON_TERTIARY_CONTAINER);
}
