/*
 * Stores each double tap's position on the shared GestureTracker and sets that tracker's
 * pendingGesture to 1.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import kotlin.jvm.internal.Intrinsics;

public final class DoubleTapListener extends GestureDetector.SimpleOnGestureListener {
    public final GestureTracker host;

    public DoubleTapListener(GestureTracker host) {
        this.host = host;
    }

    /**
     * Returns true so the detector counts the double tap as consumed; a null event fails the
     * Kotlin null check before any field is written.
     */
    @Override
    public final boolean onDoubleTap(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "e");
        GestureTracker tracker = this.host;
        tracker.doubleTapX = motionEvent.getX();
        tracker.doubleTapY = motionEvent.getY();
        tracker.pendingGesture = 1;
        return true;
    }
}
