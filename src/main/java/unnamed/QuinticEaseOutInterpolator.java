/*
 * Ease-out curve 1 + (t − 1)^5, fast at the start and flat near the end.
 */
package unnamed;

import android.view.animation.Interpolator;

public final class QuinticEaseOutInterpolator implements Interpolator {
    public final int variant;

    public QuinticEaseOutInterpolator(int i) {
        this.variant = i;
    }

    @Override // android.animation.TimeInterpolator
    public final float getInterpolation(float f) {
        // e.g. t = 0 gives 0, t = 0.5 gives 1 − 0.03125 = 0.96875, and t = 1 gives 1.
        float f2 = f - 1.0f;
        return (f2 * f2 * f2 * f2 * f2) + 1.0f;
    }
}
