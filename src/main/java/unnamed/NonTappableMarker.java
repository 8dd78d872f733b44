/*
 * An osmdroid Marker whose hitTest reports false for every touch, so Marker's own tap handling
 * never treats a touch as landing on it.
 */
package unnamed;

import android.view.MotionEvent;

import kotlin.jvm.internal.Intrinsics;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;

public final class NonTappableMarker extends Marker {
    public NonTappableMarker(MapView mapView) {
        super(mapView);
    }

    @Override
    public final boolean hitTest(MotionEvent motionEvent, MapView mapView) {
        Intrinsics.checkNotNullParameter(motionEvent, "event");
        Intrinsics.checkNotNullParameter(mapView, "mapView");
        return false;
    }
}
