/*
 * Value wrapper around a platform DisplayCutout that compares and hashes by the wrapped cutout.
 * Static helpers build a cutout from insets and four bounding rectangles, and read its waterfall
 * insets.
 */
package unnamed;

import android.graphics.Insets;
import android.graphics.Rect;
import android.view.DisplayCutout;

import java.util.Objects;

public final class DisplayCutoutCompat {
    public final DisplayCutout mDisplayCutout;

    public DisplayCutoutCompat(DisplayCutout displayCutout) {
        this.mDisplayCutout = displayCutout;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || DisplayCutoutCompat.class != obj.getClass()) {
            return false;
        }
        // Objects.equals lets two wrappers of null compare equal, while hashCode below calls the
        // cutout directly and so needs a non-null one.
        return Objects.equals(this.mDisplayCutout, ((DisplayCutoutCompat) obj).mDisplayCutout);
    }

    @Override
    public final int hashCode() {
        return this.mDisplayCutout.hashCode();
    }

    @Override
    public final String toString() {
        return "DisplayCutoutCompat{" + this.mDisplayCutout + "}";
    }

    /**
     * Arguments follow the platform constructor order: safe insets, then the left, top, right and
     * bottom bounding rects, then waterfall insets.
     */
    public static DisplayCutout createDisplayCutout(Insets insets, Rect rect, Rect rect2, Rect rect3, Rect rect4, Insets insets2) {
        return new DisplayCutout(insets, rect, rect2, rect3, rect4, insets2);
    }

    public static Insets getWaterfallInsets(DisplayCutout displayCutout) {
        Insets insets;
        insets = displayCutout.getWaterfallInsets();
        return insets;
    }
}
