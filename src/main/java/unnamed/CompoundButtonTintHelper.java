/*
 * Static helpers that forward to CompoundButton's tint methods, so the tint list and tint mode of
 * the button drawable are set and read through one place.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.widget.CompoundButton;

public abstract class CompoundButtonTintHelper {
    public static void setButtonTintList(CompoundButton compoundButton, ColorStateList tint) {
        compoundButton.setButtonTintList(tint);
    }

    public static void setButtonTintMode(CompoundButton compoundButton, PorterDuff.Mode mode) {
        compoundButton.setButtonTintMode(mode);
    }

    /**
     * Returns what the button reports, which may be null when no tint list has been set.
     */
    public static ColorStateList getButtonTintList(CompoundButton compoundButton) {
        ColorStateList tint = compoundButton.getButtonTintList();
        return tint;
    }

    public static PorterDuff.Mode getButtonTintMode(CompoundButton compoundButton) {
        PorterDuff.Mode mode = compoundButton.getButtonTintMode();
        return mode;
    }
}
