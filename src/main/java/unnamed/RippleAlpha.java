/*
 * Immutable value holding four ripple alpha levels. Equality, hashing and text are all built from
 * the four fields.
 */
package unnamed;

public final class RippleAlpha {
    public final float draggedAlpha;
    public final float focusedAlpha;
    public final float hoveredAlpha;
    public final float pressedAlpha;

    public RippleAlpha(float f, float f2, float f3, float f4) {
        this.draggedAlpha = f;
        this.focusedAlpha = f2;
        this.hoveredAlpha = f3;
        this.pressedAlpha = f4;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RippleAlpha)) {
            return false;
        }
        RippleAlpha rippleAlpha = (RippleAlpha) obj;
        // The fields are compared with float ==, so all four alphas must match exactly.
        return this.draggedAlpha == rippleAlpha.draggedAlpha && this.focusedAlpha == rippleAlpha.focusedAlpha && this.hoveredAlpha == rippleAlpha.hoveredAlpha && this.pressedAlpha == rippleAlpha.pressedAlpha;
    }

    @Override
    public final int hashCode() {
        // Folds dragged, then focused, then hovered with hashCombineFloat at multiplier 31, and
        // adds the pressed hash last.
        return Float.hashCode(this.pressedAlpha) + CoreUtils.hashCombineFloat(CoreUtils.hashCombineFloat(Float.hashCode(this.draggedAlpha) * 31, 31, this.focusedAlpha), 31, this.hoveredAlpha);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("RippleAlpha(draggedAlpha=");
        builder.append(this.draggedAlpha);
        builder.append(", focusedAlpha=");
        builder.append(this.focusedAlpha);
        builder.append(", hoveredAlpha=");
        builder.append(this.hoveredAlpha);
        builder.append(", pressedAlpha=");
        // Appends the pressed value and a closing parenthesis, giving text such as
        // RippleAlpha(draggedAlpha=0.16, focusedAlpha=0.1, hoveredAlpha=0.08, pressedAlpha=0.1).
        return MiscUtils.appendFloatChar(builder, this.pressedAlpha, ')');
    }
}
