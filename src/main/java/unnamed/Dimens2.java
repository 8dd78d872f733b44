/*
 * Holds fixed style values for one component: dp sizes built with Dp.constructor_impl, elevations,
 * opacity fractions and integer keys for colors, shapes and text styles. Every field is final and
 * set once when the class loads. The static block assigns them in an order where later elevations
 * copy earlier ones.
 */
package unnamed;

import unnamed.Dp;

// Style values: sizes, elevations, opacities and integer style keys.
public abstract class Dimens2 {
    /**
     * The 32 dp container height is the only field set in its declaration; the static block below
     * assigns every other field.
     */
    public static final float containerHeight = Dp.constructor_impl((float) 32.0);
    public static final int containerShapeKey;
    public static final int disabledLabelColorKey;
    public static final float disabledLabelAlpha;
    public static final float draggedElevation;
    public static final float flatElevation;
    public static final int disabledContainerColorKey;
    public static final float disabledContainerAlpha;
    public static final int disabledOutlineColorKey;
    public static final float disabledOutlineAlpha;
    public static final int labelTextStyleKey;
    public static final float pressedElevation;
    public static final float raisedElevation;
    public static final float noOutlineWidth;
    public static final float focusedElevation;
    public static final int iconColorKey;
    public static final float outlineWidth;
    public static final int outlineColorKey;
    public static final int labelColorKey;
    public static final int focusIndicatorColorKey;
    public static final int disabledIconColorKey;
    public static final float disabledIconAlpha;
    public static final int leadingIconColorKey;
    public static final int hoveredLabelColorKey;

    static {
        containerShapeKey = 11;
        // The disabled label, container, outline and icon color keys all use 18. Label and icon
        // fade to 0.38, while container and outline fade to 0.12.
        disabledLabelColorKey = 18;
        disabledLabelAlpha = 0.38F;
        draggedElevation = Dp.constructor_impl(8.0f);
        flatElevation = Dp.constructor_impl(0.0f);
        disabledContainerColorKey = 18;
        disabledContainerAlpha = 0.12F;
        disabledOutlineColorKey = 18;
        disabledOutlineAlpha = 0.12F;
        labelTextStyleKey = 32;
        // This must follow the flatElevation assignment, because a blank final cannot be read
        // before it is set. focusedElevation then copies this value, so flat, pressed and focused
        // are all 0 dp, against 8 dp dragged and 1 dp raised.
        pressedElevation = flatElevation;
        raisedElevation = Dp.constructor_impl(1.0f);
        noOutlineWidth = Dp.constructor_impl((float) 0.0);
        focusedElevation = pressedElevation;
        iconColorKey = 24;
        outlineWidth = Dp.constructor_impl((float) 1.0);
        outlineColorKey = 10;
        labelColorKey = 15;
        focusIndicatorColorKey = 19;
        Dp.constructor_impl((float) 18.0);
        disabledIconColorKey = 18;
        disabledIconAlpha = 0.38F;
        leadingIconColorKey = 15;
        hoveredLabelColorKey = 26;
    }
}
