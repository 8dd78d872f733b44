package unnamed;

import android.graphics.Insets;
import android.graphics.Rect;
import android.view.DisplayCutout;

/**
 * Direct wrappers over DisplayCutout APIs that need API level 30; no null checks.
 */
public abstract class DisplayCutoutCompat {
    public static DisplayCutout createDisplayCutout(Insets insets, Rect rect, Rect rect2, Rect rect3, Rect rect4, Insets insets2) {
        return new DisplayCutout(insets, rect, rect2, rect3, rect4, insets2);
    }

    public static Insets getWaterfallInsets(DisplayCutout displayCutout) {
        Insets insets;
        insets = displayCutout.getWaterfallInsets();
        return insets;
    }
}
