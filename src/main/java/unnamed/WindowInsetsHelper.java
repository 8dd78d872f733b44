/*
 * Static wrappers around the platform WindowInsets and WindowInsetsAnimation APIs. They build
 * animation bounds from lower and upper insets, create an animation for given inset types,
 * interpolator and duration, and set insets of given types on a builder.
 */
package unnamed;

import android.graphics.Insets;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;
import android.view.animation.Interpolator;

public abstract class WindowInsetsHelper {
    public static WindowInsetsAnimation.Bounds createBounds(Insets lowerBound, Insets upperBound) {
        return new WindowInsetsAnimation.Bounds(lowerBound, upperBound);
    }

    public static WindowInsetsAnimation createAnimation(int types, Interpolator interpolator, long durationMs) {
        return new WindowInsetsAnimation(types, interpolator, durationMs);
    }

    public static void noOp() {
    }

    public static void applyInsets(WindowInsets.Builder builder, int types, Insets insets) {
        builder.setInsets(types, insets);
    }
}
