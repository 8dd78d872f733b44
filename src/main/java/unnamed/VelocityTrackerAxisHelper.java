/*
 * Static pass-throughs to VelocityTracker axis methods. Callers can read velocity on any motion
 * axis, overall or for one pointer id, and ask whether an axis is supported.
 */
package unnamed;

import android.view.VelocityTracker;

public abstract class VelocityTrackerAxisHelper {
    public static float getAxisVelocity(VelocityTracker velocityTracker, int axis) {
        return velocityTracker.getAxisVelocity(axis);
    }

    public static float getAxisVelocityForPointer(VelocityTracker velocityTracker, int axis, int pointerId) {
        return velocityTracker.getAxisVelocity(axis, pointerId);
    }

    public static boolean isAxisSupported(VelocityTracker velocityTracker, int axis) {
        return velocityTracker.isAxisSupported(axis);
    }
}
