package unnamed;

import android.view.MotionEvent;

import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;

public final class NonTappableMarker extends Marker {
    public NonTappableMarker(MapView mapView) {
        super(mapView);
    }

    /**
     * Always returns false, so no touch event ever counts as hitting this marker.
     */
    @Override
    public final boolean hitTest(MotionEvent motionEvent, MapView mapView) {
        RuntimeChecks.checkNotNullParameter(motionEvent, "event");
        RuntimeChecks.checkNotNullParameter(mapView, "mapView");
        return false;
    }
}
