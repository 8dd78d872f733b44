/*
 * Singleton that forwards a radius to RippleDrawable.setRadius.
 */
package unnamed;

import android.graphics.drawable.RippleDrawable;

public final class RippleHelper {
    public static final RippleHelper INSTANCE = new RippleHelper();

    public final void setRippleRadius(RippleDrawable r, int radius) {
        r.setRadius(radius);
    }
}
