/*
 * Coroutine body that turns a map marker to face a heading given in degrees, where 0 points north.
 * It projects a point 12 m ahead of the marker along the heading, sets the marker's rotation to
 * the angle CursorUtil.bearingBetween computes from the map view and the two points, and requests
 * a redraw. It returns early without changes when the UI state is not visible, when no marker
 * exists, or when the map view is detached.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;

public final class MarkerRotationUpdater extends rj3 implements n41 {
    public final MapView mapView;
    public final MutableState markerState;
    public final float heading;
    public final State uiState;

    public MarkerRotationUpdater(MapView mapView, MutableState mutableState, float f, State state, Continuation continuation) {
        super(2, continuation);
        this.mapView = mapView;
        this.markerState = mutableState;
        this.heading = f;
        this.uiState = state;
    }

    /**
     * Each run gets a fresh instance carrying the same map view, states and heading.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new MarkerRotationUpdater(this.mapView, this.markerState, this.heading, this.uiState, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ke0 coroutineSingletons = ke0.COROUTINE_SUSPENDED;
        nt3.h0(obj);
        if (!((MapUiState) this.uiState.getValue()).visible) {
            return Unit.INSTANCE;
        }
        Marker marker = (Marker) this.markerState.getValue();
        if (marker == null) {
            return Unit.INSTANCE;
        }
        MapView mapView = this.mapView;
        if (!mapView.isAttachedToWindow()) {
            return Unit.INSTANCE;
        }
        GeoPoint position = marker.getPosition();
        Intrinsics.checkNotNullExpressionValue(position, "getPosition(...)");
        double radians = Math.toRadians(this.heading);
        double latitude = position.getLatitude();
        double radians2 = Math.toRadians(latitude);
        double d = 12;
        // Point 12 m ahead along the heading, converted to degrees of latitude/longitude
        double cos = (Math.cos(radians) * d) / 111320.0d;
        double sin = Math.sin(radians);
        double cos2 = Math.cos(radians2);
        // Clamping cos(latitude) to at least 0.01 keeps the longitude step from dividing by zero,
        // or growing huge, near the poles.
        if (cos2 < 0.01d) {
            cos2 = 0.01d;
        }
        // Example: heading 90 at latitude 60 gives a latitude step of 0 and a longitude step of 12
        // / (0.5 * 111320), about 0.000216 degrees.
        double d2 = (sin * d) / (cos2 * 111320.0d);
        GeoPoint geoPoint = new GeoPoint(position.getLatitude() + cos, position.getLongitude() + d2);
        marker.setRotation(CursorUtil.bearingBetween(mapView, position, geoPoint));
        // postInvalidate schedules the redraw without requiring the UI thread.
        mapView.postInvalidate();
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MarkerRotationUpdater) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
