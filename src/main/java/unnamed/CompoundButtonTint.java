/*
 * Applies button tinting to a CompoundButton. loadFromAttributes reads the styled attributes once:
 * it sets the button drawable, preferring the resource at index 1 and falling back to index 0,
 * then hands any tint list and tint mode to a helper. applyButtonTint copies the tint list and
 * mode held in this object onto a mutated copy of the current drawable, but only when the matching
 * has-flag is set, then puts that copy back on the button.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.CompoundButton;

public final class CompoundButtonTint {
    public final CompoundButton button;
    public ColorStateList buttonTintList = null;
    public PorterDuff.Mode buttonTintMode = null;
    public boolean hasButtonTint = false;
    public boolean hasButtonTintMode = false;
    public boolean skipRefresh;

    public CompoundButtonTint(CompoundButton compoundButton) {
        this.button = compoundButton;
    }

    public final void applyButtonTint() {
        CompoundButton compoundButton = this.button;
        Drawable drawable = ButtonDrawables.getButtonDrawable(compoundButton);
        // Does nothing when the button has no drawable or neither tint value has been set.
        if (drawable != null && (this.hasButtonTint || this.hasButtonTintMode)) {
            // mutate() stops the tint from leaking into other drawables that share state loaded
            // from the same resource.
            Drawable mutated = drawable.mutate();
            if (this.hasButtonTint) {
                DrawableTint.setTintList(mutated, this.buttonTintList);
            }
            if (this.hasButtonTintMode) {
                DrawableTint.setTintMode(mutated, this.buttonTintMode);
            }
            // A fresh mutated drawable would show its default state, so it is synced with the
            // button's current states, such as checked or pressed.
            if (mutated.isStateful()) {
                mutated.setState(compoundButton.getDrawableState());
            }
            compoundButton.setButtonDrawable(mutated);
        }
    }

    public final void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        CompoundButton compoundButton = this.button;
        TypedArray typedArray = compoundButton.getContext().obtainStyledAttributes(attrs, Styleable.COMPOUND_BUTTON, defStyleAttr, 0);
        try {
            boolean loaded = false;
            // Index 1 is tried first, and a missing resource is swallowed so that index 0 can be
            // used instead.
            if (typedArray.hasValue(1)) {
                int resourceId = typedArray.getResourceId(1, 0);
                if (resourceId != 0) {
                    try {
                        compoundButton.setButtonDrawable(DrawableLoader.load(compoundButton.getContext(), resourceId));
                        loaded = true;
                    } catch (Resources.NotFoundException notFoundException) {
                        // fall back to the plain button drawable attribute
                    }
                }
            }
            // Index 0 is read only if index 1 set no drawable, either because it was absent, zero
            // or not found.
            if (!loaded && typedArray.hasValue(0)) {
                int resourceId = typedArray.getResourceId(0, 0);
                if (resourceId != 0) {
                    compoundButton.setButtonDrawable(DrawableLoader.load(compoundButton.getContext(), resourceId));
                }
            }
            if (typedArray.hasValue(2)) {
                CompoundButtonTintHelper.setButtonTintList(compoundButton, typedArray.getColorStateList(2));
            }
            if (typedArray.hasValue(3)) {
                // An attribute value of -1 or an unknown value gives the null default tint mode.
                CompoundButtonTintHelper.setButtonTintMode(compoundButton, TintModeParser.parseTintMode(typedArray.getInt(3, -1), null));
            }
        } finally {
            // Recycling in finally frees the TypedArray even when drawable loading throws.
            typedArray.recycle();
        }
    }
}
